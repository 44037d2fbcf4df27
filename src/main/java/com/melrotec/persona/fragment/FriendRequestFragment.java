/*
 * Lists the friend requests stored under users/<email with dots as commas>/friend_request/ for the
 * signed-in user. It is built like the friend list, but with no header rows and no item click
 * handler. onCreate reads the session email, encodes it locally and builds the reference.
 * onCreateView wires a FirendRequestAdapter, an observer that jumps to the last row, and a
 * .info/connected listener that drives the spinner and the status text. onDestroyView removes that
 * listener and detaches the adapter; the static helper classes read the fragment's listView and
 * adapter fields, which onCreateView sets first.
 */
package com.melrotec.persona.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.FirendRequestAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.widget.BaseFragment;
import com.melrotec.persona.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

public final class FriendRequestFragment extends BaseFragment {

    /**
     * Read from the session in onCreate; a null email would throw in encodeEmail's replace call.
     */
    private String userEmail;

    SessionManager sessionManager;
    /**
     * Points at this user's friend_request node; it is created once in onCreate and shared by
     * every view.
     */
    Firebase firebase;

    private ConnectionDetector connectionDetector;

    ObservableListView listView;

    FirendRequestAdapter adapter;

    private ValueEventListener connectedListener;

    /**
     * Android recreates fragments through this public no-argument constructor.
     */
    public FriendRequestFragment(){
    }

    // Firebase keys may not contain dots, so they are replaced by commas
    private String encodeEmail(String email) {
        String emailKoma = email.replace(".", ",");
        // Each call writes the encoded email to the debug log.
        Log.d("Email Koma : ", emailKoma);
        return emailKoma;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        HashMap<String, String> user = sessionManager.getUserDetails();
        userEmail = user.get("email");

        Firebase.setAndroidContext(getActivity());
        // The path joins FIREBASE_URL, "users/", the encoded email and "/friend_request/", after
        // the Android context has been set.
        firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + encodeEmail(userEmail) + "/friend_request/");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        final View view = inflater.inflate(R.layout.fragment_listview_official, container, false);
        final FragmentActivity activity = getActivity();
        final TextView statusText = (TextView) view.findViewById(R.id.status_text);
        final ProgressBarCircularIndetermininate progressBarCircularIndetermininate =(ProgressBarCircularIndetermininate) view.findViewById(R.id.progressBar);

        progressBarCircularIndetermininate.setVisibility(View.VISIBLE);

        LinearLayout connErro = (LinearLayout)view.findViewById(R.id.connErro);

        connectionDetector = new ConnectionDetector(getActivity());
        // The connection is checked once per view creation. Offline shows connErro and hides the
        // spinner; online hides connErro and leaves the spinner for the .info/connected listener
        // to settle.
        if(!connectionDetector.isConnected()){
            connErro.setVisibility(View.VISIBLE);
            progressBarCircularIndetermininate.setVisibility(View.GONE);
        }else{
            connErro.setVisibility(View.GONE);
            progressBarCircularIndetermininate.setVisibility(View.VISIBLE);
        }

            RobotoTextView mEmptyView = (RobotoTextView) view.findViewById(R.id.status_text);
            // No header rows are added here, so list positions match adapter rows; a top padding
            // of the toolbar's and tabs' height keeps the first row below them.
            listView = (ObservableListView) view.findViewById(R.id.scroll);
            // For example, a toolbar_height of 56 px and a tab_height of 48 px would give a top
            // padding of 104 px.
            listView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.toolbar_height)
                    + getResources().getDimensionPixelSize(R.dimen.tab_height), 0, 0);
            // With clipping off, rows scrolled up into the padding are still drawn, while the
            // first row still starts below the padding.
            listView.setClipToPadding(false);
            // The same status_text widget goes to the adapter here and, as statusText, to the
            // connection listener.
            adapter = new FirendRequestAdapter(firebase, R.layout.layout_request, getActivity(), userEmail, mEmptyView);

            listView.setAdapter(adapter);
            // On every data change the selection moves to the last adapter index. Because no
            // headers are added, that index is also the last list row.
            adapter.registerDataSetObserver(new SelectLastRowObserver(this));

        connectedListener = firebase.getRoot().child(".info/connected")
                .addValueEventListener(new ConnectedStateListener(this, progressBarCircularIndetermininate, statusText));

        // The initial position and scroll callbacks apply only when the activity implements
        // ObservableScrollViewCallbacks.
        if (activity instanceof ObservableScrollViewCallbacks) {
            final Bundle args = getArguments();
            if (args != null && args.containsKey("ARG_INITIAL_POSITION")) {
                final int initialPosition = args.getInt("ARG_INITIAL_POSITION", 0);
                ScrollUtils.addOnGlobalLayoutListener(listView, new InitialSelection(this, initialPosition));
            }
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Both listeners are added again with the next view
        firebase.getRoot().child(".info/connected").removeEventListener(connectedListener);
        // The adapter built in onCreateView is released; the next view gets a new one on the same
        // reference.
        adapter.detach();
        super.onDestroyView();
    }

    /**
     * Selects index getCount() - 1 on each change; with 3 requests it calls setSelection(2).
     */
    private static class SelectLastRowObserver extends DataSetObserver {

        final FriendRequestFragment fragment;

        SelectLastRowObserver (FriendRequestFragment fragment){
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
     * A true .info/connected value hides the spinner and shows the status text. A false value
     * shows the spinner and hides the text. onCancelled does nothing.
     */
    private static class ConnectedStateListener
        implements ValueEventListener
    {

        final FriendRequestFragment fragment;
        final TextView statusText;
        final ProgressBarCircularIndetermininate progressBar;

        @Override
        public void onCancelled(FirebaseError firebaseError)
        {
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot)
        {
            // The snapshot value is unboxed from Boolean, so it relies on a true or false value
            // arriving.
            boolean connected = (Boolean)dataSnapshot.getValue();
            if(connected)
            {
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
            } else
            {
                progressBar.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.INVISIBLE);
            }
        }

        ConnectedStateListener(FriendRequestFragment friendRequestFragment, ProgressBarCircularIndetermininate spinner, TextView statusTextView){
            fragment = friendRequestFragment;
            progressBar = spinner;
            statusText = statusTextView;
        }
    }

    /**
     * Applies the ARG_INITIAL_POSITION value as the list selection when it runs after layout.
     */
    private static class InitialSelection
        implements Runnable
    {

        final FriendRequestFragment fragment;
        final int position;

        @Override
        public void run()
        {
            fragment.listView.setSelection(position);
        }

        InitialSelection(FriendRequestFragment friendRequestFragment, int initialPosition)
        {
            fragment = friendRequestFragment;
            position = initialPosition;
        }
    }
}
