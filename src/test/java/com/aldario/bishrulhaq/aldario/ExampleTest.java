/*
 * Checks the Examples side of a language. It opens the Examples tab from LanguageSelectActivity,
 * taps a row and opens the DetailActivity it starts. It then drives the page's completed switch
 * and reopens the page to see that the state was stored. Finally it counts the open connections to
 * the example database. Within one test, pages opened later read what earlier pages wrote.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.aldario.bishrulhaq.aldario.d.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    /**
     * Builds a DetailActivity as if the list had started it, with only the "id" extra. The
     * component's package is the app id "bishrulhaq.learntocode", not the Java package. StatusTest
     * also uses this method to mark an example completed.
     */
    static DetailActivity openExample(String id) {
        Intent intent = new Intent().setClassName("bishrulhaq.learntocode", DetailActivity.class.getName()).putExtra("id", id);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(DetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void examplesTabShowsHeadingBackgroundAndExamplesAndOneOpensItsPage() {
        // Language "4" is Python; HomeTest shows the fourth grid card, Python, passing "4".
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, LanguageTest.withLanguage(LanguageSelectActivity.class, "4")).setup().get();
        // Runs pending main-thread work so the pager has added its fragments before getFragments
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the Examples tab; index 0 is Theory, as TheoryTest uses it.
        ExampleFragment examples = (ExampleFragment) select.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Python Examples", ((TextView) examples.getView().findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.orange_background_lang, shadowOf(examples.getView().findViewById(R.id.relative_back).getBackground()).getCreatedFromResId());
        ListView list = examples.getView().findViewById(R.id.List_view);
        assertEquals(2, list.getAdapter().getCount());
        ListItem second = (ListItem) list.getAdapter().getItem(1);
        assertEquals("List Sum", second.getTitle());
        assertEquals("Adds the items of a list with sum.", second.getDescription());

        // Clicks position 1, the second row "List Sum"; no row view is passed.
        list.performItemClick(null, 1, 1);
        // Advances the main looper clock by one second so a start posted with a delay of up to
        // that long has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent page = shadowOf(select).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), page.getComponent().getClassName());
        // Opening the page from the extra that was actually sent checks that the row's id leads to
        // the same example, not just that some page opened.
        assertEquals("List Sum", text(openExample(page.getStringExtra("id")), R.id.title));
    }

    @Test
    public void exampleShowsItsTextsAndTheCompletedSwitchStoresItsState() {
        // "8" is the id of the List Sum row seen in the list test.
        DetailActivity page = openExample("8");
        assertEquals("List Sum", text(page, R.id.title));
        assertEquals("Adds the items of a list with sum.", text(page, R.id.description));
        assertTrue(text(page, R.id.code).startsWith("numbers = [1, 2, 3, 4]"));
        // The output field is the stored output placed after a fixed "OUTPUT" header and a dashed
        // line; here the output is 10, the sum 1+2+3+4.
        assertEquals("OUTPUT \n--------------\n10", text(page, R.id.output));
        Switch completed = page.findViewById(R.id.switcher);
        assertFalse(completed.isChecked());
        assertEquals("Not Completed", completed.getText().toString());

        // Setting the switch fires its listener, which shows a toast, changes the label and stores
        // the state, so a freshly built page starts checked.
        completed.setChecked(true);
        assertEquals("Hooooorey!", ShadowToast.getTextOfLatestToast());
        assertEquals("Completed", completed.getText().toString());
        assertTrue(((Switch) openExample("8").findViewById(R.id.switcher)).isChecked());

        // Unchecking reverses all three effects; the second fresh page proves the stored flag was
        // cleared, not just the label.
        completed.setChecked(false);
        assertEquals("Not Yet....", ShadowToast.getTextOfLatestToast());
        assertEquals("Not Completed", completed.getText().toString());
        assertFalse(((Switch) openExample("8").findViewById(R.id.switcher)).isChecked());
    }

    @Test
    public void anExamplePageKeepsOnlyItsHelpersOneDatabaseConnectionOpen() {
        // The page is only built to get the database file path and to leave its connection open.
        String path = openExample("8").getDatabasePath("dbLTCver9.db").getPath();
        // getActiveDatabases is a hidden static method reached by reflection; it lists every
        // SQLiteDatabase object in the process, open or closed.
        List<SQLiteDatabase> active = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        int open = 0;
        for (SQLiteDatabase db : active) {
            if (db.isOpen() && db.getPath().equals(path)) {
                open++;
            }
        }
        // Only open connections on this exact path count, and exactly one must remain once the
        // page is set up.
        assertEquals(1, open);
    }
}
