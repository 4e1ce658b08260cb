/*
 * Binds title-and-description items to list rows, each position mapping to its item and also
 * serving as its id. Titles get a bold asset font and descriptions a light one.
 */
package com.aldario.bishrulhaq.aldario.c;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bishrulhaq.learntocode.R;

import com.aldario.bishrulhaq.aldario.d.ListItem;

import java.util.ArrayList;

public class ListItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ListItem> items;

    public ListItemAdapter(Context context, ArrayList<ListItem> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Both fonts are read from assets on each call and applied to whichever row is being
        // bound, new or recycled.
        Typeface titleTextTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");
        Typeface descriptionTextTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Light.ttf");

        // A recycled row is reused as is, and text and fonts are set on every call below, so a
        // reused row shows only the current item's values.
        if (view == null) {

            view = View.inflate(context, R.layout.list_item, null);

        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);

        titleTextView.setTypeface(titleTextTypeface);

        TextView descriptionTextView = (TextView) view.findViewById(R.id.description);

        descriptionTextView.setTypeface(descriptionTextTypeface);

        ListItem item = items.get(position);

        titleTextView.setText(item.getTitle());
        descriptionTextView.setText(item.getDescription());

        return view;
    }
}
