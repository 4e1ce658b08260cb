/*
 * Feeds a list of example items to a list-style view, one card per item, with each item's position
 * used as both its index and its id. Each card shows the item's name in a bold asset font and an
 * image chosen by API level: a resource lookup on API 23 and up, or a bitmap decoded at reduced
 * size on older systems.
 */
package com.aldario.bishrulhaq.aldario.c;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bishrulhaq.learntocode.R;

import com.aldario.bishrulhaq.aldario.d.ExampleItem;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ExampleItem> items;

    public CardAdapter(Context context, ArrayList<ExampleItem> items) {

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

        // The typeface is read from the app assets on every call, before the view is known, so
        // each bound card gets the same font whether new or recycled.
        Typeface nameTextTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");

        // A recycled view from the list is reused as given, and a new card layout is inflated only
        // when none is passed, so every field below must be set on every call.
        if (view == null) {

            view = View.inflate(context, R.layout.card, null);

        }

        TextView nameTextView = (TextView) view.findViewById(R.id.name);

        nameTextView.setTypeface(nameTextTypeface);


        ExampleItem item = items.get(position);

        nameTextView.setText(item.getName());


        ImageView wallImageView = (ImageView) view.findViewById(R.id.wallImage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Resources resource = view.getResources();
            int imageResource = resource.getIdentifier(String.valueOf(item.getImageId()), "drawable", view.getContext().getPackageName());

            wallImageView.setImageResource(imageResource);

        } else {

            // Older devices: decode at half resolution to save memory
            BitmapFactory.Options options = new BitmapFactory.Options();

            // A sample size of 2 keeps one pixel in two along each side, so a 1000x800 image is
            // read as 500x400, a quarter of the pixels.
            options.inSampleSize = 2;

            Resources resource = view.getResources();
            Bitmap sampledBitmap = BitmapFactory.decodeResource(resource, item.getImageId(), options);

            wallImageView.setImageBitmap(sampledBitmap);

        }

        return view;
    }
}
