/*
 * Checks the Theory side of a language. The tab lists topic groups and their topics in order, and
 * tapping a topic shows the wait dialog before its page opens. The topic page shows an upper-cased
 * title and loads its text as HTML holding a bundled image. Its syntax, code and output sections
 * each hide, label and body together, when they have no content.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    /**
     * Builds TheoryDetailActivity as if a topic had been tapped, with only the "id" extra.
     */
    private static TheoryDetailActivity openTopic(String id) {
        Intent intent = new Intent().setClassName("bishrulhaq.learntocode", TheoryDetailActivity.class.getName()).putExtra("id", id);
        return Robolectric.buildActivity(TheoryDetailActivity.class, intent).setup().get();
    }

    private static int visibility(TheoryDetailActivity page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void theoryTabListsGroupsAndTopicsInOrderAndATopicOpensThroughTheAd() {
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, LanguageTest.withLanguage(LanguageSelectActivity.class, "2")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the Theory tab's fragment.
        TheoryFragment theory = (TheoryFragment) select.getSupportFragmentManager().getFragments().get(0);
        assertEquals("JAVA Theory", ((TextView) theory.getView().findViewById(R.id.title)).getText().toString());
        ExpandableListView list = theory.getView().findViewById(R.id.expandable);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        assertEquals("Basics", groups.getGroup(0));
        assertEquals("Object Oriented", groups.getGroup(1));
        assertEquals("Introduction", groups.getChild(0, 0));
        assertEquals("Variables", groups.getChild(0, 1));
        assertEquals("Objects", groups.getChild(1, 1));

        list.expandGroup(1);
        // Positions count flat rows of the list: with only group 1 expanded, 0 is "Basics", 1 is
        // "Object Oriented", 2 its first topic and 3 "Objects".
        list.performItemClick(null, 3, 0);
        assertEquals("Wait while Loading..", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The topic page waits behind the dialog, like the intro's Next, until one second has
        // passed.
        assertNull(shadowOf(select).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent topic = shadowOf(select).getNextStartedActivity();
        assertEquals(TheoryDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The page title is the topic name upper-cased.
        assertEquals("OBJECTS", ((TextView) openTopic(topic.getStringExtra("id")).findViewById(R.id.theory_title)).getText().toString());
    }

    @Test
    public void topicPageShowsTitleHtmlWithImageAndItsNonEmptySections() throws Exception {
        // Java, group "Object Oriented", topic "Classes": syntax and code, no output.
        TheoryDetailActivity page = openTopic("7");
        assertEquals("CLASSES", ((TextView) page.findViewById(R.id.theory_title)).getText().toString());
        // The description goes through loadDataWithBaseURL, so the shadow's last call holds the
        // HTML that was passed.
        String html = shadowOf((WebView) page.findViewById(R.id.theory_description)).getLastLoadDataWithBaseURL().data;
        // The image is referenced by its asset URL inside the HTML.
        assertTrue(html.contains("<img src=\"file:///android_asset/images/java.png\""));
        assertTrue(html.contains("A class describes the fields and methods of its objects."));
        // Opening the asset proves the referenced image is bundled; a missing file throws and
        // fails the test.
        page.getAssets().open("images/java.png").close();
        assertEquals("class Name { ... }", ((TextView) page.findViewById(R.id.theory_syntax)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.theory_code)).getText().toString().startsWith("class Dog {"));
        assertEquals(View.VISIBLE, visibility(page, R.id.syntax));
        assertEquals(View.VISIBLE, visibility(page, R.id.code));
        // An empty section hides both its label and its body.
        assertEquals(View.GONE, visibility(page, R.id.output));
        assertEquals(View.GONE, visibility(page, R.id.theory_output));
    }

    @Test
    public void topicWithNoSyntaxCodeOrOutputHidesAllThreeSections() {
        // Java, group "Basics", topic "Introduction".
        TheoryDetailActivity page = openTopic("5");
        assertEquals("INTRODUCTION", ((TextView) page.findViewById(R.id.theory_title)).getText().toString());
        // Each section has a label view and a body view, so six views in all must be hidden.
        for (int id : new int[]{R.id.syntax, R.id.theory_syntax, R.id.code, R.id.theory_code, R.id.output, R.id.theory_output}) {
            assertEquals(View.GONE, visibility(page, id));
        }
    }
}
