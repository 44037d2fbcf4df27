/*
 * Shows up to the last 50 answers stored under users/<session uid>/answer/. Tapping a row opens
 * the matching chat, and a long press offers a delete dialog. onCreate reads the session and
 * builds the answer reference from the uid. onCreateView attaches an AnswerListAdapter to a
 * limited query and installs the click and long-click listeners. Those two listeners share the
 * itemLongPressed flag, so the click that follows a long press on an answer row only resets it;
 * deleting goes through removeAnswer, which writes null to that answer's node.
 */
package com.melrotec.persona.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ActivityActivity;
import com.melrotec.persona.activity.ChatActivity;
import com.melrotec.persona.activity.ChatPublicActivity;
import com.melrotec.persona.adapter.AnswerListAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ButtonFlat;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.BaseFragment;
import com.melrotec.persona.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

public class LastestFragment extends BaseFragment {

    /**
     * Points at users/<uid>/answer/; the adapter receives only its limitToLast(50) query.
     */
    Firebase answerRef;
    private AnswerListAdapter adapter;
    ObservableListView listView;
    /**
     * The email and Username from the session. They stay null when no one is logged in, and they
     * are sent to the chat as the starting user's details.
     */
    String email;
    String username;
    private SessionManager sessionManager;

    /**
     * The hosting activity, kept so the long-click listener can build the delete Dialog.
     */
    Context context;

    private ConnectionDetector connectionDetector;

    // Set on long click so that the following item click does not open the chat
    Boolean itemLongPressed = false;

    /**
     * Setting the value to null removes users/<uid>/answer/<ID_Answer> in Firebase. The write is
     * started without waiting for its result, and the dialog is dismissed right away.
     */
    public void removeAnswer(String ID_Answer, Dialog dialog) {
        Firebase usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        usersRef.child(sessionManager.getUid()).child("answer").child(ID_Answer).setValue(null);
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        this.context = getActivity();

        // For a logged-out session logout() runs instead, leaving email and username null; the
        // reference below is still built from getUid().
        if (sessionManager.isLoggedIn()) {
            HashMap<String, String> user = sessionManager.getUserDetails();
            email = user.get("email");
            username = user.get("Username");
        } else {
            sessionManager.logout();
        }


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
        // Only the offline case is set here: connErro is shown, and otherwise it keeps the
        // visibility the layout gives it.
        if(!connectionDetector.isConnected()){
            connErro.setVisibility(View.VISIBLE);
        }

            listView = (ObservableListView) view.findViewById(R.id.scroll);
            // The ListView shows empty_text while the adapter holds no answers.
            listView.setEmptyView(view.findViewById(R.id.empty_text));
            // The two drawer_header rows take list positions 0 and 1, which AnswerClickListener
            // skips.
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            listView.addHeaderView(inflater.inflate(R.layout.drawer_header, null));
            // limitToLast(50) keeps only the last 50 children in the query's order, so any older
            // answers are not shown.
            adapter = new AnswerListAdapter(
                    answerRef.limitToLast(50), getActivity());

            listView.setAdapter(adapter);
            // This observer only forwards to the base class, so data changes move no selection
            // here, unlike the friend lists.
            adapter.registerDataSetObserver(new DataChangeObserver(this));

            listView.setOnItemClickListener(new AnswerClickListener(this));

            listView.setOnItemLongClickListener(new AnswerLongClickListener(this));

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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // onCreateView listens again with a new adapter
        adapter.detach();
        super.onDestroyView();
    }

    private static class DataChangeObserver extends DataSetObserver {

        final LastestFragment fragment;

        DataChangeObserver (LastestFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onChanged()
        {
            super.onChanged();
        }
    }

