/*
 * Fills the list from a MyQuestionListAdapter on the signed-in user's question list, under two
 * header rows, with an empty view shown when there are no questions. A row tap reads the
 * question's fields back out of that row's text views and starts ListAnswerActivity with them,
 * plus the current user's name and email. When the hosting activity takes scroll callbacks, the
 * list reports its scrolling to it and, if an initial position was passed, jumps there after the
 * first layout. onDestroyView detaches the adapter.
 */
package com.melrotec.persona.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListAnswerActivity;
import com.melrotec.persona.adapter.MyQuestionListAdapter;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.BaseFragment;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

/**
 * MY SHARES: the user's own questions from users/<uid>/list_id_question/, newest first. A tap
 * opens the answers to that question.
 */
public class MySharesFragment extends BaseFragment {

    ObservableListView listView;
    private MyQuestionListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_myshares, container, false);
        final FragmentActivity activity = getActivity();
        SessionManager sessionManager = new SessionManager(activity);
        // Read once and final so the click listener can use the user's name and email later.
        final HashMap<String, String> user = sessionManager.getUserDetails();
        // Set before the Firebase reference below is created.
        Firebase.setAndroidContext(activity);

        listView = (ObservableListView) view.findViewById(R.id.scroll);
        listView.setEmptyView(view.findViewById(R.id.empty_text));
        // Two spacer rows under the header, as on the LATEST page; they take no clicks.
        listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null), null, false);
        listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null), null, false);
        // Keyed by uid, the same path InsertQuestionActivity writes each new question to.
        adapter = new MyQuestionListAdapter(new Firebase(ApplicationConstants.FIREBASE_URL + "users/"
                + sessionManager.getUid() + "/list_id_question/"), R.layout.item_myshares, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Intent intent = new Intent(activity, ListAnswerActivity.class);
                // Values come from the tapped row's own views, so the two header rows counted in
                // position do not matter.
                intent.putExtra("Id_Question", ((TextView) row.findViewById(R.id.txtIdQuestion)).getText().toString());
                // Id_Chat carries the four-letter string null, not a null reference.
                intent.putExtra("Id_Chat", "null");
                intent.putExtra("EmailUserFriend", ((TextView) row.findViewById(R.id.txtEmailQuestion)).getText().toString());
                intent.putExtra("UserNameFriend", ((TextView) row.findViewById(R.id.txtUserName)).getText().toString());
                intent.putExtra("Gender", ((TextView) row.findViewById(R.id.txtGenderQuestion)).getText().toString());
                intent.putExtra("TextQuestion", ((TextView) row.findViewById(R.id.txtQuestion)).getText().toString());
                intent.putExtra("UserNameINI", user.get("Username"));
                // The email comes from the session's user details, while the list path above uses
                // the uid.
                intent.putExtra("EmailUserINI", user.get("email"));
                startActivity(intent);
                Transition.apply(activity);
            }
        });

        if (activity instanceof ObservableScrollViewCallbacks) {
            Bundle args = getArguments();
            if (args != null && args.containsKey("ARG_INITIAL_POSITION")) {
                final int initialPosition = args.getInt("ARG_INITIAL_POSITION", 0);
                // Deferred until the list has been laid out, so the selection lands on a measured
                // list.
                ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(initialPosition);
                    }
                });
            }
            // Set whether or not an initial position was passed, so the activity always gets this
            // list's scrolling.
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // onCreateView listens again with a new adapter
        adapter.detach();
        super.onDestroyView();
    }
}
