/*
 * Follows the start-up chain: the splash starts the loading screen and finishes. The loading
 * screen copies the example database into place during setup and starts the main screen between
 * 1000 and 1400 ms later. A configuration change pins the loading screen to portrait.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoadingWhichCopiesTheDatabaseAndOpensMainAfterTheDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent loadingIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loadingIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, loadingIntent).setup().get();
        // The copied database file must exist and be non-empty right after setup, before any
        // looper time passes.
        assertTrue(loading.getDatabasePath("dbLTCver9.db").length() > 0);

        // Nothing at 1000 ms and a start by 1400 ms bound the delay to that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aConfigurationChangePinsPortrait() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // A blank Configuration is enough to make the activity request portrait.
        loading.onConfigurationChanged(new Configuration());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, loading.getRequestedOrientation());
    }
}
