/*
 * Shows a one-to-one chat tied to a question, or a friend chat, and writes each sent message into
 * a Firebase tree. onCreate reads the launching intent's extras, chooses the chat path from the
 * "From" extra, loads the signed-in user's details, then calls initViews, which binds the list
 * adapter to that path and listens on the friend's connections node to show an online label.
 * SendMessage is where sending starts: expert channels first go through a love-point check and a
 * transaction, other channels publish directly. publishMessage fans one message out to several
 * user subtrees, fires a Volley push request whose reply is only logged, and appends the message
 * to the chat path. onDestroy removes the adapter and the online listener that initViews set up.
 */
package com.melrotec.persona.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.ImageManager.CreatingImageBitmap;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.ChatListAdapter;
import com.melrotec.persona.fragment.DialogChatEmoji;
import com.melrotec.persona.object.AnswerObject;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.object.NotificationObject;
import com.melrotec.persona.requestNetwork.CostumRequestString;
import com.melrotec.persona.service.PersonaService;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import id.ligadigital.AdHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley success and error listener for the push request, and as the result
 * callback of the emoji picker dialog.
 */
public class ChatActivity extends ActionBarActivity implements Response.ErrorListener, Response.Listener, DialogChatEmoji.OnMyDialogResult {

    ListView chatList;
    TextView onlineStatus;

    private ChatListAdapter chatAdapter;
    private TextView messageInput;
    private ImageView expertImage;
    private ImageView emoticonImage;
    private ImageView emojiButton;
    private SessionManager session;
    private DatabaseHelper databaseHelper;
    private Toolbar toolbar;
    private String friendEmail;
    /**
     * Emoji id attached to every outgoing message until the picker dialog replaces it in
     * onEmoticonSelected.
     */
    private String emoticonId = "emoji_chat1";
    private String userId;
    private String questionId;
    private String questionText;
    private String minusLoveId = "minus_love";
    private String chatId;
    private String gender;
    private String username;
    private String sourceScreen;
    private String friendName;
    /**
     * Path of the current conversation, set in onCreate from the launch source and shared by the
     * list adapter and every send path.
     */
    private Firebase chatRef;
    private Firebase usersRef;
    private Firebase chatListRef;
    private Firebase answerRef;
    private Firebase isOnlineRef;
    /**
     * Kept so onDestroy can remove exactly the listener registered in setupOnlineStatus.
     */
    private ChildEventListener onlineListener;
    private View rootView;
    private MessageObject messageObject;
    private String emoticonResource;
    private String displayName;
    private String channelType;
    private String privateType = "private";
    private RobotoTextView titleView;


    public AdHelper adHelper;
    public String appCode = "26";



    /**
     * Reads the sender's total_love once, then spends 5 points through a transaction before
     * publishing. Example: a balance of 12 passes the check, the transaction writes 7, the friend
     * gains 5, and the message is published and the input cleared. A balance of 5 or less only
     * shows a toast and sends nothing.
     */
    private void checkLovePointsThenSend(final EditText txt_sendPrivateMessage, final String message){
        final Firebase checkTotalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/")
                .child(session.getUid()).child("total_love");
        checkTotalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A user who never had love points has no total_love yet: that counts as none
                int totalLove = snapshot.getValue() == null ? 0 : Integer
                        .parseInt(snapshot.getValue().toString());

                // A missing value was read as 0 above, so it stops here too; 5 stops, 6 goes on.
                if (totalLove <= 5) {
                    Toast.makeText(ChatActivity.this,
                            "Minimum 5 Love Point for chat",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChatActivity.this,
                            R.string.chat_expert_limit, Toast.LENGTH_SHORT)
                            .show();

                    // The transaction reads the balance again when it runs, so it can see a
                    // different value from the one-off read above.
                    checkTotalLoveRef.runTransaction(new Transaction.Handler() {

                        @Override
                        public void onComplete(FirebaseError error,
                                      boolean committed, DataSnapshot currentData) {
                            // An aborted or failed transaction leaves the text in the input and
                            // skips the friend credit, the publish and the analytics event.
                            if (!committed) {
                                return;
                            }
                            // The friend's credit is a separate transaction that starts only after
                            // the sender's deduction has committed.
                            addLoveToFriend();

                            Toast.makeText(ChatActivity.this,
                                    "You send 5 Love point",
                                    Toast.LENGTH_SHORT)
                                    .show();

                            publishMessage(message);
                            AppController
                                    .getTracker()
                                    .send(new HitBuilders.EventBuilder()
                                            .setAction("Chat Expert")
                                            .setCategory("Chat")
                                            .setLabel("Chatting")
                                            .build());
                            txt_sendPrivateMessage.setText("");
                          }

                        @Override
                        public Transaction.Result doTransaction(MutableData currentData) {

                            // An absent node is written as 0 and the transaction still reports
                            // success.
                            if (currentData.getValue() == null) {
                                currentData.setValue(0);

                            } else if ((Long) currentData.getValue() <= 5) {
                                // Another send spent the love since the check above
                                return Transaction.abort();
                            } else {
                                // The stored number comes back as a Long, so 12 becomes 7 here.
                                currentData.setValue((Long) currentData.getValue() - 5);
                            }

                            return Transaction.success(currentData);
                        }
                    });
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
    }

    /**
     * Credits the friend's total_love with 5 inside a transaction, so concurrent credits add up:
     * 20 becomes 25, and an absent node starts at 5. The completion result is ignored.
     */
    final void addLoveToFriend()
    {
        Firebase friendLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/")
                .child(friendEmail).child("total_love");
        friendLoveRef.runTransaction(new Transaction.Handler() {

            @Override
            public void onComplete(FirebaseError error, boolean committed, DataSnapshot currentData) {
            }

            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                if (currentData.getValue() == null) {
                    currentData.setValue(5);
                } else {
                    currentData.setValue((Long) currentData.getValue() + 5);
                }
                return Transaction.success(currentData);
            }
        });
    }

