/*
 * Checks a language's intro screen and its tab screen. Next first shows a wait dialog and starts
 * nothing; after one second the dialog closes and the tab screen opens with the same language id.
 * A later Next goes on at once. An unknown id fills the intro with "null". On the tab screen the
 * tabs and pager stay in step, each tab fragment gets the language id, and the button opens
 * progress.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Builds the start intent that the intro and tab screens read; ExampleTest and TheoryTest use
     * it too. Only the "language_id" string extra is set.
     */
    static Intent withLanguage(Class<?> screen, String languageId) {
        return new Intent(Intent.ACTION_MAIN).setClassName("bishrulhaq.learntocode", screen.getName()).putExtra("language_id", languageId);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void introShowsTheLanguageAndNextGoesThroughTheAdThenStraightOn() {
        LangDetailActivity intro = Robolectric.buildActivity(LangDetailActivity.class, withLanguage(LangDetailActivity.class, "4")).setup().get();
        assertEquals("Python", text(intro, R.id.title));
        assertEquals("let's Learn Python", text(intro, R.id.tiny_description));
        assertTrue(text(intro, R.id.major_description).startsWith("Python is high-level"));
        assertEquals(R.drawable.python_logo, shadowOf(((ImageView) intro.findViewById(R.id.lang_logo)).getDrawable()).getCreatedFromResId());

        // The first Next shows a ProgressDialog instead of going on.
        intro.findViewById(R.id.con_next).performClick();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Wait while Loading..", shadowOf(wait).getMessage().toString());
        // Nothing is started while the dialog is up; the start waits for the delay below.
        assertNull(shadowOf(intro).getNextStartedActivity());

        // One second of main-looper time closes the dialog and then starts the tab screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wait.isShowing());
        Intent tabs = shadowOf(intro).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("4", tabs.getStringExtra("language_id"));

        // The ad is used up, so a second Next goes straight on.
        intro.findViewById(R.id.con_next).performClick();
        // No looper idling is needed here, which shows that this Next starts the tab screen at
        // once.
        assertEquals("4", shadowOf(intro).getNextStartedActivity().getStringExtra("language_id"));
    }

    @Test
    public void introOfAnUnknownLanguageShowsNull() {
        // "9" is not one of the seven grid languages; the intro still builds and shows the text
        // "null" in all three fields instead of failing.
        LangDetailActivity intro = Robolectric.buildActivity(LangDetailActivity.class, withLanguage(LangDetailActivity.class, "9")).setup().get();
        assertEquals("null", text(intro, R.id.title));
        assertEquals("null", text(intro, R.id.tiny_description));
        assertEquals("null", text(intro, R.id.major_description));
    }

    @Test
    public void tabsAndPagerMoveTogetherAndTheButtonOpensProgress() {
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, withLanguage(LanguageSelectActivity.class, "2")).setup().get();
        TabLayout tabs = select.findViewById(R.id.tabs);
        ViewPager pager = select.findViewById(R.id.container);
        // Only two tabs, Theory then Examples, whatever the language.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Theory", tabs.getTabAt(0).getText().toString());
        assertEquals("Examples", tabs.getTabAt(1).getText().toString());

        // Selecting a tab moves the pager, and moving the pager selects the tab; both directions
        // are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        // Lets the pager add its fragments before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, select.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : select.getSupportFragmentManager().getFragments()) {
            // Each fragment reads the language from its arguments, so both must carry the id
            // passed to the activity.
            assertEquals("2", tab.getArguments().getString("language_id"));
        }

        select.findViewById(R.id.fab).performClick();
        assertEquals(StatusActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }
}
