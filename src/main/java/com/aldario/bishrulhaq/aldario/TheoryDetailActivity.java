/*
 * Shows one theory entry looked up by the "id" extra: its title, an HTML description rendered in a
 * WebView, and optional syntax, code and output sections. The description is wrapped in a fixed
 * stylesheet and an image header, then loaded from a string. A loading image stands in for the
 * WebView until the page finishes. Each empty text column hides its section together with its
 * label.
 */
package com.aldario.bishrulhaq.aldario;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bishrulhaq.learntocode.R;

import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;

public class TheoryDetailActivity extends AppCompatActivity {
   DatabaseHelper database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_detail);
        // The starting intent must carry "id" as a string extra; it is the key passed to
        // queryTheorySublistById.
        String id = getIntent().getExtras().getString("id");
        Typeface boldFont  = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        Typeface italicFont = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Italic.ttf");
        TextView theoryTitle = ((TextView) findViewById(R.id.theory_title));
        theoryTitle.setTypeface(boldFont);
        final ImageView theoryImage = ((ImageView) findViewById(R.id.TheoryImage));

        // Stays visible until the WebView reports the page finished.
        final ImageView loading = ((ImageView) findViewById(R.id.loading));
        loading.setVisibility(View.VISIBLE);

        TextView theoryCode = ((TextView) findViewById(R.id.theory_code));
        theoryCode.setTypeface(regularFont);
        TextView theorySyntax = ((TextView) findViewById(R.id.theory_syntax));
        theorySyntax.setTypeface(regularFont);
        TextView code = ((TextView) findViewById(R.id.code));
        code.setTypeface(italicFont);
        TextView syntax = ((TextView) findViewById(R.id.syntax));
        syntax.setTypeface(italicFont);
        TextView theoryOutput = ((TextView) findViewById(R.id.theory_output));
        theoryOutput.setTypeface(regularFont);
        TextView output = ((TextView) findViewById(R.id.output));
        output.setTypeface(italicFont);


        final WebView theoryDescription = ((WebView) findViewById(R.id.theory_description));


        database = new DatabaseHelper(this);
        Cursor c  = database.queryTheorySublistById(id);
        // Columns used: 4 title, 5 image name, 6 body HTML, 7 syntax, 8 code, 9 output. If several
        // rows match, later rows overwrite the views.
        while (c.moveToNext()){

           theoryTitle.setText(c.getString(4).toString().toUpperCase());
            String imageName = c.getString(5);
            String head = "<html><head><style type=\"text/css\"> .note-yellow {margin-top: 5px;margin-bottom: 5px;background-color: #ffeb3b!important; padding-left:5px; padding-right:5px; border-radius:4px;} table {border-collapse: collapse;width: 100%;} td, th {border: 1px solid #dddddd;text-align: left;padding: 8px;}tr:nth-child(even) {background-color: #dddddd;} @font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")}body {padding:10px;font-size: 15px;font-family: MyFont;text-align: justify;} code {background-color: #eee;border-radius: 3px;font-family: courier, monospace;padding: 0 3px;}}</style></head><body><center><img src=\"file:///android_asset/images/"+imageName+".png\" width=\"300px\" /></center>";
            String body = c.getString(6);
            String html = head+body+"</body></html>";
            // The client is attached before loading so that onPageFinished can swap the loading
            // image for the WebView.
            theoryDescription.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    loading.setVisibility(View.GONE);
                    theoryDescription.setVisibility(View.VISIBLE);
                    super.onPageFinished(view, url);
                }
                });
            // The page comes from the built string as UTF-8 text/html; the asset references in the
            // head are absolute file URLs.
            theoryDescription.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            // An empty column hides both the content view and its label, so no heading is left
            // without content.
            if(c.getString(7).toString().equals("")){
                theorySyntax.setVisibility(View.GONE);
                syntax.setVisibility(View.GONE);
            }else{
                theorySyntax.setText(c.getString(7).toString());
            }
            if(c.getString(8).toString().equals("")){
                theoryCode.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
            }else{
                theoryCode.setText(c.getString(8).toString());
            }

           if(c.getString(9).toString().equals("")){
                theoryOutput.setVisibility(View.GONE);
                output.setVisibility(View.GONE);
            }else{
                theoryOutput.setText(c.getString(9).toString());
            }

        }
        c.close();

    }

}
