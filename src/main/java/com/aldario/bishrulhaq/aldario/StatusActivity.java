/*
 * Computes learning progress from every example row and shows it as an overall completion
 * percentage plus a done / total count for seven language ids. One pass over the cursor fills the
 * counters held in fields. The counts are then written into fixed TextViews, and a banner ad is
 * requested last.
 */
package com.aldario.bishrulhaq.aldario;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;

public class StatusActivity extends AppCompatActivity {
/**
 * Per-language row counts, keyed in the loop by language id 1 to 7. The matching Done fields count
 * only the completed rows of that id.
 */
int cplusTotal=0;
    int kotlinTotal = 0;
    int javaTotal = 0;
    int pythonTotal = 0;
    int fortranTotal = 0;
    int dartTotal = 0;
    int phpTotal = 0;
    /**
     * These are float so that doneCount/totalCount is a fractional division; with ints, 4/10 would
     * truncate to 0.
     */
    float totalCount = 0;
    float doneCount = 0;
    float ratio = 0;
    float percent = 0;
    int cplusDone = 0;
    int kotlinDone = 0;
    int javaDone = 0;
    int pythonDone = 0;
    int fortranDone = 0;
    int dartDone = 0;
    int phpDone = 0;
    DatabaseHelper database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        database = new DatabaseHelper(this);
        Cursor c = database.queryAllExamples();
        // column 1 holds the language id, column 8 is 1 for a completed example
        while (c.moveToNext()){
                // A completed row counts once in the overall done figure, whatever its language.
                if(c.getInt(8)==1){
                    doneCount++;
                }
                // The id tests are independent, so a row adds to at most one language total and,
                // if completed, one language done count. Rows with an id outside 1 to 7 count only
                // in the overall figures.
                if(c.getInt(1)==1){
                    cplusTotal++;
                }
            if(c.getInt(8)==1 && c.getInt(1)==1){
                cplusDone++;
            }
            if(c.getInt(1)==2){
                javaTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==2){
                javaDone++;
            }
            if(c.getInt(1)==3){
                kotlinTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==3){
                kotlinDone++;
            }
            if(c.getInt(1)==4){
                pythonTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==4){
                pythonDone++;
            }
            if(c.getInt(1)==5){
                fortranTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==5){
                fortranDone++;
            }
            if(c.getInt(1)==6){
                dartTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==6){
                dartDone++;
            }
            if(c.getInt(1)==7){
                phpTotal++;
            }
            if(c.getInt(8)==1 && c.getInt(1)==7){
                phpDone++;
            }


                // Every row counts toward the overall total, completed or not.
                totalCount++;

        }
        c.close();
        // Bold is used for the language names and the total, Light for the count lines, and Black
        // for the overall label.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Light.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Black.ttf");

        TextView overall = ((TextView) findViewById(R.id.overall));
        overall.setTypeface(font3);
TextView total = ((TextView) findViewById(R.id.total));
        // Example: 10 rows with 4 completed gives ratio 0.4 and percent 40, shown as "40.00%".
        // String.format uses the default locale, so the decimal separator may be a comma.
        ratio = doneCount/totalCount;
        percent = ratio*100;
        String finalPercent = String.format("%.2f", percent);
        total.setTypeface(font1);
        total.setText(finalPercent+"%");

        TextView cplus = ((TextView) findViewById(R.id.cplus));
        cplus.setTypeface(font1);
        TextView cplus_description = ((TextView) findViewById(R.id.cplus_description));
        cplus_description.setTypeface(font2);
        cplus.setText("C++");
        // Each description reads done / total; for example, "3 / 12" means 3 of 12 rows with
        // language id 1 are completed.
        cplus_description.setText(cplusDone+" / "+cplusTotal);
        TextView java = ((TextView) findViewById(R.id.java));
        java.setTypeface(font1);
        TextView java_description = ((TextView) findViewById(R.id.java_description));
        java_description.setTypeface(font2);
        java.setText("JAVA");
        java_description.setText(javaDone+" / "+javaTotal);
        TextView kotlin = ((TextView) findViewById(R.id.kotlin));
        kotlin.setTypeface(font1);
        TextView kotlin_description = ((TextView) findViewById(R.id.kotlin_description));
        kotlin_description.setTypeface(font2);
        kotlin.setText("Kotlin");
        kotlin_description.setText(kotlinDone+" / "+kotlinTotal);
        TextView python = ((TextView) findViewById(R.id.python));
        python.setTypeface(font1);
        TextView python_description = ((TextView) findViewById(R.id.python_description));
        python_description.setTypeface(font2);
        python.setText("Python");
        python_description.setText(pythonDone+" / "+pythonTotal);
        TextView fortran = ((TextView) findViewById(R.id.fortran));
        fortran.setTypeface(font1);
        TextView fortran_description = ((TextView) findViewById(R.id.fortran_description));
        fortran_description.setTypeface(font2);
        fortran.setText("Fortran");
        fortran_description.setText(fortranDone+" / "+fortranTotal);
        TextView dart = ((TextView) findViewById(R.id.dart));
        dart.setTypeface(font1);
        TextView dart_description = ((TextView) findViewById(R.id.dart_description));
        dart_description.setTypeface(font2);
        dart.setText("Dart");
        dart_description.setText(dartDone+" / "+dartTotal);
        TextView php = ((TextView) findViewById(R.id.php));
        php.setTypeface(font1);
        TextView php_description = ((TextView) findViewById(R.id.php_description));
        php_description.setTypeface(font2);
        php.setText("PHP");
        php_description.setText(phpDone+" / "+phpTotal);

        // The ads SDK is initialised before the banner from the layout requests its ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



}