    /**
     * Sends the push request first, then writes to the sender's answers, the friend's notification
     * lists and the friend's answered questions, and finally appends the message to the chat.
     */
    final void publishMessage(String message){
        sendPushRequest();
        // push().getKey() makes a unique key on the client without writing anything; the same key
        // names the notification_menu entry and is stored inside it.
        String notificationKey = usersRef.push().getKey();

        // Keyed by questionId, so each new message on the same question replaces this record
        // instead of adding another.
        usersRef.child(session.getUid())
                .child("answer")
                .child(questionId)
                .setValue(
                        new AnswerObject(friendEmail,
                                message, friendName, gender, chatId,
                                questionId, questionText, "private",channelType));

        // Must follow the setValue above, because that call replaces the whole node and would wipe
        // a chatType written earlier.
        usersRef.child(session.getUid())
                .child("answer")
                .child(questionId)
                .child("chatType").setValue("Private");

        // push() adds a new entry for every message, unlike the keyed writes around it.
        usersRef.child(friendEmail)
                .child("notification")
                .push()
                .setValue(
                        new AnswerObject(userId, message, username,
                                gender, chatId, questionId,
                                questionText));

        usersRef.child(friendEmail)
                .child("notification_menu")
                .child(notificationKey)
                .setValue(new NotificationObject(userId, message, username,
                        gender, chatId, questionId, questionText,notificationKey,"private",emoticonId,channelType));


        // Keyed by question and then by sender, so one sender keeps a single entry per question,
        // replaced by every message.
        usersRef.child(friendEmail)
                .child("question")
                .child("question_answered")
                .child(questionId)
                .child(userId)
                .setValue(
                        new AnswerObject(userId,
                                message, username, gender,chatId, questionId, questionText,"private",channelType));

        // The same MessageObject is reused for every send, so all three fields are set again
        // before each push.
        messageObject.setUsername(username);
        messageObject.setMessage(message);
        messageObject.setIdEmoji(emoticonId);

        // chatRef is the same reference the list adapter was built with in initViews.
        chatRef.push().setValue(messageObject);
    }

