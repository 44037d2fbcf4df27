package com.melrotec.persona.adapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.object.FriendListObject;

import java.util.Map;

/**
 * Mirrors child events into friends and friendsByKey. Both must hold the same instances, since
 * positions are found with indexOf on the mapped value.
 */
class FriendListAdapter$2 implements ChildEventListener {

    final FriendListAdapter adapter;

    FriendListAdapter$2(FriendListAdapter adapter)
    {
        this.adapter = adapter;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

        FriendListObject listObject = new FriendListObject();
        // The child value must be a map. A missing field becomes null, and a non-string field
        // throws ClassCastException.
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        listObject.setChatIdFriend((String)value.get("chatIdFriend"));
        listObject.setEmailFriend((String)value.get("emailFriend"));
        listObject.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
        listObject.setUserNameFriend((String)value.get("userNameFriend"));


        adapter.friendsByKey.put(dataSnapshot.getKey(), listObject);
        // A null previousChildName puts the friend first; otherwise it goes right after the friend
        // stored under that name.
        if(previousChildName == null) {
            adapter.friends.add(0, listObject);
        }
        else {

            FriendListObject previousKey = adapter.friendsByKey.get(previousChildName);
            // An unknown previous key gives -1, so the friend lands at index 0.
            int previousIndex = adapter.friends.indexOf(previousKey);
            int nextIndex = previousIndex + 1;

            if(nextIndex == adapter.friends.size()) {
                adapter.friends.add(listObject);
            } else {
                adapter.friends.add(nextIndex, listObject) ;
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
        FriendListObject oldObject = adapter.friendsByKey.get(oKey);

        FriendListObject newObject =  new FriendListObject();
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        newObject.setChatIdFriend((String)value.get("chatIdFriend"));
        newObject.setEmailFriend((String)value.get("emailFriend"));
        newObject.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
        newObject.setUserNameFriend((String)value.get("userNameFriend"));

        // The key must be known: an unknown key gives index -1 and set throws.
        int index = adapter.friends.indexOf(oldObject);

        adapter.friends.set(index, newObject);
        adapter.friendsByKey.put(oKey, newObject);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        String oKey = dataSnapshot.getKey();
        FriendListObject oldObject = adapter.friendsByKey.get(oKey);
        FriendListObject newKey = new FriendListObject();
        Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
        newKey.setChatIdFriend((String)value.get("chatIdFriend"));
        newKey.setEmailFriend((String)value.get("emailFriend"));
        newKey.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
        newKey.setUserNameFriend((String)value.get("userNameFriend"));

        // The friend is removed first, so the target index is measured without it. With [A,B,C],
        // moving A after C: removing gives [B,C], C sits at 1, and A goes to index 2.
        int index = adapter.friends.indexOf(oldObject);
        adapter.friends.remove(index);
        adapter.friendsByKey.put(oKey, newKey);
        if(s == null) {
            adapter.friends.add(0, newKey);
        } else {

            FriendListObject previousKey = adapter.friendsByKey.get(s);
            int previousIndex = adapter.friends.indexOf(previousKey);
            int nextIndex = previousIndex + 1;

            if (nextIndex == adapter.friends.size()) {
                adapter.friends.add((FriendListObject)newKey);
            } else {
                adapter.friends.add(nextIndex, newKey);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        String oKey = dataSnapshot.getKey();
        FriendListObject oldItem = adapter.friendsByKey.get(oKey);
        // An unknown key yields null, and removing null leaves friends unchanged.
        adapter.friends.remove(oldItem);
        adapter.friendsByKey.remove(oKey);
        adapter.notifyDataSetChanged();
    }
}
