/*
 * Home screen with a grid of language cards built from a fixed list, plus a status button and an
 * about button. Tapping a card turns its grid position into the one-based string id that
 * LangDetailActivity and LanguageSelectActivity expect, starts the detail screen and gives a short
 * vibration. Leaving takes two back presses within two seconds: the first press only shows a
 * snackbar and arms exitPending, which a delayed Runnable clears.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bishrulhaq.learntocode.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.aldario.bishrulhaq.aldario.c.CardAdapter;
import com.aldario.bishrulhaq.aldario.d.ExampleItem;
import com.aldario.bishrulhaq.aldario.e.RatePrompt;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements  View.OnClickListener
{
    //Grid view
    GridView gridView;
    public ArrayList<ExampleItem> languageItems;
    CoordinatorLayout rootLayout;


    CardAdapter languageAdapter;

    ImageButton statusButton;
    ImageButton aboutButton;

    private Intent launchIntent;

    // On click back exit
    boolean exitPending=false;

    /**
     * Vibrates for 150 ms. On API 26 and up it uses a one-shot effect with amplitude 10 out of
     * 255; older versions use the plain duration call.
     */
    private void vibrateDevice(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            ((Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150,10));
        } else{
            ((Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        }

    }


    public void openLanguageDetail(int id)
    {
        this.launchIntent = new Intent(this, LangDetailActivity.class);
        // Grid positions are zero-based but the ids are one-based: position 0 becomes "1", which
        // LangDetailActivity shows as C++.
        this.launchIntent.putExtra("language_id", Integer.toString(id+1));
        this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(this.launchIntent);

        vibrateDevice();
    }



    /**
     * Example: a back press at time 0 arms the flag and a press at 1.5 s exits. A press at 2.5 s
     * instead finds the flag cleared and arms it again.
     */
    public void onBackPressed(){

        if(exitPending){
            super.onBackPressed();
        }else
        {
            exitPending=true;
            Snackbar.make(rootLayout, "Please click BACK again to exit", Snackbar.LENGTH_SHORT).show();
            Handler h = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    exitPending = false;
                }
            };
            h.postDelayed(r, 2000);
        }
    }

    public void onClick(View view)
    {
        Intent intent;

        // Only the status and about buttons are registered with this listener; other ids fall
        // through with no action.
        switch (view.getId()) {
            case R.id.status:
                intent = new Intent(this, StatusActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.about:
                intent = new Intent(this, AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        //grid view
        gridView = (GridView) findViewById(R.id.gv_emp);

        rootLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);


        //Intial ads

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        statusButton=(ImageButton) findViewById(R.id.status);
        aboutButton=(ImageButton) findViewById(R.id.about);



        this.languageItems = buildLanguageList();
        this.languageAdapter = new CardAdapter(this, this.languageItems);
        this.gridView.setAdapter(this.languageAdapter);
        // The click uses the grid position, not the item's own first field, so the list order
        // below decides which language each card opens.
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.this.openLanguageDetail(position);
            }
        });

        RatePrompt.maybeShowRatePrompt(this);

        this.statusButton.setOnClickListener(this);
        this.aboutButton.setOnClickListener(this);
    }

    /**
     * Order matters: the entry at index n must match id n+1 as handled in LangDetailActivity. A
     * new language therefore goes at the end, with a matching branch added there.
     */
    public ArrayList<ExampleItem> buildLanguageList()
    {
        ArrayList<ExampleItem> languageItemsList = new ArrayList<>();

         /*
            Adding new Language here
         */
        languageItemsList.add((new ExampleItem( "0", "C++" , 0, R.drawable.c_plus_logo)));
        languageItemsList.add((new ExampleItem( "1", "JAVA" , 0, R.drawable.java_logo)));
        languageItemsList.add((new ExampleItem( "2", "Kotlin" , 0, R.drawable.kotlin_logo)));
        languageItemsList.add((new ExampleItem( "3", "Python" , 0, R.drawable.python_logo)));
        languageItemsList.add((new ExampleItem( "4", "Fortran" , 0, R.drawable.forton_logo)));
        languageItemsList.add((new ExampleItem( "5", "Dart" , 0, R.drawable.dart_logo)));
        languageItemsList.add((new ExampleItem( "6", "PHP" , 0, R.drawable.php_logo)));

        return languageItemsList;
    }
}