    /**
     * Needs questionText, friendEmail, chatRef and username, all of which onCreate sets before
     * calling it.
     */
    private void initViews() {
        messageInput = (EditText) findViewById(R.id.txt_sendPrivateMessage);
        messageInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Effra_Std_Rg.ttf"));
        final RobotoTextView viewQuestion = (RobotoTextView) findViewById(R.id.txt_userQuestion);
        viewQuestion.setText(questionText);
        onlineStatus = (TextView) findViewById(R.id.txt_onlineStatus);
        // Runs before the adapter is created, and uses friendEmail to find the friend's
        // connections node.
        setupOnlineStatus();

        // If channelType is null, equals throws here and the catch keeps the setup going without
        // the expert avatar.
        try {
            if (channelType.equals("ask_the_expert")) {
                expertImage = (ImageView) findViewById(R.id.img_expertAvatar);
                expertImage.setImageResource(R.drawable.ic_action_expert);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The listener removes itself on the first layout pass and does nothing else.
        viewQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewQuestion.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        chatList = (ListView) findViewById(R.id.lst_chat);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list for its layout params but not attached; addHeaderView adds it,
        // so the header takes position 0 before any message rows.
        View view = inflater.inflate(R.layout.list_header_chat, chatList, false);
        chatList.addHeaderView(view);

        // The adapter gets the chat path and the current username, which it can use to tell the
        // user's own messages apart.
        chatAdapter = new ChatListAdapter(chatRef, this, R.layout.chat_message,
                username);
        chatList.setAdapter(chatAdapter);
        emojiButton = (ImageView) findViewById(R.id.img_ChatEmoji);
        emojiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                DialogChatEmoji textDialog = new DialogChatEmoji();
                textDialog.show(getSupportFragmentManager(), "");
                // The result target is set after show(); the chosen emoji comes back through
                // onEmoticonSelected.
                textDialog.setDialogResult(ChatActivity.this);
                AppController
                        .getTracker()
                        .send(new HitBuilders.EventBuilder()
                                .setAction("Select Emojivatar")
                                .setCategory("Chat")
                                .setLabel("Emojivaar").build());
            }
        });
    }

    /**
     * Shows the online label when a child is added under the friend's connections node and hides
     * it when a child is removed.
     */
    private void setupOnlineStatus(){
        isOnlineRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(friendEmail).child("connections");
        final Firebase lastOnlineRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(friendEmail).child("lastOnline");

        if (isOnlineRef != null) {
            // addChildEventListener returns the listener it was given, and it is kept for removal
            // in onDestroy.
            onlineListener = isOnlineRef.addChildEventListener(new ChildEventListener() {

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    onlineStatus.setVisibility(View.GONE);
                }

                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    onlineStatus.setVisibility(View.VISIBLE);
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                }
            });
        } else {
            onlineStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * cancel removes only a notification posted with this same id and no tag.
     */
    private void cancelNotification(){
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancel The Notification From The Notification Bar
        notificationManager.cancel(123);
    }

    /**
     * Posts the sender uid, the friend's user key and the session token to the push endpoint;
     * every other field carries the fixed literal "private". Success and failure come back to this
     * activity's onResponse and onErrorResponse.
     */
    private void sendPushRequest(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("uidUser", session.getUid());
        params.put("uidUserFriend", friendEmail);
        params.put("access_token", session.getToken());
        params.put("UserNameINI", "private");
        params.put("Id_Question", "private");
        params.put("Id_Chat", "private");
        params.put("EmailUserFriend", "private");
        params.put("From", "private");
        params.put("Id_Channel", "private");
        params.put("TextQuestion", "private");
        params.put("ResourceEmoticon", "private");
        params.put("Gender", "private");
        params.put("ChatType", "private");
        params.put("Message", "private");

        CostumRequestString costumRequest = new CostumRequestString(Request.Method.POST,
                ApplicationConstants.API_URL + "api/v_gs/pushChatOne", params, this, this);

        // 5000 ms timeout, zero retries and a backoff multiplier of 1.0 mean a single attempt that
        // fails after 5 seconds without a reply.
        int socketTimeout = 5000; // 5 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0, 1.0F);

        costumRequest.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(costumRequest);
    }

    /**
     * Takes a View so it can serve as a click handler. Text that is empty or only whitespace
     * counts as blank and only shows a toast. A non-blank message on the expert channel goes
     * through the love-point check; on any other channel it is published at once.
     */
    public void SendMessage(View view) {
        final EditText txt_sendPrivateMessage = (EditText) findViewById(R.id.txt_sendPrivateMessage);
        final String message = txt_sendPrivateMessage.getText().toString();

        try {
            // With a null channelType, equals throws a NullPointerException and the send is
            // handled in the catch block below instead.
            if (channelType.equals("ask_the_expert") && !message.trim().equals("")) {
                checkLovePointsThenSend(txt_sendPrivateMessage, message);
            }
            else if (!message.trim().equals("")){
                publishMessage(message);
                AppController
                        .getTracker()
                        .send(new HitBuilders.EventBuilder()
                                .setAction("Chat Private")
                                .setCategory("Chat")
                                .setLabel("Chatting").build());
                txt_sendPrivateMessage.setText("");
            }
            else {
                Toast.makeText(this,"Gak ada pesannya uoy",Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            // Sends a non-blank message from the catch. Friend chats write only the chat message
            // and one notification, whose question text is the string "null". Every other source
            // goes through publishMessage.
            if (!message.trim().equals("")) {
                chatList.post(new Runnable() {

                    @Override
                    public void run() {
                        // Select the last row so it will scroll into view...
                        chatList.setSelection(chatList.getCount() - 1);
                    }
                });

                // Same form of comparison as in onCreate: the extra has to equal FriendActivity's
                // Class.toString() value.
                if (sourceScreen.equalsIgnoreCase((FriendActivity.class.toString()))) {
                    messageObject.setUsername(username);
                    messageObject.setMessage(message);
                    messageObject.setIdEmoji(emoticonId);

                    chatRef.push().setValue(messageObject);

                    usersRef.child(friendEmail)
                            .child("notification")
                            .push()
                            .setValue(
                                    new AnswerObject(userId, message,
                                            username, gender, chatId,
                                            questionId, "null"));

                } else {
                    publishMessage(message);
                }

                AppController
                        .getTracker()
                        .send(new HitBuilders.EventBuilder()
                                .setAction("Chat Private")
                                .setCategory("Chat").setLabel("Chatting")
                                .build());
                txt_sendPrivateMessage.setText("");

            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "Please Insert Text Message ",
                        Toast.LENGTH_LONG)
                        .show();

            }

            e.printStackTrace();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request hands back the body as a String.
        logResponse((String) response);
    }

    /**
     * Logs the "result" field whatever the status is. A body that is not JSON, or has no status or
     * result key, throws JSONException, which is only printed.
     */
    public void logResponse(String response) {
        try {
            JSONObject parentObject = new JSONObject(response);
            if (parentObject.getString("status")
                    .equalsIgnoreCase("ok")) {
                Log.d("response", parentObject.getString("result"));

            } else {
                Log.d("response", parentObject.getString("result"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmoticonSelected(String resultEmoji) {
        // getIdentifier returns 0 when no drawable has that name.
        int resImg = getResources().getIdentifier(resultEmoji, "drawable", getPackageName());

        emojiButton.setImageResource(resImg);

        // Only messages published after this point carry the new emoji id.
        emoticonId = resultEmoji;
    }

    @Override
    public void onBackPressed() {

        finish();
        // Runs after finish() so the back transition replaces the default exit animation.
        Transition.animateBack(this);
    }

    /**
     * The order matters: views and toolbar first, then session, intent extras, avatar, Firebase
     * context, the chat path chosen by source, the user's details, the users/ reference, and
     * initViews last because it reads most of these.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        adHelper = new AdHelper(getApplicationContext(), appCode);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_chatActivity));

        rootView= findViewById(R.id.rl_actChat);
        toolbar = (Toolbar) findViewById(R.id.toolbar_chatActivity);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back);

        titleView = (RobotoTextView) toolbar.findViewById(R.id.txt_titleToolbar);
        titleView.setText("Private Chat");

        messageObject = new MessageObject();
        session = new SessionManager(getApplicationContext());
        databaseHelper = new DatabaseHelper(getApplicationContext());

        /**---- Get Data From Intent */
        Intent intent = getIntent();
        // getExtras() is dereferenced with no check, so the activity must be started with extras.
        friendName = intent.getExtras().getString("UserNameFriend");
        questionId = intent.getExtras().getString("Id_Question");
        friendEmail = intent.getExtras().getString("EmailUserFriend");
        sourceScreen = intent.getExtras().getString("From");
        questionText = intent.getExtras().getString("TextQuestion");
        emoticonResource = intent.getExtras().getString("ResourceEmoticon");
        channelType = intent.getExtras().getString("Id_Channel");

        emoticonImage = (ImageView) findViewById(R.id.img_senderAvatar);

        try {
            // Only a non-empty resource name is looked up; a null or empty one leaves the layout's
            // default avatar.
            if (!(emoticonResource == null) && !emoticonResource.equals("")) {
                int resImg = getApplicationContext().getResources()
                        .getIdentifier(emoticonResource, "drawable", getApplicationContext().getPackageName());
                emoticonImage.setImageResource(resImg);
            }
        }catch (NullPointerException nullPointerException){

        }catch (NumberFormatException nfe){

        }

        // The Firebase client needs its Android context before the references below are built.
        Firebase.setAndroidContext(this);
        chatListRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/");

        // Class.toString() gives "class " followed by the fully qualified name, so the launching
        // screen must put exactly that string in "From". A null "From" extra throws here.
        if (sourceScreen.equalsIgnoreCase(ListQuestionActivity.class.toString())
                || sourceScreen.equalsIgnoreCase(ListExpertActivity.class.toString())) {
            chatId = intent.getExtras().getString("Id_Chat");
            gender = intent.getExtras().getString("Gender");
            channelType = intent.getExtras().getString("Id_Channel");
            // With no chat id given, push().getKey() makes a new one, so a new conversation lives
            // at chat_list/<questionId>/<new key>.
            if (chatId == null) {
                chatId = chatListRef.push().getKey();
                chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                        + questionId + "/" + chatId + "/");
            }
            else{
                chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                        + questionId + "/" + chatId + "/");
            }
        }
        else if (sourceScreen.equalsIgnoreCase(ListQuestionActivity.class.toString() + "Answered")
                || sourceScreen.equalsIgnoreCase(ListExpertActivity.class.toString() + "Answered")) {
            chatId = intent.getExtras().getString("Id_Chat");
            gender = intent.getExtras().getString("Gender");
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                    + questionId + "/" + chatId + "/");
        }
        else if (sourceScreen.equalsIgnoreCase(ListAnswerActivity.class.toString())) {
            chatId = intent.getExtras().getString("Id_Chat");
            gender = intent.getExtras().getString("Gender");
            channelType = intent.getExtras().getString("Id_Channel");
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                    + questionId + "/" + chatId + "/");
        }
        else if (sourceScreen.equalsIgnoreCase(ActivityActivity.class.toString())) {
            chatId = intent.getExtras().getString("Id_Chat");
            gender = intent.getExtras().getString("Gender");
            channelType = intent.getExtras().getString("Id_Channel");
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                    + questionId + "/" + chatId + "/");
        }
        else if (sourceScreen.equalsIgnoreCase((FriendActivity.class.toString()))){
            chatId = intent.getExtras().getString("Id_Chat");
            channelType = intent.getExtras().getString("Id_Channel");
            // Friend chats live under friend_chat/<chatId> and are not grouped by question.
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "friend_chat/"
                    + chatId + "/");
        }
        else if (sourceScreen.equalsIgnoreCase((PersonaService.class.toString()))){
            chatId = intent.getExtras().getString("Id_Chat");
            channelType = intent.getExtras().getString("Id_Channel");
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                    + questionId + "/" + chatId + "/");
            // Opened from the service's notification, so that notification is cleared.
            cancelNotification();
        }
        else if (sourceScreen.equalsIgnoreCase((ListNotificationsActivity.class.toString()))){
            chatId = intent.getExtras().getString("Id_Chat");
            channelType = intent.getExtras().getString("Id_Channel");
            friendEmail = intent.getExtras().getString("EmailUserFriend");
            chatRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/"
                    + questionId + "/" + chatId + "/");
        }
        else {
            // Any other source gets no chat id and no chatRef.
            chatId = null;
        }

        HashMap<String, String> user = session.getUserDetails();

        // For a signed-in user, the gender from the session replaces any gender read from the
        // intent above, and username and userId are set only in this branch.
        if (session.isLoggedIn()) {
            username = user.get("Username");
            userId = session.getUid();
            gender = user.get("GenderBrow");
        } else {
            session.checkLogin();
        }

        // Root under which publishMessage writes both users' records.
        usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        answerRef = new Firebase(ApplicationConstants.FIREBASE_URL + "list_answer/");

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_room, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the adapter and the online listener come from initViews.
        chatAdapter.detach();
        isOnlineRef.removeEventListener(onlineListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                finish();
                Transition.animateBack(this);
                return true;
            // Builds an image from the question text and the sender avatar, then falls through to
            // the superclass result.
            case R.id.save:
                CreatingImageBitmap creatingImageBitmap = new CreatingImageBitmap(this);
                creatingImageBitmap.createImage(questionText,null,"activity",emoticonImage);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the ad on every resume, including the first one after onCreate.
        adHelper.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Report the activity start to Analytics
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
