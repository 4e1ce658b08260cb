/*
 * Checks where ForegroundLinearLayout puts its foreground drawable. Each case is laid out at 200 x
 * 300 with 10 px padding and drawn, then the drawable's bounds are read. From attributes, gravity
 * bottom|right places it in the whole view or inside the padding as foregroundInsidePadding says.
 * Set in code, it fills the view, and gravity 0 reads back as start|top.
 */
package com.google.android.material.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bishrulhaq.learntocode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutTest {

    /**
     * A plain Activity only supplies the context and theme for building the layouts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lays the view out at 200 x 300 with 10 px padding, draws it and returns the foreground's bounds. */
    private static Rect drawnBounds(ForegroundLinearLayout layout) {
        // The bounds are read after draw because the layout places its foreground while drawing.
        layout.setPadding(10, 10, 10, 10);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 300);
        layout.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        return layout.getForeground().getBounds();
    }

    private ForegroundLinearLayout fromXml(String insidePadding) {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@drawable/java_logo")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(R.attr.foregroundInsidePadding, insidePadding)
                .build();
        return new ForegroundLinearLayout(activity, attributes);
    }

    @Test
    public void xmlForegroundIsPlacedByGravityInTheWholeViewOrInsideThePadding() {
        ForegroundLinearLayout whole = fromXml("true");
        Drawable logo = whole.getForeground();
        int w = logo.getIntrinsicWidth();
        int h = logo.getIntrinsicHeight();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, whole.getForegroundGravity());
        // With insidePadding "true" the logo sits in the bottom-right corner of the whole 200 x
        // 300 view, for example (200-w, 300-h, 200, 300).
        assertEquals(new Rect(200 - w, 300 - h, 200, 300), drawnBounds(whole));
        // With "false" the same gravity stops at the 10 px padding, so every edge moves in by 10:
        // (190-w, 290-h, 190, 290).
        assertEquals(new Rect(190 - w, 290 - h, 190, 290), drawnBounds(fromXml("false")));
    }

    @Test
    public void foregroundSetInCodeFillsTheViewAndGravityZeroMeansStartTop() {
        ForegroundLinearLayout filled = new ForegroundLinearLayout(activity);
        Drawable logo = activity.getDrawable(R.drawable.java_logo);
        filled.setForeground(logo);
        assertSame(logo, filled.getForeground());
        // With no gravity set the foreground is stretched over the whole view, padding included.
        assertEquals(new Rect(0, 0, 200, 300), drawnBounds(filled));

        ForegroundLinearLayout startTop = new ForegroundLinearLayout(activity);
        // Gravity 0 is stored as START|TOP, so the logo keeps its own size at the top-left.
        startTop.setForegroundGravity(0);
        startTop.setForeground(activity.getDrawable(R.drawable.java_logo));
        assertEquals(Gravity.START | Gravity.TOP, startTop.getForegroundGravity());
        // As in the filled case, placement here ignores the 10 px padding.
        assertEquals(new Rect(0, 0, logo.getIntrinsicWidth(), logo.getIntrinsicHeight()), drawnBounds(startTop));
    }
}
