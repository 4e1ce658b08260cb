/*
 * Checks the home screen built fresh before each test. The language grid shows seven named cards,
 * and tapping one starts the intro with a one-based language id and vibrates. The status and about
 * buttons start their screens with only the single-top flag. Back shows a hint and finishes only
 * on a second press inside a two-second window.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Rebuilt by openHome before every test, so no back-press or started-intent state carries
     * between tests.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridShowsSevenLanguagesAndATapOpensTheChosenOneAndVibrates() {
        GridView grid = main.findViewById(R.id.gv_emp);
        // The order matters: a card's position decides the language id sent, as the Python case
        // below shows.
        String[] names = {"C++", "JAVA", "Kotlin", "Python", "Fortran", "Dart", "PHP"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter inflate a new card for each position.
            View card = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.name)).getText().toString());
        }
        // Position 3 is Python; its intent carries "4", one more than the zero-based position.
        View python = grid.getAdapter().getView(3, null, grid);
        assertEquals(R.drawable.python_logo, shadowOf(((ImageView) python.findViewById(R.id.wallImage)).getDrawable()).getCreatedFromResId());

        grid.performItemClick(python, 3, 3);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LangDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("language_id"));
        // The shadow records the duration of the last vibration, which must be 150 ms.
        assertEquals(150, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void statusAndAboutButtonsOpenTheirScreens() {
        main.findViewById(R.id.status).performClick();
        Intent status = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
        // assertEquals on getFlags checks that single-top is the only flag set, not just that it
        // is present.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, status.getFlags());

        main.findViewById(R.id.about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, about.getFlags());
    }

    @Test
    public void backHintsFirstAndExitsOnlyOnASecondPressWithinTwoSeconds() {
        // The first press shows the hint in the coordinator layout; idling lets the posted view be
        // added before it is searched for.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main.findViewById(R.id.coordinatorLayout), "Please click BACK again to exit"));
        assertFalse(main.isFinishing());

        // Two seconds pass, the window closes, and this press only hints again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // Pressed right after the previous one, so it falls inside the window and finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; used because
     * the hint view is not held anywhere the test can reach. Non-text leaves return false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
