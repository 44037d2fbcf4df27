/*
 * Shows one question from a channel with its public comment thread and lets the signed-in user
 * comment on it. onCreate takes the question, chat, channel and owner details from the intent
 * extras, points commentRef at chat_public_list/<chatId> and usersRef at users/, binds the list
 * through setupViews, and reads ChatConfig.txt to decide notifEnabled. SendMessage masks listed
 * words, bumps the question's total_comment counter, records the answer under the user's and the
 * owner's nodes and pushes the comment. When notifEnabled is false it first posts addUserToGroup;
 * handleResponse then marks the chat enabled in ChatConfig.txt and posts pushNotifAll, while
 * failure codes re-enable the send button or, for resultType 17, force a logout.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.graphics.Color;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.ImageManager.CreatingImageBitmap;
import com.melrotec.persona.adapter.ChatPublicCommentAdapter;
import com.melrotec.persona.fragment.DialogChatEmoji;
import com.melrotec.persona.object.AnswerObject;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.requestNetwork.CostumRequestString;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.QuestionObjectSql;
import com.melrotec.persona.storageMemory.SavingFile;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import id.ligadigital.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPublicActivity extends ActionBarActivity implements Response.Listener, Response.ErrorListener, DialogChatEmoji.OnMyDialogResult {

    /**
     * Question and participant details are copied from the intent extras in onCreate, the user's
     * uid, name and gender come from the session, and messageText keeps the last masked message so
     * handleResponse can put it in the push request.
     */
    private String friendName, questionText, chatId, friendEmail, myUid,
            myName, myGender, fromUser,
            channelId, questionId, resourceEmoticon, messageText;
    /**
     * Sent as the chat type in notification entries and push parameters; the user's own answer
     * node is written with "Public" instead.
     */
    private String chatType = "public";

    private ChatPublicCommentAdapter commentAdapter;

    /**
     * commentRef is this chat's comment thread; usersRef is the users tree where answers,
     * notifications and answered-question entries are written.
     */
    private Firebase commentRef, usersRef;
    private String selectedEmoji = "emoji_chat1";
    private ImageView avatarView, emojiButton;
    private SessionManager session;
    /**
     * Parsed contents of ChatConfig.txt, a JSON object from chat id to a boolean.
     */
    private JSONObject chatConfig;

    /**
     * True once this chat id is recorded as joined in ChatConfig.txt; decides whether SendMessage
     * posts pushNotifAll directly or addUserToGroup first.
     */
    private Boolean notifEnabled = false;
    protected ImageButton sendButton;

    public ApiClient apiClient;

    private DatabaseHelper dbHelper;

    private Toolbar toolbar;
    private  View appBarView;
    public String appId = "26";

    private MessageObject message;

    ListView listView;

    private RobotoTextView titleView;

    /**
     * The header is inflated against the list without attaching it so it gets list layout
     * parameters, and it is added before setAdapter because older Android versions reject
     * addHeaderView after an adapter is set.
     */
    private void setupViews() {

        RobotoTextView questionView = (RobotoTextView) findViewById(R.id.textQuestion);
        questionView.setText(questionText);

        sendButton = (ImageButton) findViewById(R.id.sendButton);
        listView = (ListView) findViewById(R.id.comment_list);

        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.question_layout, listView, false);
        listView.addHeaderView(header);

        // The adapter gets the newest 100 comments, the thread reference itself, and myName, which
        // onCreate sets before calling setupViews.
        commentAdapter = new ChatPublicCommentAdapter(commentRef.limitToLast(100), this, R.layout.chat_comment, commentRef, myName, friendEmail);
        listView.setAdapter(commentAdapter);

        emojiButton = (ImageView) findViewById(R.id.emoticonButton);
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogChatEmoji emojiDialog = new DialogChatEmoji();
                emojiDialog.show(getSupportFragmentManager(), "");
                emojiDialog.setDialogResult(ChatPublicActivity.this);

                AppController.getTracker().send(new HitBuilders.EventBuilder()
                        .setAction("Select Emojivatar")
                        .setCategory("Chat")
                        .setLabel("Emojivatar")
                        .build());
            }
        });

    }

    /**
     * Used when the server reports an invalid token: clears the session, signs out of Firebase,
     * wipes and resets the local database, then closes the screen.
     */
    private void logout() {
        SessionManager session = new SessionManager(getApplicationContext());
        session.logout();

        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        ref.unauth();

        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        dbHelper.deleteAllData();
        dbHelper.resetTables();

        finish();
    }

    /**
     * Masks listed words in the same way as the group chat: whole words with their surrounding
     * spaces first, then a few words inside longer ones. If anything other than whitespace
     * remains, it performs the Firebase writes and the notification request, then logs analytics
     * and clears the input.
     */
    public void SendMessage(View v) {

        EditText msg = (EditText) findViewById(R.id.comment_input);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Effra_Std_Rg.ttf");
        msg.setTypeface(typeface);

        messageText = msg.getText().toString();
        // mask offensive words
        messageText = messageText
                .replaceAll(
                        "(?i)\\s*\\b(fuck|motherfucker|cs|ps|sex|kontol|memek|ngentot|ngewe|sange|peler|titit|titid|tete|toket|meki|penis|vagina|bangsat|engas)\\b\\s*",
                        "|Bad Word|");
        messageText = messageText.replaceAll("(?i)(kontol|sange|memek|ngentot|fuck)", "|Bad Word|");


        if (!messageText.trim().equals("")) {

            // The list count includes the header row, so count - 1 is still the last comment.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(listView.getCount() - 1);
                }
            });

            // Without a chat id the Firebase writes, local insert and server request are all
            // skipped, but the analytics event and clearing of the input still happen.
            if (chatId != null) {
                try {
                    // increment the question's comment counter
                    Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/");
                    ref.child(channelId).child(questionId)
                            .child("total_comment").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            // An absent counter is set to 0 and an existing one is incremented,
                            // for example 4 becomes 5; Firebase may run doTransaction more than
                            // once under contention, so it only works on the data it is given.
                            if (mutableData.getValue() == null) {
                                mutableData.setValue(0);
                            } else {
                                mutableData.setValue((Long) mutableData.getValue() + 1);
                            }
                            return Transaction.success(mutableData);
                        }

                        @Override
                        public void onComplete(FirebaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {
                            if (firebaseError != null) {
                                Log.d("TotalComment", firebaseError.getMessage());
                            }
                        }
                    });
                    usersRef.push().getKey();
                    // The whole AnswerObject is written first and the chatType and idChannel
                    // children afterwards, because setValue on the parent node replaces all of its
                    // children.
                    usersRef.child(session.getUid()).child("answer").child(questionId)
                            .setValue(new AnswerObject(friendEmail, messageText, friendName, myGender, chatId, questionId, questionText));
                    usersRef.child(session.getUid()).child("answer").child(questionId).child("chatType").setValue("Public");
                    usersRef.child(session.getUid()).child("answer").child(questionId).child("idChannel").setValue(channelId);

                    // Skipped when the commenter is the question owner (own uid equals
                    // friendEmail, ignoring case), so no notification is sent to oneself.
                    if (!myUid.equalsIgnoreCase(friendEmail)) {
                        usersRef.child(friendEmail).child("notification").push()
                                .setValue(new AnswerObject(myUid, messageText, myName, myGender, chatId, questionId, questionText, chatType, channelId));
                        usersRef.child(friendEmail).child("question").child("question_answered").child(questionId)
                                .child(session.getUid()).setValue(new AnswerObject(myUid, messageText, myName, myGender, chatId, questionId, questionText, chatType, channelId));
                    }

                    // The reused MessageObject gets this user's name, text, emoji and uid, and a
                    // love count of 0 before it is pushed as a new comment.
                    message.setUsername(myName);
                    message.setMessage(messageText);
                    message.setIdEmoji(selectedEmoji);
                    message.setUidUser(session.getUid());
                    message.setLove(0);

                    commentRef.push().setValue(message);
                    // A constraint violation here jumps to the catch after the comment is already
                    // pushed, so the notification or join request below is not sent for that
                    // message.
                    dbHelper.insertQuestion(new QuestionObjectSql(questionId, chatId));
                    // notify the group directly, or join it first; the push is then sent from handleResponse
                    if (notifEnabled) {

                        Log.d("kirim", "notif");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("access_token", session.getToken());
                        params.put("uidUser", session.getUid());
                        params.put("gcmID", session.getGcmID());
                        params.put("idChatGroup", chatId);
                        params.put("UserNameINI", myName);
                        params.put("Id_Question", questionId);
                        params.put("Id_Chat", chatId);
                        params.put("EmailUserFriend", friendEmail);
                        params.put("From", fromUser);
                        params.put("Id_Channel", channelId);
                        params.put("TextQuestion", questionText);
                        params.put("ResourceEmoticon", resourceEmoticon);
                        params.put("Gender", myGender);
                        params.put("ChatType", chatType);
                        params.put("Message", messageText);
                        CostumRequestString jsonObjReq = new CostumRequestString(Request.Method.POST,
                                ApplicationConstants.API_URL + "api/v_gs/pushNotifAll", params, this, this);

                        // 5000 ms timeout, zero retries and a backoff multiplier of 1.0, so a
                        // request that times out is not resent.
                        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
                        AppController.getInstance().addToRequestQueue(jsonObjReq);

                    } else {
                        // The button stays disabled while the join request is pending;
                        // onErrorResponse or a failed status in handleResponse enables it again,
                        // as does the resultType 4 path.
                        sendButton.setEnabled(false);
                        sendButton.setClickable(false);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("access_token", session.getToken());
                        params.put("uidUser", session.getUid());
                        params.put("gcmID", session.getGcmID());
                        params.put("idChatGroup", chatId);
                        CostumRequestString jsonObjReq = new CostumRequestString(Request.Method.POST,
                                ApplicationConstants.API_URL + "api/v_gs/addUserToGroup", params, this, this);

                        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
                        AppController.getInstance().addToRequestQueue(jsonObjReq);
                    }
                } catch (SQLiteConstraintException sE) {
                    sE.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            AppController.getTracker().send(new HitBuilders.EventBuilder()
                    .setAction("Chat Public")
                    .setCategory("Chat")
                    .setLabel("Chatting")
                    .build());

            msg.setText("");
        } else {
            Toast.makeText(getApplicationContext(), "Please Insert Text Message", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null error message into the text "null" for the log.
        Log.d("Error", String.valueOf(error.getMessage()));
        // a failed join may send again
        sendButton.setEnabled(true);
        sendButton.setClickable(true);
    }

    @Override
    public void onResponse(Object response) {
        // Replies from both addUserToGroup and pushNotifAll arrive here as strings and go to the
        // same handler.
        handleResponse((String) response);
    }

    @Override
    public void onEmoticonSelected(String nameEmoticon) {
        int resourceId = getResources().getIdentifier(nameEmoticon, "drawable",
                getPackageName());
        emojiButton.setImageResource(resourceId);
        selectedEmoji = nameEmoticon;
    }

    /**
     * Acts only on status "ok" (ignoring case) with resultType 4; other ok results are ignored. A
     * failed status logs the reply, re-enables the button and shows a toast for the listed codes
     * only, and a reply that is not valid JSON is just printed.
     */
    public void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("ok")) {
                switch (json.getInt("resultType")) {
                    case 4: // success added group config

                        notifEnabled = true;
                        // Merges this chat as enabled into the stored map, keeping the other ids,
                        // for example {"12":false} becomes {"12":true}; when the file is empty
                        // nothing is written and only a log line records it.
                        SavingFile sf = new SavingFile(getApplicationContext(), "ChatConfig.txt", null);

                        String isi = sf.readFile();
                        if ((isi != null) && (!isi.equals(""))) {
                            JSONObject jObject2 = new JSONObject(isi);
                            jObject2.put(chatId, true);
                            String isi2 = jObject2.toString();
                            Log.i("isi2", isi2);
                            sf.writeFile(isi2);
                        } else {
                            String readChat1 = "noDocument";
                            Log.d("ReadingFile", readChat1);
                        }
                        sendButton.setEnabled(true);
                        sendButton.setClickable(true);
                        // Same parameters as the direct pushNotifAll branch in SendMessage, using
                        // the messageText saved when the message was sent.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("access_token", session.getToken());
                        params.put("uidUser", session.getUid());
                        params.put("gcmID", session.getGcmID());
                        params.put("idChatGroup", chatId);
                        params.put("UserNameINI", myName);
                        params.put("Id_Question", questionId);
                        params.put("Id_Chat", chatId);
                        params.put("EmailUserFriend", friendEmail);
                        params.put("From", fromUser);
                        params.put("Id_Channel", channelId);
                        params.put("TextQuestion", questionText);
                        params.put("ResourceEmoticon", resourceEmoticon);
                        params.put("Gender", myGender);
                        params.put("ChatType", chatType);
                        params.put("Message", messageText);
                        CostumRequestString jsonObjReq = new CostumRequestString(Request.Method.POST,
                                ApplicationConstants.API_URL + "api/v_gs/pushNotifAll", params, this, this);

                        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                                0, 1.0f));
                        AppController.getInstance().addToRequestQueue(jsonObjReq);
                        break;
                    default:
                        break;
                }

            } else {
                Log.d("error", response);
                sendButton.setEnabled(true);
                sendButton.setClickable(true);
                switch (json.getInt("resultType")) {
                    case 12:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong, its not your fault", Toast.LENGTH_LONG).show();
                        break;
                    case 14:
                        Toast.makeText(getApplicationContext(), "Empty request, report to developer", Toast.LENGTH_LONG).show();
                        break;
                    case 17: // token invalid. force logout user
                        logout();
                        Toast.makeText(getApplicationContext(), "Please Login Again Thank You", Toast.LENGTH_LONG).show();
                        break;
                    case 18:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong, its not your fault", Toast.LENGTH_LONG).show();
                        break;
                    case 20:
                        Toast.makeText(getApplicationContext(), "Group Already Exist", Toast.LENGTH_LONG).show();
                        break;
                    case 27:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong, its not your fault", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        Transition.exit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_public);

        setSupportActionBar((Toolbar) findViewById(R.id.ToolbarID));

        apiClient = new ApiClient(getApplicationContext(), appId);


        appBarView = findViewById(R.id.toolbarLayout);
        toolbar = (Toolbar) findViewById(R.id.ToolbarID);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        titleView = (RobotoTextView)toolbar.findViewById(R.id.title);
        titleView.setText("Public Comment");

        message = new MessageObject();

        session = new SessionManager(getApplicationContext());
        dbHelper = new DatabaseHelper(getApplicationContext());
        Intent intent = getIntent();

        // Assumes the intent carries extras; any key that is missing yields a null field.
        friendName = intent.getExtras().getString("UserNameFriend");
        questionId = intent.getExtras().getString("Id_Question");
        chatId = intent.getExtras().getString("Id_Chat");
        friendEmail = intent.getExtras().getString("EmailUserFriend");
        fromUser = intent.getExtras().getString("From");
        channelId = intent.getExtras().getString("Id_Channel");
        questionText = intent.getExtras().getString("TextQuestion");
        resourceEmoticon = intent.getExtras().getString("ResourceEmoticon");
        avatarView = (ImageView) findViewById(R.id.main_layout_emoticon_view);

        // The owner's avatar drawable is looked up by name only when a non-empty name was passed.
        try {
            if (resourceEmoticon != null && !resourceEmoticon.equals("")) {
                int resourceId = getApplicationContext().getResources().getIdentifier(resourceEmoticon, "drawable",
                        getApplicationContext().getPackageName());
                avatarView.setImageResource(resourceId);
            }
        } catch (NullPointerException npE) {
            int resourceId = getApplicationContext().getResources().getIdentifier(resourceEmoticon, "drawable",
                    getApplicationContext().getPackageName());
            avatarView.setImageResource(resourceId);
        } catch (NumberFormatException nFE) {
        }

        usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        // The comment thread lives at chat_public_list/<chatId>, so it depends on the Id_Chat
        // extra.
        commentRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_public_list/" + chatId + "/");

        HashMap<String, String> user = session.getUserDetails();
        // When not logged in the session is cleared and myName, myUid and myGender stay null.
        if (session.isLoggedIn()) {
            myName = user.get("Username");
            myUid = session.getUid();
            myGender = user.get("GenderBrow");
        } else {
            session.logout();
        }

        setupViews();

        // ChatConfig.txt holds a JSON object mapping chat ids to the notification flag
        try {
            // With stored content, this chat's flag sets notifEnabled; if the key is absent
            // getBoolean throws JSONException, which the catch below treats as false. With an
            // empty file a new map holding this chat as false is written, for example
            // {"12":false}.
            SavingFile sf = new SavingFile(getApplicationContext(), "ChatConfig.txt", null);

            String isi = sf.readFile();
            Log.i("isi", isi);
            if ((isi != null) && (!isi.equals(""))) {
                chatConfig = new JSONObject(isi);
                if (chatConfig.getBoolean(chatId)) {
                    Log.d("idcaht", "true");
                    notifEnabled = true;

                } else {
                    Log.d("idcaht", "false");
                    notifEnabled = false;
                }
            } else {
                JSONObject button = new JSONObject();
                button.put(chatId, false);
                sf.writeFile(button.toString());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            // Covers both an unparsable file and a missing chat id; either way notifications start
            // disabled, so the next send joins the group first.
            e.printStackTrace();
            Log.d("idcaht", "false");
            notifEnabled = false;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setupViews always runs in onCreate, so the adapter is set here without a null check.
        commentAdapter.detach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.profile_background_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                Transition.exit(this);
                return true;
            // Renders the question text with the avatar view through CreatingImageBitmap; there is
            // no break, so it falls into default and returns the superclass result.
            case R.id.standart_transformation_menu:
                CreatingImageBitmap bitmap = new CreatingImageBitmap(this);
                bitmap.createImage(questionText, null,"activity",avatarView);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics sees the visible span of this
        // screen.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


}
