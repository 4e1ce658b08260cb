/*
 * Drives RatePrompt.maybeShowRatePrompt on one MainActivity, editing its "apprater" preferences
 * between calls. A dialog appears only once the launch count reaches three and the first launch
 * lies three days back. Its three buttons either open the store, reset both counters, or mark the
 * prompt never to show again.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.aldario.bishrulhaq.aldario.e.RatePrompt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms; the long literal keeps the product in long
     * arithmetic.
     */
    private static final long THREE_DAYS_MS = 3L * 24 * 60 * 60 * 1000;

    private MainActivity main;
    private SharedPreferences preferences;

    /**
     * The method name and the asserts count the activity setup as launch one and the explicit call
     * as launch two.
     */
    @Before
    public void launchTwice() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RatePrompt.maybeShowRatePrompt(main);
        preferences = main.getSharedPreferences("apprater", 0);
    }

    private Dialog thirdLaunchAfterThreeDays() {
        // Moves the first-launch time exactly three days back, then makes one more launch, and
        // returns whatever dialog was shown last.
        preferences.edit().putLong("date_firstlaunch", System.currentTimeMillis() - THREE_DAYS_MS).apply();
        RatePrompt.maybeShowRatePrompt(main);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void asksOnlyFromTheThirdLaunchAndThreeDaysAfterTheFirst() {
        RatePrompt.maybeShowRatePrompt(main);
        // The third launch on the first day shows nothing, so the count alone is not enough.
        assertNull("third launch, first one the same day", ShadowDialog.getLatestDialog());
        // Rewinding the count to 1 makes the next call launch two, so three days alone are not
        // enough either.
        preferences.edit().putLong("launch_count", 1).apply();
        assertNull("second launch, first one three days before", thirdLaunchAfterThreeDays());
        // Launch three with the three days passed is the first call to show the dialog.
        assertTrue(thirdLaunchAfterThreeDays().isShowing());
    }

    @Test
    public void rateOpensTheStoreAndNeverAsksAgain() {
        button(thirdLaunchAfterThreeDays(), 1).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the app id.
        assertEquals("market://details?id=bishrulhaq.learntocode", market.getDataString());
        assertTrue(preferences.getBoolean("dontshowagain", false));
    }

    @Test
    public void remindMeLaterResetsBothCounters() {
        long before = System.currentTimeMillis();
        button(thirdLaunchAfterThreeDays(), 2).performClick();
        assertEquals(0, preferences.getLong("launch_count", -1));
        // The first-launch time is reset to the time of the click or later, and the count to 0, so
        // the three-launch, three-day wait starts over.
        assertTrue(preferences.getLong("date_firstlaunch", 0) >= before);
        assertFalse(preferences.getBoolean("dontshowagain", false));
    }

    @Test
    public void noThanksNeverAsksAgain() {
        button(thirdLaunchAfterThreeDays(), 3).performClick();
        assertTrue(preferences.getBoolean("dontshowagain", false));
        // Clears the last recorded dialog so a null afterwards proves no new dialog was shown.
        ShadowDialog.reset();
        thirdLaunchAfterThreeDays();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Picks a dialog button by its position in the first child of the content view: 1 rate, 2
     * remind later, 3 no thanks.
     */
    private static android.view.View button(Dialog dialog, int index) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }
}
