/*
 * Serves as an abstract base for list adapters that mirror the children of a Firebase location as
 * model objects. Its childEventListener turns each snapshot into a T with getValue(modelClass),
 * keeps items in the order the callbacks give, and records each key's object in itemsByKey. The
 * listener is not registered here, and items, itemsByKey and modelClass are never assigned here,
 * so a subclass must set all three before registering it with a query. Subclasses must also supply
 * getItem, getItemId and getView.
 */
package com.melrotec.persona.adapter;

import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;

import java.util.List;
import java.util.Map;

public abstract class FirebaseListAdapter<T> extends BaseAdapter {

    /**
     * Key of the most recently added child, overwritten on each onChildAdded, so it follows
     * arrival order rather than position in items.
     */
    public String lastKey;
    public List<T> items;

    @Override
    public int getCount() {
        return items.size();
    }


    Map<String, T> itemsByKey;

    // model class used to parse the snapshots
    Class<T> modelClass;

    protected ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
            T model = dataSnapshot.getValue(modelClass);
            lastKey = dataSnapshot.getKey();
            itemsByKey.put(dataSnapshot.getKey(), model);

            // With no previous name the model goes first; otherwise it goes after its predecessor.
            // For items [A, B] with previous A it goes to index 1; with previous B the next index
            // is 2, equal to the size, so it is appended.
            if (previousChildName == null) {
                items.add(0, model);
            } else {
                T previousChildValue = itemsByKey.get(previousChildName);
                int previousIndex = items.indexOf(previousChildValue);
                int nextIndex = previousIndex + 1;
                if (nextIndex == items.size()) {
                    items.add(model);
                } else {
                    items.add(nextIndex, model);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            T oldModelFromKey = itemsByKey.get(key);
            T newModelFromKey = dataSnapshot.getValue(modelClass);
            // Replaces the object at the same index, so a changed child keeps its place in the
            // list.
            int index = items.indexOf(oldModelFromKey);
            items.set(index, newModelFromKey);
            itemsByKey.put(key, newModelFromKey);

            notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String key = dataSnapshot.getKey();
            T oldModelFromKey = itemsByKey.get(key);
            items.remove(oldModelFromKey);
            itemsByKey.remove(key);

            notifyDataSetChanged();
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            T oldModelFromKey = itemsByKey.get(key);
            T model = dataSnapshot.getValue(modelClass);
            int index = items.indexOf(oldModelFromKey);
            // Removing first makes the predecessor's index refer to the list without the moved
            // item, so moving toward the end lands at a valid index.
            items.remove(index);
            itemsByKey.put(key, model);

            if (previousChildName == null) {
                items.add(0, model);
            } else {
                T previousChildValue = itemsByKey.get(previousChildName);
                int previousIndex = items.indexOf(previousChildValue);
                int nextIndex = previousIndex + 1;
                if (nextIndex == items.size()) {
                    items.add(model);
                } else {
                    items.add(nextIndex, model);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
        }
    };

}
