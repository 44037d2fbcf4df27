package com.melrotec.persona.adapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.object.FriendRequestObject;

import java.util.Map;

/**
 * Keeps requests and requestsByKey in step with child events. Both must hold the same instances,
 * since positions are found with indexOf on the mapped value.
 */
class FirendRequestAdapter$3 implements ChildEventListener {

    final FirendRequestAdapter adapter;

    FirendRequestAdapter$3(FirendRequestAdapter adapter)
    {
        this.adapter = adapter;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

        FriendRequestObject request = new FriendRequestObject();
        // The child value must be a map. A missing field sets null, and a non-string field throws
        // ClassCastException.
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        request.setEmailFriend((String)value.get("emailFriend"));
        request.setPhotoProfile((String)value.get("photoProfile"));
        request.setUserName((String)value.get("userName"));


        adapter.requestsByKey.put(dataSnapshot.getKey(), request);
        // A null previousChildName puts the request first; otherwise it goes right after the
        // request stored under that name.
        if(previousChildName == null) {
            adapter.requests.add(0, request);
        }
        else {

            FriendRequestObject previousKey = adapter.requestsByKey.get(previousChildName);
            // indexOf matches by equals. An unknown previous key gives -1, so the request lands at
            // index 0.
            int previousIndex = adapter.requests.indexOf(previousKey);
            int nextIndex = previousIndex + 1;

            if(nextIndex == adapter.requests.size()) {
                adapter.requests.add(request);
            } else {
                adapter.requests.add(nextIndex, request) ;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(FirebaseError firebaseError) {
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        String oKey = dataSnapshot.getKey();
        FriendRequestObject oldObject = adapter.requestsByKey.get(oKey);

        FriendRequestObject newObject =  new FriendRequestObject();
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        newObject.setEmailFriend((String)value.get("emailFriend"));
        newObject.setPhotoProfile((String)value.get("photoProfile"));
        newObject.setUserName((String)value.get("userName"));

        // The key must be known: an unknown key gives index -1 and set throws.
        int index = adapter.requests.indexOf(oldObject);

        adapter.requests.set(index, newObject);
        adapter.requestsByKey.put(oKey, newObject);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        String oKey = dataSnapshot.getKey();
        FriendRequestObject oldObject = adapter.requestsByKey.get(oKey);
        FriendRequestObject newKey = new FriendRequestObject();
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        newKey.setEmailFriend((String)value.get("emailFriend"));
        newKey.setPhotoProfile((String)value.get("photoProfile"));
        newKey.setUserName((String)value.get("userName"));

        // The old entry is removed first, so the target index is measured in the list without the
        // moved request.
        int index = adapter.requests.indexOf(oldObject);
        adapter.requests.remove(index);
        adapter.requestsByKey.put(oKey, newKey);
        if(s == null) {
            adapter.requests.add(0, newKey);
        } else {

            FriendRequestObject previousKey = adapter.requestsByKey.get(s);
            int previousIndex = adapter.requests.indexOf(previousKey);
            int nextIndex = previousIndex + 1;

            if (nextIndex == adapter.requests.size()) {
                adapter.requests.add((FriendRequestObject)newKey);
            } else {
                adapter.requests.add(nextIndex, newKey);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        String oKey = dataSnapshot.getKey();
        FriendRequestObject oldItem = adapter.requestsByKey.get(oKey);
        // An unknown key yields null, and removing null leaves requests unchanged.
        adapter.requests.remove(oldItem);
        adapter.requestsByKey.remove(oKey);
        adapter.notifyDataSetChanged();
    }
}
