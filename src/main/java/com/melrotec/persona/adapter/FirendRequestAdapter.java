package com.melrotec.persona.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.Firebase;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.FriendRequestObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over the requests delivered to the given query. Rows are read from the end of requests,
 * so the last request received is shown first.
 */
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
        // The Android context has to be set before any Firebase reference below is built.
        Firebase.setAndroidContext(anActivity);
        // userId goes through encodeKey before it is used as a path segment.
        friendRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(userId) +"/friend/");
        friendRequestRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeKey(userId) +"/friend_request/");

        session = new SessionManager(anActivity);
        userDetails = session.getUserDetails();

        activity = anActivity;
        messageView = message_view;
        query = aQuery;

        emptyObject = new FriendRequestObject();

        layoutId = aLayout;
        inflater = activity.getLayoutInflater();
        requests = new ArrayList<FriendRequestObject>();
        requestsByKey = new HashMap< String, FriendRequestObject>();
        // The listener is attached last, once both collections exist, because its callbacks write
        // into them.
        listenForRequests(query);


    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        query.removeEventListener(childListener);
    }

    public void listenForRequests(Query aQuery) {
        childListener = aQuery.addChildEventListener(new FirendRequestAdapter$3(this));
    }




    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions count from the end: with 3 requests, position 0 returns requests.get(2).
        return requests.get(requests.size() - 1 - i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position and does not follow a request when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // A given row is reused; a new one is inflated only when none is passed in.
        if(view == null) {
            view = inflater.inflate(layoutId, viewGroup, false);

        }
        FriendRequestObject request = requests.get(getCount() -1 -i);
        RobotoTextView nameView = (RobotoTextView) view.findViewById(R.id.textview_name);
        TextView emailView = (TextView) view.findViewById(R.id.email);
        nameView.setText(request.getUserName());
        emailView.setText(request.getEmailFriend());
        FirendRequestAdapter$1 accept = new FirendRequestAdapter$1();
        accept.adapter = this;
        accept.nameView = nameView;
        accept.emailView = emailView;
        view.findViewById(R.id.accept).setOnClickListener(accept);
        FirendRequestAdapter$2 decline = new FirendRequestAdapter$2();
        decline.adapter = this;
        decline.emailView = emailView;
        view.findViewById(R.id.decline).setOnClickListener(decline);

        return view;
    }
}
