/*
 * Backs a list view with the channel entries kept in the local SQLite store through
 * DatabaseHelper. The constructor fills the in-memory list, and on first run it also writes two
 * default entries into the database. getView inflates or reuses a row and hands it to bindView,
 * which sets the name, the id and an icon found by drawable name. reload reads the database again
 * and makes the view redraw.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotec.persona.R;
import com.melrotec.persona.object.ChannelObject;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.CollegeObjectSql;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class CollegeAdapter extends BaseAdapter {

    public List<ChannelObject> channels = new ArrayList<>();

    Activity activity;
    private LayoutInflater inflater;
    private int layoutResId;
    private DatabaseHelper databaseHelper;
    int imageResId;

    public CollegeAdapter(Activity activity,  int layoutResId) {
        inflater = activity.getLayoutInflater();
        this.layoutResId = layoutResId;
        databaseHelper= new DatabaseHelper(activity.getApplicationContext());
        this.activity = activity;
        // Rows saved by an earlier run are loaded as they are; only an empty table gets the
        // defaults, so seeding happens once per database and later constructions read those two
        // rows back.
        if(databaseHelper.getCollegeCount()>0){
            channels = databaseHelper.getAllCollege();
        }else{
            // nothing stored yet: add and persist the default entries
            channels.add(new ChannelObject("Nearby", "channeldesc", "channelnearby", "channelnearby","channelType" ));
            databaseHelper.addCollege(new CollegeObjectSql("Nearby", "channelnearby", "channelnearby", "unknown" ));
            channels.add(new ChannelObject("Add Group/Community", "unknown", "Office", "office_abu","unknown" ));
            databaseHelper.addCollege(new CollegeObjectSql("Add Group/Community", "Office", "office_abu", "unknown" ));
        }
    }

    public void reload(){
        channels.clear();
        // Replaces the list with a fresh read; notifyDataSetChanged then makes the view call
        // getCount and getView again.
        channels = databaseHelper.getAllCollege();
        notifyDataSetChanged();
    }

    protected void bindView(View v, ChannelObject model) {
        RobotoTextView text1 = (RobotoTextView)v.findViewById(R.id.clubs_name);
        TextView text2 = (TextView)v.findViewById(R.id.clubs_id);
        text1.setText(model.getChannelName());
        text2.setText(model.getIdChannel());

        ImageView thumbDrawee = (ImageView)v.findViewById(R.id.clubs_icon_image);

        // Resolves the model's image name to a drawable id at run time; getIdentifier returns 0
        // when no drawable has that name.
        imageResId = activity.getResources().getIdentifier(model.getImageChannel(), "drawable",
                activity.getPackageName());
        thumbDrawee.setImageResource(imageResId);
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public Object getItem(int i) {
        // The same order as getView
        return this.channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so a new one is inflated without
        // attaching it to the parent; otherwise the old row is rebound with this position's data.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        ChannelObject model = this.channels.get(i);
        bindView(view, model);
        return view;
    }
}
