/*
 * Mirrors the children of a Firebase location in a BaseAdapter, holding each child twice: in
 * items, in display order, and in itemsByKey, by child key. ItemsListener receives the child
 * events, updates both collections together and then calls notifyDataSetChanged so the list
 * redraws. Positions are found by looking a key up in the map and then calling indexOf on the
 * list, so items and itemsByKey must hold the same objects and no two items should be equal. The
 * listener uses adapter, itemClass, items and itemsByKey without null checks, so all of them must
 * be set before the first event arrives.
 */
package com.melrotec.persona.adapter;

import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;

import java.util.List;
import java.util.Map;

/**
 * Only getCount is given here, so subclasses supply getItem, getItemId and getView.
 */
public abstract class FirebaseListUpdateAdapter<T> extends BaseAdapter {

    /**
     * Key of the child added most recently, set on every onChildAdded, including children inserted
     * in the middle of the list.
     */
    public String lastChildKey;
    Class<T>itemClass;
    List<T>items;
    Map<String , T>itemsByKey;

    @Override
    public int getCount() {
        return items.size();
    }

    static class ItemsListener implements ChildEventListener {

        FirebaseListUpdateAdapter adapter;

        @Override
        public void onCancelled(FirebaseError error) { }

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

            Object item = dataSnapshot.getValue(adapter.itemClass);
            adapter.lastChildKey = dataSnapshot.getKey();

            adapter.itemsByKey.put(dataSnapshot.getKey(), item);

            // A null previousChildName puts the item first; otherwise it goes right after the item
            // stored under that key.
            if(previousChildName == null) {
                adapter.items.add(0, item);
            }
            else {

                Object previousItem = adapter.itemsByKey.get(previousChildName);
                // If previousChildName is not in the map, previousIndex is -1, so nextIndex is 0 and
                // the item lands at index 0.
                int previousIndex = adapter.items.indexOf(previousItem);
                // With items [A, B, C] and previousChildName the key of B, previousIndex is 1 and
                // nextIndex is 2, so the new item goes between B and C; with C's key nextIndex is
                // 3, equal to the size, and the item is appended.
                int nextIndex = previousIndex + 1;

                if(nextIndex == adapter.items.size()) {
                    adapter.items.add(item);
                } else {
                    adapter.items.add(nextIndex, item) ;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

            String key = dataSnapshot.getKey();
            // The new value replaces the old object at the same index, so the row keeps its place;
            // the key must already be in the map for indexOf to find a position.
            Object oldObject = adapter.itemsByKey.get(key);
            Object newObject =  dataSnapshot.getValue(adapter.itemClass);

            int index = adapter.items.indexOf(oldObject);

            adapter.items.set( index, newObject);
            adapter.itemsByKey.put(key, newObject);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            String key = dataSnapshot.getKey();
            Object oldObject = adapter.itemsByKey.get(key);
            Object newObject =  dataSnapshot.getValue(adapter.itemClass);

            // The item is taken out before the target index is worked out, so the position of the item
            // keyed by previousChildName is measured without it.
            int index = adapter.items.indexOf(oldObject);
            adapter.items.remove(index);
            adapter.itemsByKey.put(key, newObject);
            if(previousChildName == null) {
                adapter.items.add(0, newObject);
            }
            else {
                Object previousItem =  adapter.itemsByKey.get(previousChildName);
                int previousIndex = adapter.items.indexOf(previousItem);
                int nextIndex = previousIndex + 1;

                if(nextIndex == adapter.items.size()) {
                    adapter.items.add(newObject);
                } else {
                    adapter.items.add(nextIndex, newObject) ;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String key = dataSnapshot.getKey();
            Object oldItem = adapter.itemsByKey.get(key);
            // Removal is by object through equals rather than by index, and the key leaves the map
            // only after the list entry is gone.
            adapter.items.remove(oldItem);
            adapter.itemsByKey.remove(key);
            adapter.notifyDataSetChanged();
        }
    }
}
