/*
 * Shows the example list for one language. It reads the language id from the fragment arguments,
 * picks a background by that id, fills a ListView from the database rows for that language, and
 * sets the heading from them. A tap on a row opens DetailActivity with the row's id. When an
 * interstitial ad has loaded, the activity starts only after the ad is closed or fails. The
 * interstitial is created and loaded once per view creation and is shared by every later tap.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bishrulhaq.learntocode.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.aldario.bishrulhaq.aldario.c.ListItemAdapter;
import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;
import com.aldario.bishrulhaq.aldario.d.ListItem;

import java.util.ArrayList;

public class ExampleFragment extends Fragment {
    DatabaseHelper database;
    private View rootView;
    private ListView listView;
    private ArrayList<ListItem> topics;
    private ListItemAdapter topicsAdapter;
    /**
     * Heading text, taken from column 2 of the last row loadTopics reads. It is not reset, so with
     * no rows it keeps any earlier value.
     */
    private String title;
    private String languageId;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_example, container, false);

        // The arguments must carry "language_id" as a string. loadTopics also reads this field for
        // its query, so it is set before that call.
        languageId = getArguments().getString("language_id");
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.relative_back);
        // The ad starts loading here so it may be ready when a row is tapped; isLoaded is checked
        // only at tap time.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

      // Only the ids "1" to "7" change the background; any other value keeps the layout's own
      // background.
      if(languageId.equals("1")){
            relativeLayout.setBackgroundResource(R.drawable.blue_background_lang);
        }else if(languageId.equals("2")){
            relativeLayout.setBackgroundResource(R.drawable.green_background_lang);
        }else if(languageId.equals("3")){
          relativeLayout.setBackgroundResource(R.drawable.violet_background_lang);
      }else if(languageId.equals("4")){
          relativeLayout.setBackgroundResource(R.drawable.orange_background_lang);
      }else if(languageId.equals("5")){
          relativeLayout.setBackgroundResource(R.drawable.brown_background_lang);
      }else if(languageId.equals("6")){
          relativeLayout.setBackgroundResource(R.drawable.sky_blue_background_lang);
      }else if(languageId.equals("7")){
          // Ids 3 and 7 share the violet background.
          relativeLayout.setBackgroundResource(R.drawable.violet_background_lang);
      }

      listView = (ListView) rootView.findViewById(R.id.List_view);
        // loadTopics looks up the heading through rootView, so it must run after the inflate
        // above.
        topics = loadTopics();
        topicsAdapter = new ListItemAdapter(getActivity(), topics);
        listView.setAdapter(topicsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built on this same list, so the clicked position indexes it
                // directly.
                ListItem listItem = topics.get(position);
                // Final because the delayed runnable and the ad listener below start it later.
                final Intent mainIntent = new Intent(getActivity(),DetailActivity.class);

                mainIntent.putExtra("id", listItem.getId());
                // SINGLE_TOP reuses a DetailActivity already at the top of the task instead of
                // stacking a second one.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // show a short loading dialog, then the interstitial; open the example once it is closed or failed
                if (interstitialAd.isLoaded()){
                    // The dialog cannot be cancelled, so it covers the screen for the whole
                    // one-second wait before the ad.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Wait while Loading..");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // postDelayed runs the block later on the main thread, so the listener set
                    // just below is already in place when show() is called 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            interstitialAd.show();
                        }
                    }, 1000);
                    // Each tap replaces the listener, so the intent from the latest tap is the one
                    // started; either callback opens the detail screen.
                    interstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            startActivity(mainIntent);
                        }
                        @Override
                        public void onAdFailedToLoad(int i) {
                            startActivity(mainIntent);
                        }
                    });
                }else {
                    // With no loaded ad the detail screen opens at once.
                    startActivity(mainIntent);
                }
            }
        });



        return rootView;
    }
    /**
     * Builds one ListItem per example row for languageId from column 0 (id), 3 (name) and 4
     * (description). As a side effect it sets the heading's font and text. Needs rootView and
     * languageId to be set first.
     */
    public ArrayList<ListItem> loadTopics(){
        Typeface font  = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Bold.ttf");
        TextView textView =(TextView) rootView.findViewById(R.id.title);
        ArrayList<ListItem> titleList = new ArrayList<>();

        database = new DatabaseHelper(getActivity());
        Cursor c = database.queryExamplesByLanguage(languageId);
        String id;
        String topicName;
        while (c.moveToNext()){
            title = c.getString(2);
            id = c.getString(0);
            topicName = c.getString(3);
            String description = c.getString(4);
            titleList.add(new ListItem(id, topicName,description));
        }
        // The cursor is closed only after every row is copied into the list.
        c.close();
        textView.setTypeface(font);
        textView.setText(title);

        return  titleList;
    }



}
