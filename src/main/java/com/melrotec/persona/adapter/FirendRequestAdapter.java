/*
 * Lists the signed-in user's incoming friend requests from a Firebase query, with Accept and
 * Decline buttons on each row. The constructor opens references to the user's friend and
 * friend_request nodes under the encoded user id, loads the session's user details and registers
 * RequestsListener, which keeps requests and requestsByKey in step with the query's children. Rows
 * are shown in reverse list order. Accept writes a FriendListObject into both users' friend lists
 * sharing one pushed chat-room key and then deletes the request, while Decline only deletes it.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.FriendListObject;
import com.melrotec.persona.object.FriendRequestObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirendRequestAdapter extends BaseAdapter {
    Firebase friendRef, otherFriendRef, friendRequestRef;
    public List<FriendRequestObject> requests;

    private LayoutInflater inflater;
    Activity activity;
    private int layoutId;
    private FriendRequestObject emptyObject;
    Map<String, FriendRequestObject> requestsByKey;
    private ChildEventListener childListener;
    private Query query;

    HashMap<String,String> userDetails ;
    private SessionManager session;
    private TextView messageView;

    public FirendRequestAdapter(Query aQuery, int aLayout, Activity anActivity,String userId,TextView message_view) {
        // setAndroidContext has to run before the Firebase references below are built.
        Firebase.setAndroidContext(anActivity);
        friendRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(userId) +"/friend/");
        friendRequestRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(userId) +"/friend_request/");

        session = new SessionManager(anActivity);
        // userDetails supplies the Username and email values that Accept writes into the other
        // user's friend list.
        userDetails = session.getUserDetails();

        activity = anActivity;
        messageView = message_view;
        query = aQuery;

        emptyObject = new FriendRequestObject();

        layoutId = aLayout;
        inflater = activity.getLayoutInflater();
        requests = new ArrayList<FriendRequestObject>();
        requestsByKey = new HashMap< String, FriendRequestObject>();
        // Listening starts last, after requests and requestsByKey exist, since every event writes
        // into both.
        listenForRequests(query);


    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        query.removeEventListener(childListener);
    }

    public void listenForRequests(Query aQuery) {
        // The returned listener is kept so detach can remove it; detach removes it from the query
        // given to the constructor.
        childListener = aQuery.addChildEventListener(new RequestsListener(this));
    }




    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are read back to front: with three requests, position 0 returns index 2, the last
        // entry in the list.
        return requests.get(requests.size() - 1 - i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it shifts whenever requests are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        if(view == null) {
            // Only a missing view is inflated; a recycled row is rebound, and its buttons get
            // fresh listeners on each call.
            view = inflater.inflate(layoutId, viewGroup, false);

        }
        FriendRequestObject request = requests.get(getCount() -1 -i);
        RobotoTextView nameView = (RobotoTextView) view.findViewById(R.id.textview_name);
        TextView emailView = (TextView) view.findViewById(R.id.email);
        nameView.setText(request.getUserName());
        emailView.setText(request.getEmailFriend());
        // The click listeners hold the row's TextViews and read their text at click time, so a
        // recycled row acts on the request it currently shows.
        AcceptClickListener accept = new AcceptClickListener();
        accept.adapter = this;
        accept.nameView = nameView;
        accept.emailView = emailView;
        view.findViewById(R.id.accept).setOnClickListener(accept);
        DeclineClickListener decline = new DeclineClickListener();
        decline.adapter = this;
        decline.emailView = emailView;
        view.findViewById(R.id.decline).setOnClickListener(decline);

        return view;
    }

    private static class AcceptClickListener implements View.OnClickListener {

        TextView emailView;
        RobotoTextView nameView;
        FirendRequestAdapter adapter;

        @Override
        public void onClick(View view) {
            // push only creates a new unique key; that key becomes the chat-room id shared by both
            // friend entries, and nothing is written at chatRoomRef itself.
            Firebase chatRoomRef = adapter.friendRef.push();
            String keyRoomChat = chatRoomRef.getKey();
            // The requester's friend node is found from the encoded email shown in the row.
            adapter.otherFriendRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(emailView.getText().toString()) + "/friend/");

            // Each side gets an entry naming the other: this user's list stores the requester from
            // the row, and the requester's list stores this user from the session.
            adapter.friendRef.push().setValue(new FriendListObject("Photo", nameView.getText().toString(), emailView.getText().toString(),keyRoomChat));
            adapter.otherFriendRef.push().setValue(new FriendListObject("Photo", adapter.userDetails.get("Username"), adapter.userDetails.get("email"),keyRoomChat));

            // Writing null deletes the request keyed by the encoded email, and the listener's
            // onChildRemoved then drops the row.
            adapter.friendRequestRef.child(ApplicationConstants.encodeKey(emailView.getText().toString())).setValue(null);
        }
    }

    private static class DeclineClickListener implements View.OnClickListener {

        TextView emailView;
        FirendRequestAdapter adapter;

        @Override
        public void onClick(View view) {
            // Declining writes nothing to either friend list.
            Toast.makeText(adapter.activity, "Cancel Request", Toast.LENGTH_LONG).show();
            // Writing null removes the request stored under the encoded email, as accept does.
            adapter.friendRequestRef.child(ApplicationConstants.encodeKey(emailView.getText().toString())).setValue(null);
        }
    }

    private static class RequestsListener implements ChildEventListener {

        final FirendRequestAdapter adapter;

        RequestsListener(FirendRequestAdapter adapter)
        {
            this.adapter = adapter;

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

            FriendRequestObject request = new FriendRequestObject();
            // The value must be a map holding emailFriend, photoProfile and userName; a child
            // whose value is not a map makes the cast throw, and a missing field leaves that
            // property null.
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            request.setEmailFriend((String)value.get("emailFriend"));
            request.setPhotoProfile((String)value.get("photoProfile"));
            request.setUserName((String)value.get("userName"));


            adapter.requestsByKey.put(dataSnapshot.getKey(), request);
            // previousChildName names the sibling just before this child in the query's order, so
            // the request goes right after it, or first when it is null.
            if(previousChildName == null) {
                adapter.requests.add(0, request);
            }
            else {

                FriendRequestObject previousRequest = adapter.requestsByKey.get(previousChildName);
                int previousIndex = adapter.requests.indexOf(previousRequest);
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
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            // The changed request takes the old object's index, so its row stays in place.
            FriendRequestObject oldObject = adapter.requestsByKey.get(key);

            FriendRequestObject newObject =  new FriendRequestObject();
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            newObject.setEmailFriend((String)value.get("emailFriend"));
            newObject.setPhotoProfile((String)value.get("photoProfile"));
            newObject.setUserName((String)value.get("userName"));

            int index = adapter.requests.indexOf(oldObject);

            adapter.requests.set(index, newObject);
            adapter.requestsByKey.put(key, newObject);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            FriendRequestObject oldObject = adapter.requestsByKey.get(key);
            FriendRequestObject newObject = new FriendRequestObject();
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            newObject.setEmailFriend((String)value.get("emailFriend"));
            newObject.setPhotoProfile((String)value.get("photoProfile"));
            newObject.setUserName((String)value.get("userName"));

            int index = adapter.requests.indexOf(oldObject);
            // The old entry is removed before the target index is computed, so the index of the
            // preceding request is measured without it.
            adapter.requests.remove(index);
            adapter.requestsByKey.put(key, newObject);
            if(previousChildName == null) {
                adapter.requests.add(0, newObject);
            } else {

                FriendRequestObject previousRequest = adapter.requestsByKey.get(previousChildName);
                int previousIndex = adapter.requests.indexOf(previousRequest);
                int nextIndex = previousIndex + 1;

                if (nextIndex == adapter.requests.size()) {
                    adapter.requests.add(newObject);
                } else {
                    adapter.requests.add(nextIndex, newObject);
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String key = dataSnapshot.getKey();
            FriendRequestObject oldItem = adapter.requestsByKey.get(key);
            // Removal matches the stored object by equals, and the key is dropped from the map
            // afterwards.
            adapter.requests.remove(oldItem);
            adapter.requestsByKey.remove(key);
            adapter.notifyDataSetChanged();
        }
    }
}
