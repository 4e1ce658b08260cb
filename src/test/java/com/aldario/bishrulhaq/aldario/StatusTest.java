/*
 * Checks the progress screen before and after one example is marked completed through
 * ExampleTest.openExample. Both screens are built from the same stored state within this test.
 */
package com.aldario.bishrulhaq.aldario;

import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    private static String text(StatusActivity status, int id) {
        return ((TextView) status.findViewById(id)).getText().toString();
    }

    @Test
    public void progressCountsCompletedExamplesOverallAndPerLanguage() {
        StatusActivity before = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // The total is printed with two decimals, even at zero.
        assertEquals("0.00%", text(before, R.id.total));
        assertEquals("0 / 2", text(before, R.id.python_description));

        ((Switch) ExampleTest.openExample("8").findViewById(R.id.switcher)).setChecked(true);

        StatusActivity after = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // 1 completed of 14 examples (7 languages with 2 each) is 7.142...%, shown as 7.14%.
        assertEquals("7.14%", text(after, R.id.total));
        int[] counts = {R.id.cplus_description, R.id.java_description, R.id.kotlin_description, R.id.python_description,
                R.id.fortran_description, R.id.dart_description, R.id.php_description};
        for (int i = 0; i < counts.length; i++) {
            // Index 3 is Python, the language of example "8"; every other count stays at 0 of its
            // 2.
            assertEquals(i == 3 ? "1 / 2" : "0 / 2", text(after, counts[i]));
        }
        assertEquals("Python", text(after, R.id.python));
    }
}
