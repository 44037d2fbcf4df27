/*
 * Shows the signed-in user's friends from the Firebase node users/<encoded email>/friend/ in a
 * scrolling list, and opens a chat with the friend whose row is tapped. onCreate reads the email
 * from the session and builds the Firebase reference. onCreateView builds the list, a
 * FriendListAdapter on that reference, and a listener on the database's .info/connected flag that
 * toggles the spinner. onDestroyView removes that listener and detaches the adapter. The small
 * static classes keep a reference back to the fragment and read its listView and adapter fields,
 * so onCreateView must set those fields before any of these classes runs.
 */
package com.melrotec.persona.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ChatActivity;
import com.melrotec.persona.activity.FriendActivity;
import com.melrotec.persona.adapter.FriendListAdapter;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.widget.BaseFragment;
import com.melrotec.persona.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

public final class FriendFragment extends BaseFragment {

    /**
     * Read from the session's user details under the key "email"; it names the Firebase node and
     * is also given to the adapter.
     */
    private String userEmail;

    /**
     * Made once in onCreate and reused by every view the fragment creates, so the listeners added
     * on it or its root are removed again in onDestroyView.
     */
    Firebase firebase;
    SessionManager sessionManager;

    FriendListAdapter adapter;

    private ConnectionDetector connectionDetector;

    ObservableListView listView;
    private ValueEventListener connectedListener;

    /**
     * Android recreates fragments through this public no-argument constructor, so the fragment's
     * state comes from the session and the arguments, not from constructor parameters.
     */
    public FriendFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        HashMap<String, String> user = sessionManager.getUserDetails();
        userEmail = user.get("email");

