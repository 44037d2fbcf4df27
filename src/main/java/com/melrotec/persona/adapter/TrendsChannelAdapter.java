/*
 * Listens on the query from construction until detach, through its own ItemsListener, which points
 * back at this adapter and fills items and itemsByKey as ChannelObject values. getItem keeps query
 * order. Every change passes through notifyDataSetChanged, which hides the progress bar before the
 * list refreshes. Each row shows the channel's name, id and description, and its image goes
 * through LoadImage, which uses a bundled drawable of that name or else fetches the name as a URL
 * through the shared image loader.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Query;
import com.melrotec.persona.ImageManager.LoadImage;
import com.melrotec.persona.R;
import com.melrotec.persona.object.ChannelObject;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Channels of the trends list in query order, kept by FirebaseListUpdateAdapter.ItemsListener.
 * Rows fill the ids that ChannelTrendsFragment's click reads.
 */
public class TrendsChannelAdapter extends FirebaseListUpdateAdapter<ChannelObject> {
    private Activity activity;
    private LayoutInflater inflater;
    private int layoutId;
    private ListView listView;
    private LinearLayout layout;
    private ProgressBarCircularIndetermininate progressBar;
    private Query ref;
    private ItemsListener listener;

    public TrendsChannelAdapter(Query ref, int layoutId, Activity activity, ListView listView, LinearLayout layout, ProgressBarCircularIndetermininate progressBar) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.listView = listView;
        this.layout = layout;
        this.progressBar = progressBar;
        inflater = activity.getLayoutInflater();
        itemClass = ChannelObject.class;
        items = new ArrayList<ChannelObject>();
        itemsByKey = new HashMap<String, ChannelObject>();
        this.ref = ref;
        listener = new ItemsListener();
        // The listener needs this reference before it is registered, because it forwards every
        // event to the adapter.
        listener.adapter = this;
        ref.addChildEventListener(listener);
    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        // Without this call the query keeps calling the listener and, through it, this adapter.
        ref.removeEventListener(listener);
    }

    @Override
    public void notifyDataSetChanged() {
        // Each child event ends here, so the first channel hides the progress bar.
        progressBar.setVisibility(View.GONE);
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, matching getItem's query order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(layoutId, parent, false);
        }
        // Reads items directly, the same as getItem, so a row's position matches query order.
        ChannelObject channel = items.get(position);
        ((TextView) v.findViewById(R.id.nama_channel)).setText(channel.getChannelName());
        ((TextView) v.findViewById(R.id.nama_channel_id)).setText(channel.getIdChannel());
        ((TextView) v.findViewById(R.id.desc_channel)).setText(channel.getDescChannel());
        // A NullPointerException while loading the image is printed and the row is still returned,
        // so the rest of the list keeps showing.
        try {
            new LoadImage(activity).load(channel.getChannelName(), channel.getImageChannel(), (ImageView) v.findViewById(R.id.icon_view_channel), R.id.icon_view_channel, listView, layout);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return v;
    }
}
