package com.melrotec.persona.adapter;

import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;

import java.util.List;
import java.util.Map;

/**
 * Abstract: subclasses still have to provide getItem, getItemId and getView.
 */
public abstract class FirebaseListUpdateAdapter<T> extends BaseAdapter {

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
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {

            // The same instance goes into both items and itemsByKey, because every later position
            // lookup runs indexOf on the value from the map.
            Object oKey = dataSnapshot.getValue(adapter.itemClass);
            adapter.lastChildKey = dataSnapshot.getKey();

            adapter.itemsByKey.put(dataSnapshot.getKey(), oKey);

            // A null s puts the item first; otherwise it goes right after the item stored under key s.
            if(s == null) {
                adapter.items.add(0, oKey);
            }
            else {

                Object previousKey = adapter.itemsByKey.get(s);
                // If s is not in the map, previousIndex is -1, so nextIndex is 0 and the item lands at
                // index 0.
                int previousIndex = adapter.items.indexOf(previousKey);
                int nextIndex = previousIndex + 1;

                if(nextIndex == adapter.items.size()) {
                    adapter.items.add(oKey);
                } else {
                    adapter.items.add(nextIndex, oKey) ;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String  s) {

            String oKey = dataSnapshot.getKey();
            Object oldObject = adapter.itemsByKey.get(oKey);
            Object newKey =  dataSnapshot.getValue(adapter.itemClass);

            // The key must already be present: for an unknown key indexOf gives -1 and set throws.
            int index = adapter.items.indexOf(oldObject);

            adapter.items.set( index, newKey);
            adapter.itemsByKey.put(oKey, newKey);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            String oKey = dataSnapshot.getKey();
            Object oldObject = adapter.itemsByKey.get(oKey);
            Object newKey =  dataSnapshot.getValue(adapter.itemClass);

            // The item is taken out before the target index is worked out, so the position of the item
            // keyed by s is measured without it.
            int index = adapter.items.indexOf(oldObject);
            adapter.items.remove(index);
            adapter.itemsByKey.put(oKey, newKey);
            if(s == null) {
                adapter.items.add(0, newKey);
            }
            else {
                Object previousKey =  adapter.itemsByKey.get(s);
                int previousIndex = adapter.items.indexOf(previousKey);
                int nextIndex = previousIndex + 1;

                if(nextIndex == adapter.items.size()) {
                    adapter.items.add(newKey);
                } else {
                    adapter.items.add(nextIndex, newKey) ;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String oKey = dataSnapshot.getKey();
            Object oldItem = adapter.itemsByKey.get(oKey);
            // An unknown key gives null, and removing null leaves items as they were.
            adapter.items.remove(oldItem);
            adapter.itemsByKey.remove(oKey);
            adapter.notifyDataSetChanged();
        }
    }
}
