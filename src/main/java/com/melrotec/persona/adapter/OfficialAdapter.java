/*
 * Feeds a ListView from a Firebase query. A ChildEventListener is attached in the constructor and
 * removed by detach. It turns each child snapshot into a ChannelObject, stores it in channelsByKey
 * under the snapshot key, places it in channels after the child it follows, and then calls
 * notifyDataSetChanged. getCount, getItem and getView all read channels, which holds the display
 * order. When a channel is appended to a list of exactly three rows, an unkeyed "Special Channel"
 * row goes in first; rows missing from channelsByKey get view type 1, which uses the list_header
 * layout and shows only a title, and all other rows use layoutId with text and an image loaded by
 * LoadImage.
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

public class OfficialAdapter extends BaseAdapter {
    /**
     * Rows in display order, including any unkeyed placeholder rows; every position the ListView
     * asks about is an index into this list.
     */
    List<ChannelObject> channels;
    private Context context ;
    private ChannelObject channel ;
    private LayoutInflater inflater ;
    /**
     * Hidden when a child with a non-null value arrives.
     */
    SmoothProgressBar progressBar ;
    private LoadImage loadImage ;
    private Query ref ;
    private ListView listView;
    /**
     * Row layout for keyed channels; placeholder rows use list_header instead.
     */
    private int layoutId;
    private LinearLayout layout;
    /**
     * Snapshot key to the ChannelObject shown for it. Placeholders are never put here, which is
     * what getItemViewType tests, and the listener uses it to find a row's list position from a
     * key.
     */
    Map<String, ChannelObject> channelsByKey;
    /**
     * activity serves as the context handed to LoadImage and as the source of the layout inflater.
     */
    public OfficialAdapter(Query ref, int _layoutId, Activity activity, ListView listView, LinearLayout layout, SmoothProgressBar progressBar) {
        this.context = activity;
        this.layout = layout ;
        this.listView = listView;
        this.ref = ref ;
        channel = new ChannelObject() ;
        this.progressBar = progressBar ;
        layoutId            = _layoutId;
        inflater            = activity.getLayoutInflater();
        channels             = new ArrayList<ChannelObject>();
        channelsByKey = new HashMap<String, ChannelObject>();
        // Runs last so that channels and channelsByKey exist before any child callback fills them.
        listenForChannels(ref);
    }
    void listenForChannels(Query ref) {
        childListener = ref.addChildEventListener(new ChannelsListener(this));
    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        ref.removeEventListener(childListener);
    }
    /**
     * The exact listener instance added to ref, kept so detach can remove that one.
     */
    private ChildEventListener childListener;
    /**
     * Fills the row at position. At the placeholder's position the holder comes from the header
     * layout and only title is set.
     */
    void bindHolder(Holder holder, ChannelObject model, int position){
        holder.title.setText(model.getChannelName());
        if(getItemViewType(position) == 1)
        {

        }
        else
        {
        holder.subtitle.setText(model.getIdChannel());
        holder.description.setText(model.getDescChannel());
        // A new LoadImage is made on every bind and given the channel name, image value, target
        // ImageView, icon id, list and layout; a NullPointerException from load is printed and the
        // row keeps the text already set.
        loadImage = new LoadImage(context);
            try{
                loadImage.load(model.getChannelName(),model.getImageChannel(),holder.image, R.id.icon_view_channel,listView,layout);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        }
    }


    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when rows are inserted or removed above
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The "Special Channel" placeholder is the one row with no key, wherever channels above
        // it come or go
        return channelsByKey.containsValue(channels.get(position)) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, 0 for keyed rows and 1 for placeholders, so the ListView only hands back a
        // convertView built for the same type, whose Holder has the fields bindHolder will touch.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder;
        // A fresh row gets a Holder matching its view type, stored as the view's tag; a recycled
        // row reuses that tag.
        if (convertView == null) {
            holder = new Holder();
            View vi = inflater.inflate(layoutId, parent, false);
            // The placeholder inflates list_header, whose title view is text_header, instead of
            // layoutId.
            if(getItemViewType(position) == 1)
            {
                vi = inflater.inflate(R.layout.list_header, parent, false);
                holder.title = (RobotoTextView) vi.findViewById(R.id.text_header);
            }
            else
            {

                vi = inflater.inflate(layoutId, parent, false);
                holder.title = (RobotoTextView) vi.findViewById(R.id.nama_channel);
                holder.image = (ImageView) vi.findViewById(R.id.icon_view_channel);
                holder.subtitle = (TextView) vi.findViewById(R.id.nama_channel_id);
                holder.description = (TextView) vi.findViewById(R.id.desc_channel);
            }
            vi.setTag(holder);
            v = vi;
        }
        else
            holder = (Holder) convertView.getTag();
        bindHolder(holder, channels.get(position),position);
        return v;
    }

    /**
     * Keeps channels and channelsByKey in step with the query's children and refreshes the list
     * after each event; being static, it reaches the adapter only through this field.
     */
    private static class ChannelsListener implements ChildEventListener {
        final OfficialAdapter adapter;

        ChannelsListener(OfficialAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            if(snapshot.getValue() != null)
            {
                adapter.progressBar.setVisibility(View.GONE);
            }
            ChannelObject model = new ChannelObject();
            // Each child is read as a map with channelName, descChannel, idChannel and
            // imageChannel as strings.
            Map<String, Object> value = (Map<String, Object>) snapshot.getValue();
            model.setChannelName((String)value.get("channelName"));
            model.setDescChannel((String) value.get("descChannel"));
            model.setIdChannel((String)value.get("idChannel"));
            model.setImageChannel((String)value.get("imageChannel"));
            adapter.channelsByKey.put(snapshot.getKey(), model);

            if(previousChildName == null) {              // newChannel to top of list
                adapter.channels.add(0, model);
            } else {
                // Otherwise the new row goes right after the row of the child it follows, found
                // through that child's key.
                ChannelObject previousChannel = adapter.channelsByKey.get(previousChildName);
                int previousIndex = adapter.channels.indexOf(previousChannel);
                int nextIndex = previousIndex + 1;
                // Appending case. Example: rows sit at 0 to 2 and the new child follows the one at
                // 2, so nextIndex is 3, equal to the size; the placeholder goes to 3 and the
                // channel to 4. The test runs on every append, so it fires whenever the list holds
                // exactly three rows at that moment.
                if(nextIndex == adapter.channels.size()) {
                    if(nextIndex == 3)
                    {
                        adapter.channels.add(nextIndex,new ChannelObject("Special Channel","null","null","null","null"));
                        adapter.channels.add(nextIndex+1,model);
                    }
                    else
                        {
                            adapter.channels.add(model);
                        }
                } else {
                    adapter.channels.add(nextIndex, model);
                }
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Builds a fresh ChannelObject and sets it at the old one's position, found through the
         * key, which must already be in channelsByKey from onChildAdded; previousChildName is not
         * used, so the row keeps its place.
         */
        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            String key = snapshot.getKey();
            ChannelObject oldChannel = adapter.channelsByKey.get(key);
            ChannelObject newChannel = new ChannelObject();
            Map<String, Object> value = (Map<String, Object>) snapshot.getValue();
            newChannel.setChannelName((String)value.get("channelName"));
            newChannel.setDescChannel((String) value.get("descChannel"));
            newChannel.setIdChannel((String)value.get("idChannel"));
            newChannel.setImageChannel((String)value.get("imageChannel"));
            int index = adapter.channels.indexOf(oldChannel);
            adapter.channels.set(index, newChannel);
            adapter.channelsByKey.put(key, newChannel);
            adapter.notifyDataSetChanged();
        }

        /**
         * Rebuilds the channel, takes the old row out and reinserts it after the child named by
         * previousChildName, or at the top when that is null; unlike onChildAdded, this path adds
         * no placeholder.
         */
        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            String key = snapshot.getKey();
            ChannelObject oldChannel = adapter.channelsByKey.get(key);
            ChannelObject newChannel = new ChannelObject();
            Map<String, Object> value = (Map<String, Object>) snapshot.getValue();
            newChannel.setChannelName((String)value.get("channelName"));
            newChannel.setDescChannel((String) value.get("descChannel"));
            newChannel.setIdChannel((String)value.get("idChannel"));
            newChannel.setImageChannel((String)value.get("imageChannel"));
            int index = adapter.channels.indexOf(oldChannel);
            // Removing first means previousIndex below is measured on the list without the moved
            // row, so the reinsert position is not shifted by one.
            adapter.channels.remove(index);
            adapter.channelsByKey.put(key, newChannel);
            if(previousChildName == null) {
                adapter.channels.add(0, newChannel);
            } else {
                ChannelObject previousChannel = adapter.channelsByKey.get(previousChildName);
                int previousIndex = adapter.channels.indexOf(previousChannel);
                int nextIndex = previousIndex + 1;
                if(nextIndex == adapter.channels.size()) {
                    adapter.channels.add(newChannel);
                } else {

                    adapter.channels.add(nextIndex, newChannel);
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {

        }

        /**
         * Drops the row found by key from both the list and the map; placeholder rows are not in
         * the map and stay.
         */
        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String key = dataSnapshot.getKey();
            ChannelObject oldChannel = adapter.channelsByKey.get(key);
            adapter.channels.remove(oldChannel);
            adapter.channelsByKey.remove(key);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached view lookups per row. Placeholder rows set only title, leaving image, subtitle and
     * description null, which is why bindHolder reads those only for type 0.
     */
    private static class Holder
    {

        ImageView image;
        RobotoTextView title;
        TextView subtitle, description;
    }
}