    /**
     * Starts ChatPublicActivity when the row's chatTypeSP text is exactly "Public", and
     * ChatActivity otherwise, copying the row's text fields into extras.
     */
    private static class AnswerClickListener
        implements AdapterView.OnItemClickListener
    {

        final LastestFragment fragment;

        AnswerClickListener(LastestFragment lastestFragment)
        {
            fragment = lastestFragment;
        }

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
            // Positions 0 and 1 are the drawer_header rows, and taps on them are ignored.
            if(position > 1)
            {
                if(!fragment.itemLongPressed)
                {
                    Intent intent;
                    // Any other text, the empty string included, opens ChatActivity.
                    if(((TextView)view.findViewById(R.id.chatTypeSP)).getText().toString().equals("Public"))
                        intent = new Intent(fragment.getActivity(), ChatPublicActivity.class);
                    else
                        intent = new Intent(fragment.getActivity(), ChatActivity.class);
                    intent.putExtra("Id_Question", ((TextView)view.findViewById(R.id.textQuesIDSP)).getText().toString());
                    intent.putExtra("Id_Channel", ((TextView)view.findViewById(R.id.idChannelSP)).getText().toString());
                    intent.putExtra("Id_Chat", ((TextView)view.findViewById(R.id.id_chatSP)).getText().toString());
                    // Unlike the friend list, the email is passed exactly as the row shows it,
                    // without encodeEmail.
                    intent.putExtra("EmailUserFriend", ((TextView)view.findViewById(R.id.emailUserSP)).getText().toString());
                    intent.putExtra("UserNameFriend", ((RobotoTextView)view.findViewById(R.id.userNameSP)).getText().toString());
                    intent.putExtra("Gender", ((TextView)view.findViewById(R.id.genderSP)).getText().toString());
                    intent.putExtra("TextQuestion", ((TextView)view.findViewById(R.id.questionTextSP)).getText().toString());
                    // The receiving screen gets "class com.melrotec.persona.activity.ActivityActivity".
                    intent.putExtra("From", ActivityActivity.class.toString());
                    // The session user's own name and email go along as the INI extras; both are
                    // null for a logged-out session.
                    intent.putExtra("UserNameINI", fragment.username);
                    intent.putExtra("EmailUserINI", fragment.email);
                    fragment.startActivity(intent);
                    // Transition.apply runs on the activity right after startActivity.
                    Transition.apply(fragment.getActivity());
                }
                // The reset runs for every tap below the headers, so only the single click that
                // follows a long press is passed over.
                fragment.itemLongPressed = false;
            }
        }
    }

    /**
     * Marks itemLongPressed and opens a title-less delete dialog for the pressed row.
     */
    private static class AnswerLongClickListener
        implements AdapterView.OnItemLongClickListener
    {

        final LastestFragment fragment;

        AnswerLongClickListener(LastestFragment lastestFragment)
        {
            fragment = lastestFragment;
        }

        @Override
        public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
        {
            fragment.itemLongPressed = true;
            // The view is captured now, but its text is read only when the delete button is
            // pressed.
            TextView questionIdView = (TextView)view.findViewById(R.id.textQuesIDSP);
            Dialog dialog = new Dialog(fragment.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete);
            // The delete action is bound to the but_cnlvoto button of dialog_delete.
            ButtonFlat deleteButton = (ButtonFlat)dialog.findViewById(R.id.but_cnlvoto);
            deleteButton.setOnClickListener(new DeleteClickListener(this, questionIdView, dialog));
            dialog.show();
            // Returning false leaves the long press unconsumed, so the list can still deliver an
            // item click when the finger lifts. That click sees itemLongPressed, opens nothing and
            // clears the flag.
            return false;
        }

    }

    /**
     * Holds the long-click listener only to reach its fragment's removeAnswer.
     */
    private static class DeleteClickListener
        implements View.OnClickListener
    {

        final AnswerLongClickListener owner;
        final TextView textView;
        final Dialog dialog;

        @Override
        public void onClick(View v)
        {
            // The answer key is read from the row's textQuesIDSP text when the button is pressed,
            // and then the dialog is closed.
            owner.fragment.removeAnswer(textView.getText().toString(), dialog);
        }

        DeleteClickListener(AnswerLongClickListener listener, TextView questionIdView, Dialog deleteDialog){
            owner = listener;
            textView = questionIdView;
            dialog = deleteDialog;
        }
    }

    /**
     * Applies the ARG_INITIAL_POSITION value as the list selection when it runs after layout.
     */
    private static class InitialSelection
        implements Runnable
    {

        final LastestFragment fragment;
        final int position;

        @Override
        public void run()
        {
            fragment.listView.setSelection(position);
        }

        InitialSelection(LastestFragment lastestFragment, int initialPosition)
        {
            fragment = lastestFragment;
            position = initialPosition;
        }
    }
}
