package com.melrotec.persona.adapter;

import android.view.View;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.object.ChannelObject;

import java.util.Map;

/**
 * Applies the query's child events to channels and channelsByKey, then refreshes the list after
 * each event.
 */
class OfficialAdapter$1 implements ChildEventListener {
    final OfficialAdapter adapter;

    OfficialAdapter$1(OfficialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // The progress bar is hidden as soon as a child with a non-null value arrives.
        if(snapshot.getValue() != null)
        {
            adapter.progressBar.setVisibility(View.GONE);
        }
        ChannelObject model = new ChannelObject();
        Map<String, Object> td = (Map<String, Object>) snapshot.getValue();
        model.setChannelName((String)td.get("channelName"));
        model.setDescChannel((String) td.get("descChannel"));
        model.setIdChannel((String)td.get("idChannel"));
        model.setImageChannel((String)td.get("imageChannel"));
        adapter.channelsByKey.put(snapshot.getKey(), model);

        // A null previous name means the child sorts first.
        if(previousChildName == null) {              // newChannel to top of list
            adapter.channels.add(0, model);
        } else {
            // Otherwise the child goes right after its previous sibling, found by key and then by
            // index.
            ChannelObject previousChatModel = adapter.channelsByKey.get(previousChildName);
            int previousIndex = adapter.channels.indexOf(previousChatModel);
            int nextIndex = previousIndex + 1;
            if(nextIndex == adapter.channels.size()) {
                // Appending at index 3 first inserts a "Special Channel" entry, so the child lands
                // at 4. For example, with three rows and the last one as previous, the placeholder
                // takes index 3 and the child index 4. The placeholder has no key in
                // channelsByKey.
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

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        String chatKey = snapshot.getKey();
        ChannelObject oldChatModel = adapter.channelsByKey.get(chatKey);
        ChannelObject newChatMode = new ChannelObject();
        Map<String, Object> td = (Map<String, Object>) snapshot.getValue();
        newChatMode.setChannelName((String)td.get("channelName"));
        newChatMode.setDescChannel((String) td.get("descChannel"));
        newChatMode.setIdChannel((String)td.get("idChannel"));
        newChatMode.setImageChannel((String)td.get("imageChannel"));
        // The old object is replaced in place so the row keeps its position, and both collections
        // get the new object.
        int chatIndex = adapter.channels.indexOf(oldChatModel);
        adapter.channels.set(chatIndex, newChatMode);
        adapter.channelsByKey.put(chatKey, newChatMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        String chatKey = snapshot.getKey();
        ChannelObject oldChatModel = adapter.channelsByKey.get(chatKey);
        ChannelObject newChatMode = new ChannelObject();
        Map<String, Object> td = (Map<String, Object>) snapshot.getValue();
        newChatMode.setChannelName((String)td.get("channelName"));
        newChatMode.setDescChannel((String) td.get("descChannel"));
        newChatMode.setIdChannel((String)td.get("idChannel"));
        newChatMode.setImageChannel((String)td.get("imageChannel"));
        // The index of previousChildName is computed after the removal, so the reinsert lands
        // right after that sibling.
        int chatIndex = adapter.channels.indexOf(oldChatModel);
        adapter.channels.remove(chatIndex);
        adapter.channelsByKey.put(chatKey, newChatMode);
        if(previousChildName == null) {
            adapter.channels.add(0, newChatMode);
        } else {
            ChannelObject previousChatModel = adapter.channelsByKey.get(previousChildName);
            int previousIndex = adapter.channels.indexOf(previousChatModel);
            int nextIndex = previousIndex + 1;
            if(nextIndex == adapter.channels.size()) {
                adapter.channels.add(newChatMode);
            } else {

                adapter.channels.add(nextIndex, newChatMode);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(FirebaseError firebaseError) {

    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        String chatKey = dataSnapshot.getKey();
        ChannelObject chatModel = adapter.channelsByKey.get(chatKey);
        // The row is removed by object, then its key mapping is dropped.
        adapter.channels.remove(chatModel);
        adapter.channelsByKey.remove(chatKey);
        adapter.notifyDataSetChanged();
    }
}
