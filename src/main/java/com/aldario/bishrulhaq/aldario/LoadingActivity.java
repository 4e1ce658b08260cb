/*
 * Shows a loading layout for 1400 ms, then opens MainActivity and finishes itself. If the activity
 * is destroyed first, the pending jump is cancelled.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;

public class LoadingActivity extends AppCompatActivity
{
    /**
     * Delay in milliseconds before openMain runs.
     */
    private static int splashDelayMs = 1400;
    private Handler handler;
    private Runnable openMain;

    /**
     * After any configuration change, the screen is locked to portrait.
     */
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());

        handler = new Handler();

        openMain = new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        };

        // The same Runnable object is kept in openMain so onDestroy can remove exactly this
        // callback.
        handler.postDelayed(openMain, splashDelayMs);


    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early must not open the main screen later.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    public void openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the loading screen from the back stack, so pressing back from
        // MainActivity does not return here.
        finish();
    }


}
