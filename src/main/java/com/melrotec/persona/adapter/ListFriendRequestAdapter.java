/*
 * Like ListFriendAdapter, but rows use friendrequestlist_item, and each position shows
 * names[position] beside icons[position]. context, names and icons must be assigned before the
 * list asks for rows, and icons must be no shorter than names.
 */
package com.melrotec.persona.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotec.persona.R;

public class ListFriendRequestAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    String[] names;
    int[] icons;
    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem gives null and getItemId gives 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, ignoring convertView, and the inflater is fetched
        // from context again every time.
        View rowView = inflater.inflate(R.layout.friendrequestlist_item, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.textview_name);
        ImageView imageProfil = (ImageView) rowView.findViewById(R.id.rounded_profile);
        textView.setText(names[position]);
        imageProfil.setImageResource(icons[position]);
        return rowView;
    }
}
