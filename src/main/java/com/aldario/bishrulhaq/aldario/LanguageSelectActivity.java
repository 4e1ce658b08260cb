/*
 * Hosts two tabbed pages, theory and examples, for the language whose id arrives in the intent's
 * extras. The pager and tab layout are linked both ways, so swiping moves the tab indicator and
 * tapping a tab moves the pager. Each page fragment gets the id in its arguments under the same
 * key. A floating button opens StatusActivity.
 */
package com.aldario.bishrulhaq.aldario;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bishrulhaq.learntocode.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class LanguageSelectActivity extends AppCompatActivity
{

    /**
     * The adapter that provides the fragment for each of the sections.
     */
    private SectionsPagerAdapter sectionsAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;

    /**
     * getItem reads this each time a page fragment is built, so it has to be set before the
     * adapter is attached.
     */
    String languageId = "";

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();

        this.languageId = b.getString("language_id");

        // Create the adapter that will return a fragment for each of the two
        // sections of the activity.
        sectionsAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Two listeners running in opposite directions keep the pager and the tabs in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {

                Intent intent = new Intent(getApplicationContext(), StatusActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter
    {

        /**
         * An inner, non-static class, so getItem can read the activity's languageId.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must match the number of cases in getItem and getPageTitle; a larger count would reach
         * their null branches.
         */
        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position)
            {
                case 0:
                    return "Theory";
                case 1:
                    return "Examples";
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment f = null;
            // Each fragment receives a fresh Bundle. Position 0 gives TheoryFragment and 1 gives
            // ExampleFragment; any other position returns null before the id is stored.
            Bundle b = new Bundle();
            switch (position)
            {
                case 0:
                    f = new TheoryFragment();
                    break;

                case 1:
                    f = new ExampleFragment();
                    break;

                default:
                    return null;
            }


            b.putString("language_id", languageId);
            f.setArguments(b);
            return f;
        }
    }
}
