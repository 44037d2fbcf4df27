/*
 * Shows a live group chat for one named channel and lets the signed-in user post to it. onCreate
 * reads the user name from SessionManager and the channel name from the intent extras, builds a
 * Firebase reference under public_chat_channel/<channel>, and only then calls setupViews, which
 * binds the list to an adapter over the newest 500 entries. SendMessage masks listed words, fills
 * the single MessageObject built in onCreate, pushes it as a new child and scrolls to the end. The
 * emoji dialog reports back through onEmoticonSelected, which sets the emoji id sent with later
 * messages, and onDestroy detaches the adapter.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.ChatGroupListAdapter;
import com.melrotec.persona.fragment.DialogChatEmoji;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import id.ligadigital.ApiClient;

import java.util.HashMap;

public class ChatGroupActivity extends ActionBarActivity implements DialogChatEmoji.OnMyDialogResult {

    public ApiClient apiClient;

    private SessionManager session;
    private String username;
    private Firebase chatRef;
    private String channelName;
    /**
     * Emoji id attached to every message until onEmoticonSelected replaces it with the user's
     * pick.
     */
    private  String selectedEmoji = "ic_circle_24";

    private ChatGroupListAdapter messageAdapter;

    private Toolbar toolbar;
    private  View appBarView;
    private MessageObject message;
    private ImageView emojiButton;

    /**
     * Application id handed to ApiClient in onCreate.
     */
    public String appId = "26";

    private RobotoTextView titleView;

    ListView listView;


    /**
     * Needs chatRef and username to be set already, so onCreate calls it only after the channel
     * reference is built; the adapter gets a query limited to the last 500 children plus the
     * current user name.
     */
    private void setupViews() {
        listView = (ListView) findViewById(R.id.list);

        messageAdapter = new ChatGroupListAdapter(chatRef.limitToLast(500), this, R.layout.chat_message, username);
        listView.setAdapter(messageAdapter);

        emojiButton = (ImageView) findViewById(R.id.emoticonButton);
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogChatEmoji emojiDialog = new DialogChatEmoji();
                emojiDialog.show(getSupportFragmentManager(), "");
                // Registers this activity as the dialog's result listener, so a pick comes back
                // through onEmoticonSelected.
                emojiDialog.setDialogResult(ChatGroupActivity.this);

                AppController.getTracker().send(new HitBuilders.EventBuilder()
                        .setAction("Select Emojivatar")
                        .setCategory("Chat")
                        .setLabel("Emojivatar")
                        .build());

            }
        });

    }

    /**
     * Reads the input box, masks listed words, and sends only when something other than whitespace
     * remains after masking.
     */
    public void SendMessage(View v){

        EditText msg = (EditText) findViewById(R.id.messageInput);

        String inputMessage = msg.getText().toString();

        // mask offensive words
        inputMessage= inputMessage.replaceAll("(?i)\\s*\\b(fuck|motherfucker|cs|ps|sex|kontol|memek|ngentot|ngewe|sange|peler|titit|titid|tete|toket|meki|penis|vagina|bangsat|engas)\\b\\s*", "|Bad Word|");
        inputMessage = inputMessage.replaceAll("(?i)(kontol|sange|memek|ngentot|fuck)", "|Bad Word|");

        // A message made of a single listed word turns into "|Bad Word|", which is not blank and
        // is still sent.
        if (!inputMessage.trim().equals("")) {

            message.setMessage(inputMessage);
            message.setIdEmoji(selectedEmoji);
            // push() creates a fresh child key on each send, so repeated sends of the reused
            // MessageObject become separate entries.
            chatRef.push().setValue(message);
            // Posting defers the scroll until the list has handled pending updates, so getCount
            // includes the new row.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(listView.getCount() - 1);
                }
            });

            AppController.getTracker().send(new HitBuilders.EventBuilder()
                    .setAction("Chat Group")
                    .setCategory("Chat")
                    .setLabel("Chatting")
                    .build());

            msg.setText("");
        }else {
            Toast.makeText(getApplicationContext(), "Please Insert Text Message", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onEmoticonSelected(String nameEmoticon) {
        // getIdentifier resolves the drawable by name at run time; the same name is kept as the
        // emoji id sent with messages.
        int resourceId = getResources().getIdentifier(nameEmoticon, "drawable", getPackageName());
        emojiButton.setImageResource(resourceId);
        selectedEmoji = nameEmoticon;
    }

    @Override
    public void onBackPressed() {
        finish();
        Transition.exit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);

        apiClient = new ApiClient(getApplicationContext(), appId);

        setSupportActionBar((Toolbar) findViewById(R.id.ToolbarID));

        appBarView = findViewById(R.id.toolbarLayout);
        toolbar = (Toolbar) findViewById(R.id.ToolbarID);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        titleView = (RobotoTextView)toolbar.findViewById(R.id.title);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        username = user.get("Username");

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Without extras no channel reference, message or adapter is created, which is why
        // onDestroy tests messageAdapter for null.
        if(extras != null) {
            channelName = extras.getString("Nama_Channel");
            // The Firebase client needs the Android context set before the first Firebase
            // reference is built.
            Firebase.setAndroidContext(getApplicationContext());
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "public_chat_channel/").child(channelName);

            titleView.setText("Discussion " + channelName);


            message = new MessageObject();
            message.setUsername(username);

            setupViews();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                Transition.exit(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageAdapter != null) {
            messageAdapter.detach();
        }
    }

    @Override
    protected void onResume() {
        apiClient.resume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
