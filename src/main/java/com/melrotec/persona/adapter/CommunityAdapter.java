/*
 * Keeps a list view in step with the children of a Firebase query. The constructor attaches a
 * ChildEventListener straight away. Each callback turns the child's map of strings into a
 * ChannelObject, updates the ordered channels list and the key-to-object map channelsByKey
 * together, and calls notifyDataSetChanged so that getView rebinds the rows. New and moved
 * children go directly after the sibling that the query names as previous, which keeps the list in
 * query order.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.ImageManager.LoadImage;
import com.melrotec.persona.R;
import com.melrotec.persona.object.ChannelObject;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends BaseAdapter {

    public List<ChannelObject> channels;
    /**
     * Lets a callback find the object it stored for a child key, so it can get that object's
     * current position with indexOf; add, change, move and remove each update this map and
     * channels together.
     */
    Map<String, ChannelObject> channelsByKey;
    private LayoutInflater inflater;
    private int layoutResId;
    private ChannelObject placeholder;
    private Context context;
    SmoothProgressBar progressBar;
    private LoadImage imageLoader;
    private Query query;
    private ChildEventListener childListener;
    private ListView listView;
    private LinearLayout parentLayout;

    public CommunityAdapter(Query query, int layoutResId, Activity activity, ListView listView, LinearLayout parentLayout, SmoothProgressBar progressBar) {
        this.context = activity;
        this.parentLayout = parentLayout;
        this.listView = listView;
        this.query = query;
        placeholder = new ChannelObject();
        this.progressBar = progressBar;
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
        channels = new ArrayList<>();
        channelsByKey = new HashMap<>();
        attachListener(query);
    }

    protected void bindView(View v, ChannelObject model, int position, List<ChannelObject> channels) {
        RobotoTextView text1 = (RobotoTextView) v.findViewById(R.id.clubs_name);
        TextView text2 = (TextView) v.findViewById(R.id.clubs_id);
        TextView text3 = (TextView) v.findViewById(R.id.clubs_desc);

        text1.setText(model.getChannelName());
        text2.setText(model.getIdChannel());
        text3.setText(model.getDescChannel());
        ImageView thumbDrawee = (ImageView) v.findViewById(R.id.clubs_icon_image);
        // A new LoadImage is made on every bind and is given the list view, the parent layout and
        // the target view id. A NullPointerException from load is caught and printed, so the row
        // is still returned without its image.
        imageLoader = new LoadImage(context);
        try {
            imageLoader.load(model.getChannelName(), model.getImageChannel(), thumbDrawee, R.id.clubs_icon_image, listView, parentLayout);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void attachListener(Query query) {

        this.childListener = query.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // The progress bar is hidden as soon as a child with a value arrives, that is,
                // when the first row is about to appear.
                if (snapshot.getValue() != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ChannelObject model = new ChannelObject();
                // Each child is read as a flat map of string fields. Only the four keys below are
                // copied, and a missing key leaves that field null.
                Map<String, String> value = (Map<String, String>) snapshot.getValue();

                model.setChannelName(value.get("channelName"));
                model.setDescChannel(value.get("descChannel"));
                model.setIdChannel(value.get("idChannel"));
                model.setImageChannel(value.get("imageChannel"));

                channelsByKey.put(snapshot.getKey(), model);
                // A null previous name means the child sorts first. Otherwise it goes right after
                // its predecessor: with channels [A, B, C] and B as previous, indexOf gives 1, so
                // the new item lands at 2, giving [A, B, D, C]. With C as previous the index is 3,
                // which equals the size, so the item is appended.
                if (previousChildName == null) {
                    CommunityAdapter.this.channels.add(0, model);
                } else {
                    int indexForKey;
                    ChannelObject previousChildValue = channelsByKey.get(previousChildName);
                    indexForKey = channels.indexOf(previousChildValue) + 1;
                    if (indexForKey == channels.size()) {
                        channels.add(model);
                    } else {
                        channels.add(indexForKey, model);
                    }
                }

                notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                String key = snapshot.getKey();
                ChannelObject oldObjectFromKey = channelsByKey.get(key);
                ChannelObject newObjectFromKey = new ChannelObject();
                Map<String, String> value = (Map<String, String>) snapshot.getValue();

                newObjectFromKey.setChannelName(value.get("channelName"));
                newObjectFromKey.setDescChannel(value.get("descChannel"));
                newObjectFromKey.setIdChannel(value.get("idChannel"));
                newObjectFromKey.setImageChannel(value.get("imageChannel"));


                // The changed child keeps its place: the new object overwrites the old one at the
                // same index, and the map entry is swapped so that later lookups find the new
                // object.
                int indexForKey = channels.indexOf(oldObjectFromKey);
                channels.set(indexForKey, newObjectFromKey);
                channelsByKey.put(key, newObjectFromKey);
                notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                String key = snapshot.getKey();
                ChannelObject oldObjectFromKey = channelsByKey.get(key);
                // Removal is by object, so the map lookup comes first to find which object to
                // remove; the key is dropped afterwards.
                channels.remove(oldObjectFromKey);
                channelsByKey.remove(key);
                notifyDataSetChanged();
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                String key = snapshot.getKey();
                ChannelObject oldObjectFromKey = channelsByKey.get(key);
                ChannelObject newObjectFromKey = new ChannelObject();
                Map<String, String> value = (Map<String, String>) snapshot.getValue();

                newObjectFromKey.setChannelName(value.get("channelName"));
                newObjectFromKey.setDescChannel(value.get("descChannel"));
                newObjectFromKey.setIdChannel(value.get("idChannel"));
                newObjectFromKey.setImageChannel(value.get("imageChannel"));


                // The old object is taken out before the predecessor's index is found, so the
                // index refers to the shortened list. Example: moving X from [X, A, B, C] to after
                // C removes it to get [A, B, C]; indexOf(C) + 1 = 3 = size, so X is appended. On
                // the original list the index would be 4, which is past the end once X is removed.
                int indexForKey = channels.indexOf(oldObjectFromKey);
                channels.remove(indexForKey);
                channelsByKey.put(key, newObjectFromKey);
                // Reinserts by the same rule as onChildAdded: first when there is no previous
                // name, otherwise right after the predecessor.
                if (previousChildName == null) {
                    channels.add(0, newObjectFromKey);
                } else {
                    int indexForKeyTemp;
                    ChannelObject previousChildValue = channelsByKey.get(previousChildName);
                    indexForKeyTemp = channels.indexOf(previousChildValue) + 1;
                    if (indexForKeyTemp == channels.size()) {
                        channels.add(newObjectFromKey);
                    } else {
                        channels.add(indexForKeyTemp, newObjectFromKey);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }

        });
    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        // Uses the listener object that attachListener stored, because removal needs that same
        // instance.
        query.removeEventListener(childListener);
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public Object getItem(int i) {
        return this.channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        ChannelObject rawModel = channels.get(i);

        bindView(view, rawModel, i, channels);
        return view;
    }
}
