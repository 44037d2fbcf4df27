/*
 * Shows the signed-in user's notifications, read from users/<uid>/notification_menu in Firebase,
 * and opens a chat screen when one is tapped. onCreate reads the session, sets up the toolbar and
 * the database reference, and then calls loadNotifications. That method reads the node once and
 * either hands the reference to a NotificationAdapter or shows the empty-state text. The
 * hasNotifications flag set by that read decides whether the clear menu action offers a confirm
 * dialog, and the adapter built there is detached in onDestroy. Row clicks are wired in onResume
 * and pass the row's hidden text fields on as intent extras.
 */
package com.melrotec.persona.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.feedback.prompt.FeedbackPrompt;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.adapter.NotificationAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;

import id.ligadigital.ActivityTracker;

import java.util.HashMap;

public class ListNotificationsActivity extends ActionBarActivity {

    ListView listView;
    NotificationAdapter adapter;
    /**
     * Created in onCreate with appCode, then paused and resumed along with this screen's
     * lifecycle.
     */
    public ActivityTracker helper;
    String email;
    String username;
    TextView emptyText;
    private SessionManager session;
    ProgressBarCircularIndetermininate progressBar;
    Firebase notificationsRef;
    /**
     * Set only by the read in loadNotifications, so it stays false until that read reports data.
     */
    Boolean hasNotifications = false;
    private RobotoTextView titleView;
    private Toolbar toolbar;
    public  String appCode = "26";


