/*
 * Checks the About screen under Robolectric: the version label shows its exact text, and the share
 * button starts a chooser that wraps a plain-text send intent.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndSharesPlainTextThroughAChooser() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected text includes the spaces around the colon, so any change to the label
        // format breaks this assertion.
        assertEquals("Version : 2.5", ((TextView) about.findViewById(R.id.version)).getText().toString());

        about.findViewById(R.id.share).performClick();
        // The click starts the chooser rather than the send intent itself, so the send intent is
        // read from the chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("LEARN TO CODE", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
