/*
 * Intro screen for one programming language, chosen by a string id "1" to "7" in the intent's
 * extras. onCreate picks the title, tagline, description and logo for that id and starts loading
 * an interstitial ad. Pressing next builds an intent for LanguageSelectActivity carrying the same
 * id. If the ad is loaded by then, a non-cancelable progress dialog shows for one second, the ad
 * is shown, and the next screen opens from the ad listener; otherwise the next screen opens at
 * once.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LangDetailActivity extends AppCompatActivity implements View.OnClickListener
{

    /**IMAGE VIEW*/
    private ImageView logoView;
    /**
     * Copied from the incoming extras in onCreate and forwarded unchanged to the next screen under
     * the same key.
     */
    private String languageId;

    /** INTERSTITIAL VIEW*/
    private InterstitialAd interstitialAd;
    /**
     * Kept in a field so the ad listener callbacks, which run later, can start the same intent.
     */
    private Intent nextIntent;
    private ProgressDialog loadingDialog;

    /**Next Button**/

    Button nextButton;

    public void onClick(View view)
    {

        if(view.getId()==R.id.con_next) {

            this.nextIntent = new Intent(this, LanguageSelectActivity.class);

            this.nextIntent.putExtra("language_id", languageId);
            // SINGLE_TOP reuses an existing LanguageSelectActivity instance only when it already
            // sits at the top of the task.
            this.nextIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);




            // The decision is made at click time: an ad that is still loading counts as not
            // loaded, and the user goes straight on.
            if(interstitialAd.isLoaded()){

                this.loadingDialog = new ProgressDialog(this);
                this.loadingDialog.setMessage("Wait while Loading..");
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.show();

                final Handler handler  = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        interstitialAd.show();

                    }
                };

                // The dialog stays up for 1000 ms and is dismissed right before the ad is shown.
                handler.postDelayed(runnable, 1000);


                // The listener is attached now, synchronously, while show runs a second later, so
                // it is in place before the ad appears. Closing the ad is what opens the next
                // screen.
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        startActivity(nextIntent);
                    }

                    public void onAdFailedToLoad(int i) {
                        startActivity(nextIntent);
                    }

                });



            }
            else
            {
                startActivity(nextIntent);
            }

        }

    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setContentView(R.layout.activity_lang_detail);



        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Light.ttf");


        // Must be present in the extras, because the equals calls below dereference it.
        this.languageId = bundle.getString("language_id");

        //Interstitial Ad

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_main_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(font);

        TextView tinyDescription = (TextView) findViewById(R.id.tiny_description);
        tinyDescription.setTypeface(font2);

        TextView description = (TextView) findViewById(R.id.major_description);
        description.setTypeface(font2);

        this.logoView = findViewById(R.id.lang_logo);


        // Ids are MainActivity's grid position plus one, so "1" is the first card (C++) and "7"
        // the last (PHP).
        if(languageId.equals("1")){

            title.setText("C++");
            tinyDescription.setText("let's Learn C++");
            description.setText("C++ is a general-purpose, cross-platform programming language created by Bjarne Stroustrup. It's an extension of the C programming language.");
            logoView.setImageResource(R.drawable.c_plus_logo);
        }
        else if(languageId.equals("2")){

            title.setText("JAVA");
            tinyDescription.setText("let's Learn JAVA");
            description.setText("Java is a widely used programming language and It was first released by Sun Microsystems in 1995.");
            logoView.setImageResource(R.drawable.java_logo);
        }
        else if(languageId.equals("3")){

            title.setText("Kotlin");
            tinyDescription.setText("let's Learn Kotlin");
            description.setText("Kotlin is a general purpose, open source, statically typed programming language");
            logoView.setImageResource(R.drawable.kotlin_logo);
        }
        else if(languageId.equals("4")){

            title.setText("Python");
            tinyDescription.setText("let's Learn Python");
            description.setText("Python is high-level, general-purpose programming language created by Guido van Rossum. It is one of the most frequently used language in the area of data science, Artificial Intelligence and Machine Learning.");
            logoView.setImageResource(R.drawable.python_logo);
        }
        else if(languageId.equals("5")){

            title.setText("Fortran");
            tinyDescription.setText("let's Learn Fortran");
            description.setText("FORTRAN is a computer-programming language created in 1957 by John Backus that reduced the process of programming and made computer programming more accessible.");
            logoView.setImageResource(R.drawable.forton_logo);
        }
        else if(languageId.equals("6")){

            title.setText("Dart");
            tinyDescription.setText("let's Learn Dart");
            description.setText("Dart is an scalable, open-source programming language for building web, server, and mobile applications");
            logoView.setImageResource(R.drawable.dart_logo);
        }
        else if(languageId.equals("7")){

            title.setText("PHP");
            tinyDescription.setText("let's Learn PHP");
            description.setText("PHP is known to be one of the most commonly used server-side programming language on the web. It provides an easy to master with a simple learning curve.");
            logoView.setImageResource(R.drawable.php_logo);
        }
        else
        {
            // Unknown ids show the literal text "null" and leave the logo as set by the layout.
            title.setText("null");
            tinyDescription.setText("null");
            description.setText("null");
        }

        nextButton = (Button) findViewById(R.id.con_next);
        nextButton.setTypeface(font2);
        nextButton.setOnClickListener(this);
    }


}