    /**
     * Reads the notification node once to choose between the list and the empty state. The adapter
     * is given the same reference, the progress bar and the empty text.
     */
    private void loadNotifications() {
        notificationsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null value means the node is missing or empty, which is the case where the
                // user has no notifications.
                if (dataSnapshot.getValue() != null) {
                    listView = (ListView) findViewById(R.id.notifications_listview);
                    // Kept in a field so onDestroy can detach it; it receives the reference, the
                    // row layout, the user's email and name, and both state views.
                    adapter = new NotificationAdapter(notificationsRef, ListNotificationsActivity.this, R.layout.notification_list_layout, email, username, progressBar, emptyText);
                    listView.setAdapter(adapter);
                    // The spinner stays as the empty view, so it shows until the adapter supplies
                    // rows.
                    listView.setEmptyView(findViewById(R.id.progress_spinner));
                    hasNotifications = true;
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // Clearing first drops the spinner as empty view before the text takes its
                    // place. emptyText and this view are the same R.id.emptyview widget.
                    listView.setEmptyView(null);
                    listView.setEmptyView(findViewById(R.id.emptyview));
                    hasNotifications = false;
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The read failed: say so instead of loading forever
                Toast.makeText(getApplicationContext(), firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
                listView.setEmptyView(findViewById(R.id.emptyview));
            }
        }
        );
    }

    final void finishWithTransition() {
        Transition.apply(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes before applying the transition; the toolbar home button runs the same pair.
        finish();
        finishWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_notification);
        // The tracker must exist before onResume, which calls helper.resume().
        helper = new ActivityTracker(this.getApplicationContext(),appCode);
        listView = (ListView) findViewById(R.id.notifications_listview);
        // Until the read finishes, an empty list shows the progress spinner rather than the empty
        // text.
        listView.setEmptyView(findViewById(R.id.progress_spinner));
        emptyText = (TextView) findViewById(R.id.emptyview);
        session = new SessionManager(getApplicationContext());
        // Email and username come from the stored session under the keys "email" and "Username",
        // and both are passed to the adapter later.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        username = user.get("Username");

        // Runs only on a fresh start, not on re-creation after a configuration change, so rotation
        // does not set up the feedback prompt again.
        if (savedInstanceState == null) {
            FeedbackPrompt feedbackPrompt = new FeedbackPrompt();

            feedbackPrompt.setFirstCount(3);

            feedbackPrompt.setSecondCount(7);
            feedbackPrompt.setEmail("support@app.example");
            feedbackPrompt.create(this).show(this);
        }
        progressBar = (ProgressBarCircularIndetermininate) findViewById(R.id.progress_spinner);
        // Must run before the first Firebase reference is built on the next line.
        Firebase.setAndroidContext(getApplicationContext());
        // Path is users/<uid>/notification_menu, with the uid taken from the session; the adapter
        // and the clear action both use this reference.
        notificationsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(session.getUid()).child("notification_menu");
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The title is set on a custom text view inside the toolbar layout, not through the action
        // bar title.
        titleView = (RobotoTextView) toolbar.findViewById(R.id.title_header);
        titleView.setText(R.string.title_activity_notification);
        // Runs last because its callbacks use progressBar, emptyText, listView and
        // notificationsRef, all of which are set above.
        loadNotifications();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_channel_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled ids; any other id goes to the superclass.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                finishWithTransition();
                break;
            case R.id.action_clear:
                // hasNotifications is false until the first read finds data, so this toast also
                // shows while that read is still pending.
                if(!hasNotifications) {
                    Toast.makeText(getApplicationContext(), "You Don't Have any Notification", Toast.LENGTH_LONG).show();
                }
                else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(this);
                    adb.setTitle(R.string.dialog_info_title);
                    adb.setMessage(R.string.dialog_info_content);
                    adb.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Writing null removes the whole notification_menu node, which deletes
                            // every notification of this user.
                            notificationsRef.setValue(null);
                            // After clearing, the empty text replaces the spinner as the list's
                            // empty view.
                            listView.setEmptyView(findViewById(R.id.emptyview));
                            Toast.makeText(getApplicationContext(), "Notification Cleared", Toast.LENGTH_LONG).show();
                        }
                    });
                    // The negative button only closes the dialog.
                    adb.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    adb.setIcon(R.drawable.infoicon);
                    adb.show();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is null when the read found no data or never finished, so detach runs only on an
        // adapter that was built.
        if (adapter != null) {
            adapter.detach();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        helper.pause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        helper.resume();
        // Listeners are set again on every resume; each call replaces the previous listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                emptyText.setVisibility(View.GONE);
                // The row's hidden TextViews carry the notification fields; their text is read
                // back here and forwarded as extras.
                TextView idChannel = (TextView) view.findViewById(R.id.id_channel_item);
                TextView userNameFriend = (TextView) view.findViewById(R.id.txtDisplayNameNotification);
                TextView emailFriend = (TextView) view.findViewById(R.id.txtEmailNotification);
                TextView id_question = (TextView) view.findViewById(R.id.txtIdQuestionNotification);
                TextView text_question = (TextView) view.findViewById(R.id.txtQuestionNotification);
                TextView id_chats = (TextView) view.findViewById(R.id.txtIdChat);
                TextView id_notif = (TextView) view.findViewById(R.id.txtNotificationID);
                TextView type = (TextView) view.findViewById(R.id.txtChatTypeNotification);
                TextView id_chan = (TextView) view.findViewById(R.id.txtIdChannelNotification);
                TextView resourceEmoticon = (TextView) view.findViewById(R.id.txtEmoticonNotification);

                Intent intent;
                // The match ignores case, so "PUBLIC" or "Public" also open the public chat
                // screen; any other value, including an empty one, opens ChatActivity.
                if(type.getText().toString().equalsIgnoreCase("public") ){
                    intent = new Intent(ListNotificationsActivity.this, ChatPublicActivity.class);
                } else
                    intent = new Intent(ListNotificationsActivity.this, ChatActivity.class);

                // "From" holds this class's toString(), for example "class
                // com.melrotec.persona.activity.ListNotificationsActivity".
                intent.putExtra("From", ListNotificationsActivity.class.toString());
                intent.putExtra("UserNameFriend", userNameFriend.getText().toString());
                intent.putExtra("EmailUserFriend", emailFriend.getText().toString());
                intent.putExtra("Id_Question", id_question.getText().toString());
                intent.putExtra("TextQuestion", text_question.getText().toString());
                intent.putExtra("Id_Chat", id_chats.getText().toString());
                intent.putExtra("Id_Channel", id_chan.getText().toString());
                intent.putExtra("ResourceEmoticon", resourceEmoticon.getText().toString());
                startActivity(intent);
                // The transition is applied after startActivity; finish() is not called at this
                // point.
                finishWithTransition();

            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A long press only logs the notification id; returning false leaves the event
                // unconsumed.
                TextView id_notif = (TextView) view.findViewById(R.id.txtNotificationID);
                Log.d("Id notif ; ", id_notif.getText().toString());
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