        // The Android context is set before the first Firebase reference is built.
        Firebase.setAndroidContext(getActivity());
        // With an email key K the path is FIREBASE_URL + "users/K/friend/". The key form comes
        // from ApplicationConstants.encodeEmail, which also prepares the email that the chat
        // screen receives.
        firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeEmail(userEmail) + "/friend/");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        final View view = inflater.inflate(R.layout.fragment_listview_official, container, false);
        final FragmentActivity activity = getActivity();

        final TextView statusText = (TextView) view.findViewById(R.id.status_text);
        final ProgressBarCircularIndetermininate progressBarCircularIndetermininate = (ProgressBarCircularIndetermininate) view.findViewById(R.id.progressBar);
        progressBarCircularIndetermininate.setVisibility(View.VISIBLE);
        LinearLayout connErro = (LinearLayout) view.findViewById(R.id.connErro);

        connectionDetector = new ConnectionDetector(getActivity());
        // The detector is asked once per view creation. Offline shows the connErro layout and
        // hides the spinner. Online hides the layout and keeps the spinner until the
        // .info/connected listener reports a connection.
        if (!connectionDetector.isConnected())
        {
            connErro.setVisibility(View.VISIBLE);
            progressBarCircularIndetermininate.setVisibility(View.GONE);
        }
        else
        {
            connErro.setVisibility(View.GONE);
            progressBarCircularIndetermininate.setVisibility(View.VISIBLE);
        }

            listView = (ObservableListView) view.findViewById(R.id.scroll);
            // Two drawer_header rows are added before setAdapter, leaving blank space at the top
            // of the list. They take list positions 0 and 1, so a friend's list position is two
            // more than its adapter index.
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            // This is the same status_text widget as statusText, so both the adapter and the
            // connection listener are given it.
            RobotoTextView mEmptyView = (RobotoTextView) view.findViewById(R.id.status_text);

            adapter = new FriendListAdapter(firebase, R.layout.layout_friend, getActivity(), userEmail, mEmptyView);
            listView.setAdapter(adapter);

            adapter.registerDataSetObserver(new SelectLastRowObserver(this));

            // Setup listener
            connectedListener = firebase.getRoot().child(".info/connected")
                    .addValueEventListener(new ConnectedStateListener(this, progressBarCircularIndetermininate, statusText));

            // Taps start ChatActivity with extras read from the tapped row's views.
            listView.setOnItemClickListener(new FriendClickListener(this));

        // Scroll callbacks and the initial position apply only when the hosting activity
        // implements ObservableScrollViewCallbacks; otherwise the list scrolls without reporting
        // to the activity.
        if (activity instanceof ObservableScrollViewCallbacks) {
            final Bundle args = getArguments();
            if (args != null && args.containsKey("ARG_INITIAL_POSITION")) {
                final int initialPosition = args.getInt("ARG_INITIAL_POSITION", 0);
                // The position is applied after the list has been laid out. Without the
                // ARG_INITIAL_POSITION key, no initial selection is made.
                ScrollUtils.addOnGlobalLayoutListener(listView, new InitialSelection(this, initialPosition));
            }
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // This detaches the listeners that onCreateView adds again with the next view, the
        // connection one from the same .info/connected path.
        firebase.getRoot().child(".info/connected").removeEventListener(connectedListener);
        // The adapter is released here, and onCreateView builds a fresh one from the same
        // reference.
        adapter.detach();
        super.onDestroyView();
    }

    /**
     * Selects the last adapter index whenever the adapter reports changed data; with 5 friends it
     * calls setSelection(4).
     */
    private static class SelectLastRowObserver extends DataSetObserver {

        final FriendFragment fragment;

        SelectLastRowObserver (FriendFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onChanged()
        {
            super.onChanged();
            fragment.listView.setSelection(fragment.adapter.getCount() - 1);
        }
    }

    /**
     * Follows Firebase's .info/connected flag. A true value hides the spinner and a false value
     * shows it, while the status text is set invisible in both cases. onCancelled does nothing.
     */
    private static class ConnectedStateListener
        implements ValueEventListener
    {

        final FriendFragment fragment;
        final TextView statusText;
        final ProgressBarCircularIndetermininate progressBar;

        @Override
        public void onCancelled(FirebaseError firebaseError)
        {
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot)
        {
            // The snapshot value is unboxed from Boolean, so this relies on .info/connected
            // delivering true or false.
            boolean connected = (Boolean)dataSnapshot.getValue();
            if(connected)
            {
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
            } else
            {
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.INVISIBLE);
            }
        }

        ConnectedStateListener(FriendFragment friendFragment, ProgressBarCircularIndetermininate spinner, TextView statusTextView)
        {
            fragment = friendFragment;
            progressBar = spinner;
            statusText = statusTextView;
        }
    }

    private static class FriendClickListener
        implements AdapterView.OnItemClickListener
    {

        final FriendFragment fragment;

        FriendClickListener(FriendFragment friendFragment)
        {
            fragment = friendFragment;
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
            // The extras are read from the tapped row's own TextViews, so the row layout must contain
            // chatIdRoom, email and textview_name, as FriendListAdapter fills them.
            Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
            // Id_Chat and Id_Question both carry the row's chatIdRoom text.
            intent.putExtra("Id_Chat", ((TextView)view.findViewById(R.id.chatIdRoom)).getText().toString());
            intent.putExtra("Id_Question", ((TextView)view.findViewById(R.id.chatIdRoom)).getText().toString());
            // The chat keys the friend's nodes by it, and a Firebase key may not hold the email's dots.
            intent.putExtra("EmailUserFriend", ApplicationConstants.encodeEmail(((TextView)view.findViewById(R.id.email)).getText().toString()));
            intent.putExtra("UserNameFriend", ((TextView)view.findViewById(R.id.textview_name)).getText().toString());
            // Class.toString gives "class com.melrotec.persona.activity.FriendActivity", and that whole
            // string is what the chat screen receives.
            intent.putExtra("From", FriendActivity.class.toString());
            fragment.startActivity(intent);
        }
    }

    /**
     * Sets the list selection to the ARG_INITIAL_POSITION value once it is run after layout; the
     * fragment reference gives it access to listView.
     */
    private static class InitialSelection
        implements Runnable
    {

        final FriendFragment fragment;
        final int position;

        @Override
        public void run()
        {
            fragment.listView.setSelection(position);
        }

        InitialSelection(FriendFragment friendFragment, int initialPosition)
        {
            fragment = friendFragment;
            position = initialPosition;
        }
    }
}
