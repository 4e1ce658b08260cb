/*
 * Decides on each call whether to ask the user to rate the app, keeping a launch counter, the
 * first-launch time and an opt-out flag in private shared preferences. Once both thresholds are
 * passed, it builds a dialog in code with three buttons whose handlers write to the same editor:
 * two of them set the opt-out flag, and one restarts the counting period.
 */
package com.aldario.bishrulhaq.aldario.e;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatePrompt {

    private static SharedPreferences preferences;

    public static void maybeShowRatePrompt(final Context context) {

        // Counters persist across launches in this file.
        preferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Once the user has opted out, nothing is counted or stored any more.
        if (preferences.getBoolean("dontshowagain", false)) {

            return;

        } else {
            SharedPreferences.Editor editor = preferences.edit();

            long launch_count = preferences.getLong("launch_count", 0) + 1;

            editor.putLong("launch_count", launch_count);

            Long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);

            // Zero means no first launch was stored yet, so the current time becomes the start of
            // the waiting period.
            if (date_firstLaunch == 0) {

                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);

            }

            // Ask after at least 3 launches and 3 days since the first launch
            if (launch_count >= 3) {

                // 86400000 ms is one day, so the offset is 259200000 ms. With a first launch on
                // day 0, a third launch on day 2 shows nothing, while a fourth launch on day 4
                // shows the dialog.
                if (System.currentTimeMillis() >= date_firstLaunch + (86400000 * 3)) {

                    showRateDialog(context, editor);

                }

            }

            // show returns without waiting for a choice, so the new count and time are saved here,
            // and the button handlers later commit their own changes through the same editor. If
            // the dialog is closed without pressing a button, both thresholds still hold and it
            // appears again on the next call.
            editor.apply();
        }

    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(context);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");

        dialog.setTitle("Rate Learn to CODE");

        final LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setText("If you enjoy using Learn to CODE, please take a moment to rate it. Thank you for your support!");

        tv.setTypeface(typeface);
        tv.setPadding(15, 15, 15, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);
        linear.addView(tv);
        Button b1 = new Button(context);

        b1.setText("Rate Learn to CODE");
        b1.setTypeface(typeface);
        b1.setTextColor(Color.BLACK);
        b1.setPadding(15, 2, 15, 2);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=bishrulhaq.learntocode")));
                dialog.dismiss();
            }
        });
        linear.addView(b1);
        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setTypeface(typeface);
        b2.setTextColor(Color.BLACK);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {

                    long currentTime = System.currentTimeMillis();

                    // Restarting the period means another three launches and three days must pass
                    // before the next prompt.
                    editor.putLong("date_firstlaunch", currentTime);
                    editor.putLong("launch_count", 0);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        linear.addView(b2);
        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setTypeface(typeface);
        b3.setTextColor(Color.BLACK);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        linear.addView(b3);

        dialog.setContentView(linear);
        dialog.show();
    }
}
