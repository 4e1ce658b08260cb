/*
 * Opens LoadingActivity right away without setting a layout, then finishes so it never stays on
 * the back stack.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity
{
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, LoadingActivity.class);
        startActivity(intent);
        finish();
    }
}
