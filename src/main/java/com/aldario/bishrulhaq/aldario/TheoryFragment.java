/*
 * Lists the theory topics of one language as an expandable list: each main topic from the database
 * is a group, and its sub-topics are the children. onCreate runs before the view exists. It reads
 * the language id, builds groupTitles and the ragged childTitles array in two database passes,
 * sets the heading text and starts loading an interstitial. The views then show those arrays
 * through TheoryListAdapter. A child tap maps its group and child positions back to a sub-topic id
 * for TheoryDetailActivity, shown after the ad when one is ready.
 */
package com.aldario.bishrulhaq.aldario;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bishrulhaq.learntocode.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.aldario.bishrulhaq.aldario.d.DatabaseHelper;

public class TheoryFragment extends Fragment {

View rootView;
ExpandableListView expandableListView;
    /**
     * groupTitles[g] is the g-th main topic and childTitles[g][c] the c-th sub-topic under it;
     * each child row is sized to its own count.
     */
    private String[] groupTitles;
    private String[][] childTitles;
    DatabaseHelper database;
    String languageId;
    /**
     * Heading text, set in onCreate to column 2 of the last main-topic row.
     */
    String title;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // title is already filled here because onCreate runs before onCreateView.
        rootView = inflater.inflate(R.layout.fragment_theory, container, false);
        Typeface font  = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Bold.ttf");
        TextView textView =(TextView) rootView.findViewById(R.id.title);
        textView.setTypeface(font);
        textView.setText(title);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandableListView = ((ExpandableListView) view.findViewById(R.id.expandable));
        // The adapter gets the arrays built in onCreate, so list positions equal array indexes.
        expandableListView.setAdapter(new TheoryListAdapter(getActivity(),groupTitles,childTitles));
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The zero-based group and child positions are passed as strings, together with
                // languageId, to look up the tapped sub-topic.
                String gPosition = Integer.toString(groupPosition);
                String cPosition = Integer.toString(childPosition);
                Cursor c = database.queryTheorySublistByIds(languageId,gPosition,cPosition);
                String subListId="";
                // If several rows match, the last row's id is used; if none match, the empty id is
                // sent on.
                while(c.moveToNext()){
                  subListId = c.getString(0);
                }
                c.close();
                // Final because the delayed runnable and the ad listener start it later.
                final Intent mainIntent = new Intent(getActivity(), TheoryDetailActivity.class);
                mainIntent.putExtra("id",subListId);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // show a short loading dialog, then the interstitial; open the theory once it is closed or failed
                if (interstitialAd.isLoaded()){
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Wait while Loading..");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            interstitialAd.show();
                        }
                    }, 1000);
                    // The listener is set after postDelayed is queued but before the runnable
                    // runs, so it is in place when show() runs. Each tap replaces the previous
                    // listener.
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
                    startActivity(mainIntent);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "language_id" as a string; both queries below and the child
        // click use it.
        languageId=this.getArguments().getString("language_id");
        database = new DatabaseHelper(getActivity());
        Cursor c = database.queryTheoryByLanguage(languageId);
        // There is one group per main-topic row, so both arrays are sized by the row count.
        int mainSize = c.getCount();
        groupTitles = new String[mainSize];
        childTitles = new String[mainSize][];
        int loopIndex=0;
        // The ad is loaded here, once per fragment creation, so it may be ready by the first tap.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // first pass: group titles and the size of each child list
        while (c.moveToNext()){
            int subSize=0;
            groupTitles[loopIndex]= c.getString(3);
            title = c.getString(2);
            // Column 4 of a main-topic row keys its sub-topics; this pass only counts them to size
            // that group's child array.
            Cursor subList = database.queryTheorySublistByLanguageAndMain(languageId,c.getString(4));
            while (subList.moveToNext()){
                subSize++;
            }
            subList.close();
            childTitles[loopIndex]=new String[subSize];
            loopIndex++;
        }
        c.close();
        // second pass: fill in the child titles
        Cursor x = database.queryTheoryByLanguage(languageId);
        int k=0;

        while(x.moveToNext()){

            Cursor subList = database.queryTheorySublistByLanguageAndMain(languageId,x.getString(4));
            int i=0;
            while(subList.moveToNext()){

                // The sub-topic title is column 4 of the sub-list row.
                childTitles[k][i]= subList.getString(4);
                i++;
            }
            subList.close();
            k++;
        }
        x.close();

    }


        /**
         * Serves the two arrays to the ExpandableListView; group and child ids are simply their
         * positions.
         */
        public class TheoryListAdapter extends BaseExpandableListAdapter {
            private final LayoutInflater inflater;
            private String[]  groupTitles;
            private String[][] childTitles;
            Typeface childFont ;
            Typeface headerFont ;
            /**
             * Keeps references to the arrays passed in and loads the two fonts once, to be shared
             * by all rows.
             */
            public TheoryListAdapter( Context context,String[] grpTitles, String[][] chdTitles) {
                groupTitles = grpTitles;
                childTitles = chdTitles;
                childFont = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Light.ttf");
                // The header font comes from the fragment's activity, which is the same context
                // onViewCreated passes in.
                headerFont  = Typeface.createFromAsset(TheoryFragment.this.getActivity().getAssets(),"fonts/Raleway-Bold.ttf");
                inflater = LayoutInflater.from(context);
            }

            @Override
            public Object getChild(int gp, int cp) {
                return childTitles[gp][cp];
            }

            @Override
            public long getChildId(int gp, int cp) {
                return cp;
            }

            @Override
            public View getChildView(int gp, int cp, boolean b, View rowView, ViewGroup viewGroup) {
                // A row is inflated and given a holder only when no recycled view is offered.
                // Recycled rows keep their holder and font, so only the text is set below.
                if(rowView == null){
                    // inflate the row layout
                    rowView = inflater.inflate(R.layout.list_theory_item, viewGroup,false);
                    // cache view fields into the holder
                    ViewHolder holder = new ViewHolder();
                    holder.textView =(TextView) rowView.findViewById(R.id.list_theory_items);
                    holder.textView.setTypeface(childFont);
                    // store the holder on the row view
                    rowView.setTag(holder);
                }
                ViewHolder holder = (ViewHolder) rowView.getTag();

                holder.textView.setText(getChild(gp,cp).toString());
                return rowView;
            }

            @Override
            public int getChildrenCount(int gp) {
                // Each group's child count is the length of its own array row.
                return childTitles[gp].length;
            }

            @Override
            public Object getGroup(int gp) {
                return groupTitles[gp];
            }

            @Override
            public int getGroupCount() {
                return groupTitles.length;
            }

            @Override
            public long getGroupId(int gp) {
                return gp;
            }

            @Override
            public View getGroupView(int gp, boolean b, View rowView, ViewGroup viewGroup) {
                // Group rows follow the same holder pattern, using the group layout and the header
                // font.
                if(rowView == null){
                    // inflate the row layout
                    rowView = inflater.inflate(R.layout.list_theory_group, viewGroup,false);
                    // cache view fields into the holder
                    ViewHolder holder = new ViewHolder();
                    holder.textView =(TextView) rowView.findViewById(R.id.list_header);
                    holder.textView.setTypeface(headerFont);
                    // store the holder on the row view
                    rowView.setTag(holder);
                }
                ViewHolder holder = (ViewHolder) rowView.getTag();

                holder.textView.setText(getGroup(gp).toString());
                return rowView;
            }

            @Override
            public boolean hasStableIds() {
                // Ids are positions, which stay stable because the arrays are not changed after
                // onCreate.
                return true;
            }

            @Override
            public boolean isChildSelectable(int i, int i1) {
                // Selectable children are what let the child click listener receive taps.
                return true;
            }
            // holds the text view of a group or child row
            private class ViewHolder {
                /**
                 * One TextView per row serves both the group and the child layouts.
                 */
                TextView textView;
            }

        }


}
