/*
 * The main loop feeds each started intent to a newly built activity of the named class and
 * switches to it. When nothing has been started it advances the main looper by 100 ms. After that
 * it measures, lays out and draws the last activity's window at 480 x 800.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric, its host, from the launcher activity, starting each
 * activity the app asks for, then prints the screen reached and writes it to target/screen.png.
 * Run it with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitedMs only grows while no start is pending and is never reset, so the run ends after
        // 5000 ms of idle time in total across the whole chain. Starts found back to back cost no
        // time.
        for (int waitedMs = 0; waitedMs < 5000; ) {
            // Only the current activity is asked; a start asked for by an activity already left
            // behind is not seen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                waitedMs += 100;
            }
        }
        System.out.println("Activity reached: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // The decor view has no size under the test host until it is measured and laid out, and
        // the 480 x 800 here matches the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; an intent without a component would
        // fail here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Prints only text that is shown on screen and not empty, so hidden or blank views stay
        // out of the listing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
