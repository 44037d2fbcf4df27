package com.melrotec.persona.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.firebase.client.Firebase;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.AnswerListAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.widget.BaseFragment;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

/**
 * Shows the user's last 50 answers from users/<uid>/answer/. A tap opens the chat and a long press
 * offers deletion.
 */
public class LastestFragment extends BaseFragment {

    Firebase answerRef;
    private AnswerListAdapter adapter;
    ObservableListView listView;
    String email;
    String username;
    private SessionManager sessionManager;

    Context context;

    private ConnectionDetector connectionDetector;

    // Set on long click so that the following item click does not open the chat
    Boolean itemLongPressed = false;

    /**
     * Writing null deletes users/<uid>/answer/<ID_Answer>. The dialog closes right after the write
     * is issued, without waiting for it to finish.
     */
    public void removeAnswer(String ID_Answer, Dialog dialog) {
        Firebase EventRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        EventRef.child(sessionManager.getUid()).child("answer").child(ID_Answer).setValue(null);
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        this.context = getActivity();

        // When not logged in, email and username stay null and are later passed on as null extras.
        if (sessionManager.isLoggedIn()) {
            HashMap<String, String> user = sessionManager.getUserDetails();
            email = user.get("email");
            username = user.get("Username");
        } else {
            sessionManager.logout();
        }


        // Answers are keyed by uid, while the friend lists are keyed by encoded email.
        answerRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + sessionManager.getUid() + "/answer/");
        Firebase.setAndroidContext(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

        final View view = inflater.inflate(R.layout.fragment_listview_official_latestanswer, container, false);
        final FragmentActivity activity = getActivity();
        LinearLayout connErro = (LinearLayout)view.findViewById(R.id.connErro);

        connectionDetector = new ConnectionDetector(getActivity());
        // Only the error panel is switched here; this layout has no spinner handling.
        if(!connectionDetector.isConnected()){
            connErro.setVisibility(View.VISIBLE);
        }

            listView = (ObservableListView) view.findViewById(R.id.scroll);
            // empty_text shows while the adapter has no rows.
            listView.setEmptyView(view.findViewById(R.id.empty_text));
            // The two headers take list positions 0 and 1, so adapter rows start at position 2.
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            adapter = new AnswerListAdapter(
                    answerRef.limitToLast(50), getActivity());

            listView.setAdapter(adapter);
            adapter.registerDataSetObserver(new LastestFragment$1(this));

            listView.setOnItemClickListener(new LastestFragment$2(this));

            // A long press sets itemLongPressed, which makes the item-click listener skip the next
            // tap.
            listView.setOnItemLongClickListener(new LastestFragment$3(this));

        if (activity instanceof ObservableScrollViewCallbacks) {
            final Bundle args = getArguments();
            if (args != null && args.containsKey("ARG_INITIAL_POSITION")) {
                final int initialPosition = args.getInt("ARG_INITIAL_POSITION", 0);
                ScrollUtils.addOnGlobalLayoutListener(listView, new LastestFragment$4(this, initialPosition));
            }
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // onCreateView listens again with a new adapter
        adapter.detach();
        super.onDestroyView();
    }
}
