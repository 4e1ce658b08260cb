/*
 * Shows the about screen. It applies two asset fonts to the version, title and author labels and
 * writes a fixed version string. It also wires the share button back to this activity, whose click
 * handler builds a plain-text send intent and lets the user pick the target app through a chooser.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener
{


    /**
     * Only the share button is handled here, and any other view id is ignored, so a new button
     * registered with this listener needs its own branch.
     */
    public void onClick(View view){

        if(view.getId()==R.id.share)
        {

            Intent i=new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "LEARN TO CODE");
            String sAux = "\nLet me recommend you this application\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.learntocode&hl=en \n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            // Wrapping the intent in a chooser shows the app picker each time instead of going
            // straight to a default app.
            startActivity(Intent.createChooser(i, "choose one"));
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //setting font

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Light.ttf");

        TextView tx=(TextView) findViewById(R.id.version);
        tx.setTypeface(font);
        tx.setText("Version : 2.5");

        tx=(TextView) findViewById(R.id.about_title);
        tx.setTypeface(font);

        tx=(TextView) findViewById(R.id.createdby);
        tx.setTypeface(font2);

       Button b=(Button) findViewById(R.id.share);
       b.setTypeface(font2);
       b.setOnClickListener(this);

    }


}
