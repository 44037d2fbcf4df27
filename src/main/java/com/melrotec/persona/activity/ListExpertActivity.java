/*
 * Shows one channel's questions from the Firebase database in a scrolling list with a collapsing
 * header, and sends a tapped question to its chat, answer list or an unlock step. onCreate reads
 * the channel from the launch intent and the user from the session, then builds the Firebase
 * references. It then calls setupListView, which needs channelName and channelQuestionsRef already
 * set to pick a row layout and a query. Tapping an expert-marked private row reads the user's
 * total_love, and a confirmed unlock takes 20 points from the current user and adds 20 under the
 * row's email before the private chat opens. Scroll callbacks slide the header and the floating
 * action menu together, and onResume shows a logout dialog when Firebase has no auth.
 */
package com.melrotec.persona.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.QuestionListAdapter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.object.QuestionObject;
import com.melrotec.persona.session.SessionAnswer;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.BaseActivity;
import com.melrotec.persona.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import id.ligadigital.PagingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is the scroll callback target that setupListView registers on the list, so
 * onScrollChanged, onUpOrCancelMotionEvent and onDownMotionEvent receive the list's touch and
 * scroll events.
 */
public class ListExpertActivity extends BaseActivity implements ObservableScrollViewCallbacks {

    private static final String logTag = ListExpertActivity.class.getSimpleName();

    /**
     * String extras used to populate a channel's information.
     */
    String userName;
    String channelId;
    String channelName;
    private String channelDescription;
    private String userEmail;
    private String userGender;

    Bitmap channelIcon;

    /**
     * Used to build the unlock AlertDialog, which needs an activity context for its window and
     * theme rather than the application context.
     */
    final Context activityContext = ListExpertActivity.this;

    /**
     * Used for querying the Firebase database for the channel's questions.
     */
    private Firebase channelListRef;
    /**
     * Points at chanel_list_question/<channelId>; the adapter queries only the last 150 children
     * of this node.
     */
    private Firebase channelQuestionsRef;
    private Firebase answerIdsRef;
    private Firebase questionIdsRef;
    private Firebase usersRef;
    /**
     * Path users/<uid>/total_love of the signed-in user; setupListView reads it once to decide
     * whether the action menu appears, and the item click handler rebuilds the same path before
     * each read and deduction.
     */
    Firebase totalLoveRef;


    private final List<String> selectedIds = new ArrayList<String>();
    private final List<String> pendingIds = new ArrayList<String>();


    private MessageObject messageObject;
    private DatabaseHelper databaseHelper;

    /**
     * Adapter that writes the questions to the list view.
     */
    private QuestionListAdapter questionAdapter;
    private ObservableListView listView;

    /**
     * Carries the signed-in user's name and email from the session, copied in onCreate after the
     * session values are read.
     */
    private QuestionObject currentQuestion;
    private LinearLayout offlineLayout;
    /**
     * The Android toolbar.
     */
    private Toolbar toolbar;
    private Menu optionsMenu;
    SessionManager sessionManager;
    private Bundle intentExtras;
    private View headerContainer;
    private int headerHeight;
    int pageNumber = 1;
    private int actionBarHeight;
    private int fabMarginSmall;
    /**
     * The scrollY at which the current drag began while the header was not fully hidden; the
     * header offset is measured from it, and it returns to 0 when the finger lifts.
     */
    private int scrollOffset;
    private SessionAnswer sessionAnswer;
    private ConnectionDetector connectionDetector;
    private RobotoTextView titleView;
    FloatingActionsMenu fabMenu;
    public PagingHelper pagingHelper;

    private int pendingCount = 0;

    public String appCode="26";

    /**
     * The entry point for the Activity.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because each view lookup
        // searches this content.
        setContentView(R.layout.activity_channel_expert);

        pagingHelper = new PagingHelper(getApplicationContext(),appCode);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        fabMarginSmall = getResources().getDimensionPixelSize(R.dimen.fab_margin_small);
        actionBarHeight = getActionBarSize();

        // Registers the toolbar as the action bar so the home arrow reaches onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));


        headerContainer = findViewById(R.id.header_container);


        //Fix Header Layout Toolbar

        ViewCompat.setElevation(headerContainer, getResources().getDimension(R.dimen.z_toolbar));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        //Change Arrow Back at Toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The title view is a child of the toolbar, so it is looked up inside the toolbar rather
        // than the whole layout.
        titleView = (RobotoTextView) toolbar.findViewById(R.id.title_text);

        // Initialize the resources
        databaseHelper = new DatabaseHelper(getApplicationContext());
        messageObject = new MessageObject();
        // The Firebase client needs the Android context before any reference is built, so this
        // call comes ahead of every new Firebase(...) in this class.
        Firebase.setAndroidContext(this);
        channelListRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/");
        usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");



        sessionManager = new SessionManager(getApplicationContext());
        sessionAnswer= new SessionAnswer(getApplicationContext());
        intentExtras = getIntent().getExtras();


        // A null saved state means a fresh launch, where the channel and, from sign-in, the email
        // come only from the intent extras.
        if (savedInstanceState == null) {
            if (intentExtras != null) {
                // Senders put Class.toString() in From, which is "class " plus the fully qualified
                // name, so the same form is compared here.
                if (intentExtras.getString("From").equalsIgnoreCase(SignInActivity.class.toString())) {
                    userEmail = intentExtras.getString("EmailUserINI");
                    Log.d("Email User From Sign In", userEmail);


                    Firebase userObjectRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid()+"/user_object/");
                    // Reads users/<uid>/user_object once; the callback runs later and only then
                    // assigns userName, after the session name below has already been stored and
                    // copied into currentQuestion.
                    userObjectRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            Map<String, Object> map = (Map<String, Object>) snapshot.getValue();
                            System.out.println("UserName: " + map.get("userName"));
                            userName = map.get("userName").toString();
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });
                    // This launch names the channel too.
                    channelId = intentExtras.getString("Id_Channel");
                    channelName = intentExtras.getString("Nama_Channel");
                    channelDescription = intentExtras.getString("Desc_Channel");
                    channelIcon = intentExtras.getParcelable("Icon_Channel");

                } else if (intentExtras.getString("From").equalsIgnoreCase(ListExpertActivity.class.toString())) {

                    channelId = intentExtras.getString("Id_Channel");
                    channelName = intentExtras.getString("Nama_Channel");
                    channelDescription = intentExtras.getString("Desc_Channel");
                    channelIcon = intentExtras.getParcelable("Icon_Channel");
                }
            }
        } else {
            // The restored name and email are replaced a few lines below by the session values, so
            // saved state only decides which branch runs.
            userName = (String) savedInstanceState.getSerializable("UserNameINI");
            userEmail = (String) savedInstanceState.getSerializable("EmailUserINI");
            // A recreated screen keeps its launch intent, which names the channel.
            channelId = intentExtras.getString("Id_Channel");
            channelName = intentExtras.getString("Nama_Channel");
            channelDescription = intentExtras.getString("Desc_Channel");
            channelIcon = intentExtras.getParcelable("Icon_Channel");
        }

        // get user data from session
        HashMap<String, String> user = sessionManager.getUserDetails();
        // name
        userName = user.get("Username");
        // email
        userEmail = user.get("email");
        // gender
        userGender =user.get("GenderBrow");

        Log.d("Email User Lion : ", userEmail);

        // Seeds the question template with the session identity, which is the value in effect at
        // this point whatever the branches above assigned.
        currentQuestion = new QuestionObject();
        currentQuestion.setUserName(userName);
        currentQuestion.setEmailUser(userEmail);
        answerIdsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid() + "/list_id_answer/");
        questionIdsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid() + "/list_id_question/");
        // This reference depends on channelId having been set by one of the branches above;
        // setupListView builds its query from it.
        channelQuestionsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/").child(channelId);

        selectedIds.clear();
        pendingIds.clear();

        // channelName labels both the toolbar title and the analytics event below, so each launch
        // path must supply it.
        titleView.setText(channelName);
        Log.d("Nama Channel Adalah : ",channelName);
        // Channels launched without a description get a fixed prompt text instead.
        if(channelDescription != null) {
            ((RobotoTextView) this.findViewById(R.id.question_list_description)).setText(channelDescription);
        }else {
            ((RobotoTextView) this.findViewById(R.id.question_list_description)).setText("Ask your most curious question. Share your most inspiring thoughts");
        }

        // Sends one analytics event per screen creation, labelled with the channel name.
        AppController.getTracker().send(new HitBuilders.EventBuilder().setCategory("Channel").setLabel(channelName).build());

        ImageView channelIconView =(ImageView) findViewById(R.id.channel_top_image);
        // Shows the bitmap passed in the Icon_Channel extra at the top of the header.
        channelIconView.setImageBitmap(channelIcon);

        RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int margin = ((int)getResources().getDimension(R.dimen.default_margin));
        marginParams.setMargins(margin,margin,margin,margin);

        //cek conection internet
        offlineLayout = (LinearLayout) this.findViewById(R.id.txt_no_internet);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked only once here; the banner does not update while the screen
        // stays open.
        if(!connectionDetector.isConnected()){
            offlineLayout.setVisibility(View.VISIBLE);
        }else {
            offlineLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.ok_reconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reconnect finishes this screen and starts a new one from the same intent, so the
                // new instance gets the same channel extras and queries Firebase again.
                ListExpertActivity.this.finish();
                startActivity(getIntent());
            }
        });
        // Called last because the list setup reads channelName and channelQuestionsRef, which are
        // set above.
        setupListView();
    }

    /**
     * Setup the list view that questions are going to be displayed with.
     */
    private void setupListView() {

        listView = (ObservableListView) findViewById(R.id.observable_scroll);
        // Makes this activity receive the list's scroll callbacks that drive the header and the
        // action menu.
        listView.setScrollViewCallbacks(this);
        final LayoutInflater inflater = LayoutInflater.from(this);


        // Both header rows are added before setAdapter, which older Android versions require; they
        // take list positions 0 and 1 ahead of the questions.
        listView.addHeaderView(inflater.inflate(R.layout.row_donasi, listView, false));

        listView.addHeaderView(inflater.inflate(R.layout.row_donasi, listView, false));

        /**
         * Instantiate the QuestionListAdapter used for displaying
         * the List of questions from the Firebase Query.
         *
         */

        switch (channelName){
            // A switch on a null String throws NullPointerException, so channelName must be set
            // here; "Inspiring" and "Information" share one row layout, "Ask The Expert" has its
            // own, and any other name uses the default row.
            case "Inspiring":
                questionAdapter = new QuestionListAdapter(getApplicationContext(), channelQuestionsRef.limitToLast(150), this, R.layout.row_question_inspiring);
                break;
            case "Information":
                questionAdapter = new QuestionListAdapter(getApplicationContext(), channelQuestionsRef.limitToLast(150), this, R.layout.row_question_inspiring);
                break;
            case "Ask The Expert":
                questionAdapter = new QuestionListAdapter(getApplicationContext(), channelQuestionsRef.limitToLast(150), this, R.layout.row_question_add_an_expert);
                break;
            default:
                questionAdapter = new QuestionListAdapter(getApplicationContext(), channelQuestionsRef.limitToLast(150), this, R.layout.row_question);
        }
        listView.setAdapter(questionAdapter);
        // The empty view replaces the list while the adapter has no question rows.
        listView.setEmptyView(findViewById(R.id.empty));

        questionAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });

        // The menu starts hidden below and is shown only once the total_love read succeeds for the
        // matching channel.
        fabMenu=(FloatingActionsMenu)findViewById(R.id.fab_menu);


        final FloatingActionButton publicButton = (FloatingActionButton)findViewById(R.id.action_public);
        publicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The public and private buttons start the same insert screen with the same
                // channel extras; only the type_question_vroh flag differs.
                Intent intentForum = new Intent(ListExpertActivity.this, InsertQuestionExpertActivity.class);
                intentForum.putExtra("Id_Channel",channelId);
                intentForum.putExtra("Nama_Channel",channelName);
                intentForum.putExtra("Icon_Channel", channelIcon);
                intentForum.putExtra("From", ListExpertActivity.class.toString());

                // True marks the new question as public; the private button sends false.
                intentForum.putExtra("type_question_vroh", true);

                startActivity(intentForum);
                playTransition();
                // Collapsing after the launch removes the transparent overlay through the menu's
                // collapse listener.
                fabMenu.collapse();
                AppController.getTracker().send(new HitBuilders.EventBuilder().setAction("Click").setCategory("Timeline").setLabel("Public").build());
            }
        });

        final FloatingActionButton privateButton= (FloatingActionButton) findViewById(R.id.action_private);
        privateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentQuestionResolver = new Intent(ListExpertActivity.this, InsertQuestionExpertActivity.class);
                intentQuestionResolver.putExtra("Id_Channel", channelId);
                intentQuestionResolver.putExtra("Nama_Channel",channelName);
                intentQuestionResolver.putExtra("Icon_Channel", channelIcon);
                intentQuestionResolver.putExtra("From", ListExpertActivity.class.toString());

                intentQuestionResolver.putExtra("type_question_vroh", false);

                startActivity(intentQuestionResolver);
                playTransition();
                fabMenu.collapse();

                AppController.getTracker().send(new HitBuilders.EventBuilder().setAction("Click").setCategory("Timeline").setLabel("Private").build());

            }
        });

        // Hidden until the total_love read below decides; a cancelled read keeps it hidden.
        fabMenu.setVisibility(View.GONE);
        totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(sessionManager.getUid()).child("total_love");
        totalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A user who never had love points has no total_love yet: that counts as none
                if (dataSnapshot.getValue() != null && Integer.parseInt(dataSnapshot.getValue().toString())<0 && channelName.equals("Love Recovery") ){
                    // The menu appears only when total_love exists, parses below zero and the
                    // channel is "Love Recovery", and then only the private button stays visible;
                    // a non-numeric value makes parseInt throw.
                    fabMenu.setVisibility(View.VISIBLE);
                    publicButton.setVisibility(View.GONE);
                }else {
                    fabMenu.setVisibility(View.GONE);
                }

                System.out.println("Total Love " + dataSnapshot.getValue());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                fabMenu.setVisibility(View.GONE);
            }
        });


        // The transparent overlay is shown while the menu is open so a tap outside it can close
        // the menu.
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                findViewById(R.id.transparent_background).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                findViewById(R.id.transparent_background).setVisibility(View.GONE);
            }
        });


        findViewById(R.id.transparent_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay collapses the menu, which in turn hides the overlay through
                // onMenuCollapsed.
                fabMenu.collapse();
            }
        });

        // Instantiate the Click Listener which will be used to respond to clicks on a question item
        // in the ListView.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Created up front so the asynchronous unlock callbacks can fill and start it
                // later through openPrivateChat.
                final Intent chatIntent = new Intent(ListExpertActivity.this, ChatActivity.class);

                // Row data is read from the clicked row's hidden text views rather than from
                // position, so the two header rows do not shift the lookup.
                final TextView statusQuestion = ((TextView) view.findViewById(R.id.user_chat_id));
                final TextView status = ((TextView) view.findViewById(R.id.view_type_chat));
                final TextView chatIdView =((TextView) view.findViewById(R.id.view_chat_id));
                final TextView iconPicName =((TextView) view.findViewById(R.id.view_resources_emoticon));
                final String userMail=  ((TextView) view.findViewById(R.id.user_email)).getText().toString();
                final String userName = ((TextView) view.findViewById(R.id.user_name)).getText().toString();
                final String gender = ((TextView) view.findViewById(R.id.user_gender)).getText().toString();
                final String questionId = ((TextView) view.findViewById(R.id.question_id)).getText().toString();
                final String idChat =((TextView) view.findViewById(R.id.view_chat_id)).getText().toString();
                final String resourceEmoticon = iconPicName.getText().toString();
                final ImageView iconView =(ImageView) view.findViewById(R.id.imageView_icon_channel);
                iconView.buildDrawingCache();
                // Replaces the channel icon field with the clicked row's icon, so later
                // action-button launches pass this bitmap as Icon_Channel.
                channelIcon = iconView.getDrawingCache();

                // Own questions are checked first, so they open the answer list even when the row
                // is also marked private.
                if (statusQuestion.getText().toString().equalsIgnoreCase("Your Question")){
                    Toast.makeText(getApplicationContext(), "This Is Your Question",
                            Toast.LENGTH_LONG).show();
                    openOwnQuestion(view, userMail, userName, gender, questionId);

                }else if (status.getText().toString().equals("private") && iconPicName.getText().toString().equals("expert_business")
                        ||status.getText().toString().equals("private") && iconPicName.getText().toString().equals("expert_developer")
                        ||status.getText().toString().equals("private") && iconPicName.getText().toString().equals("expert_healthcare")
                        ||status.getText().toString().equals("private") && iconPicName.getText().toString().equals("expert_love")
                        ||status.getText().toString().equals("private") && iconPicName.getText().toString().equals("ic_expert_default")
                        ||status.getText().toString().equals("private") && iconPicName.getText().toString().equals("expert_psychologist")){
                    // This branch covers private rows with one of six expert icon names, since &&
                    // binds tighter than ||; private rows with any other icon fall through to the
                    // branches below.
                    totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(sessionManager.getUid()).child("total_love");
                    Toast.makeText(ListExpertActivity.this, R.string.please_wait,
                            Toast.LENGTH_SHORT).show();
                    totalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Unlocking needs more than 20 points: 20 or a missing value is
                            // refused with a toast, while 21 shows the confirmation dialog.
                            if(dataSnapshot.getValue() == null || Integer.parseInt(dataSnapshot.getValue().toString())<=20){
                                System.out.println("Total Love " + dataSnapshot.getValue());
                                Toast.makeText(ListExpertActivity.this, "You should had minimum 20 love point",
                                        Toast.LENGTH_SHORT).show();
                            }else {
                                // The dialog shows the balance read just now; the transaction
                                // below reads the value again at the moment it commits.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                        activityContext);

                                // set title
                                alertDialogBuilder.setTitle(R.string.warning_resolve_chat);

                                // set dialog message
                                alertDialogBuilder
                                        .setMessage("You have "+Integer.parseInt(dataSnapshot.getValue().toString())+" Love remaining")
                                        .setPositiveButton(R.string.warning_chat,new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int id) {

                                                Toast.makeText(ListExpertActivity.this, R.string.please_wait,
                                                        Toast.LENGTH_SHORT).show();

                                                // A Firebase transaction, so the deduction is
                                                // applied to the server value current at commit time
                                                // even if the balance changed since the dialog
                                                // appeared.
                                                totalLoveRef.runTransaction(new Transaction.Handler() {
                                                    @Override
                                                    public Transaction.Result doTransaction(MutableData mutableData) {
                                                        // A node that vanished since the read is written as
                                                        // 0 rather than going negative from nothing.
                                                        if (mutableData.getValue() == null) {
                                                            mutableData.setValue(0);
                                                        } else {
                                                            // Numbers come back from Firebase as Long, hence the
                                                            // cast; for example 45 becomes 25.
                                                            mutableData.setValue((long)mutableData.getValue()-20);
                                                        }
                                                        return Transaction.success(mutableData);
                                                    }

                                                    @Override
                                                    public void onComplete(FirebaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {
                                                        // After the deduction finishes, the row owner is
                                                        // credited through incrementTotalLove and the
                                                        // private chat opens with the row's chat id.
                                                        incrementTotalLove(userMail);
                                                        openPrivateChat(chatIntent, userName, questionId, resourceEmoticon, userMail, gender, idChat, view);
                                                        Toast.makeText(ListExpertActivity.this, R.string.message_success_ms,
                                                                Toast.LENGTH_SHORT).show();

                                                        // Records the unlock as its own analytics event,
                                                        // separate from the Start event that openPrivateChat
                                                        // sends.
                                                        AppController.getTracker().send(new HitBuilders.EventBuilder().setAction("Unlock Expert").setCategory("Chat").setLabel("Expert").build());
                                                    }
                                                });

                                            }
                                        })
                                        .setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int id) {
                                                // if this button is clicked, just close
                                                // the dialog box and do nothing
                                            }
                                        })
                                        .setIcon(R.drawable.ic_chat_primary_24dp);

                                // show builds and displays the dialog in one step; the negative
                                // button only closes it, since AlertDialog buttons close the
                                // dialog by default.
                                alertDialogBuilder.show();
                            }
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {
                        }

                        });

                }else if (!status.getText().toString().equals("private") ){
                    // Any row whose status is not private opens the public chat, whatever its
                    // answered state.
                    openPublicChat(view, chatIdView, userMail, userName, gender, questionId, resourceEmoticon);

                }else if (statusQuestion.getText().toString().equalsIgnoreCase("Answered")){

                    Toast.makeText(getApplicationContext(), "You Have Answered this Question",
                            Toast.LENGTH_LONG).show();
                    // A private row the user has already answered opens the private chat with its
                    // stored chat id and no point check.
                    openPrivateChat(chatIntent, userName, questionId, resourceEmoticon, userMail, gender, idChat, view);

                }
                else {

                    openPrivateChat(chatIntent, userName, questionId, resourceEmoticon, userMail, gender, channelId, view);


                }


            }
        });


    }

    /**
     * Shows the login dialog when there is no authenticated Firebase session.
     */
    private void checkLoginStatus() {

        // No auth on the root reference means the Firebase session is gone, so the user is sent to
        // the logout dialog.
        if (new Firebase(ApplicationConstants.FIREBASE_URL).getAuth() == null) {
            showLoginDialog();
        }
    }

    /**
     * The dialog offers only an OK button, and that button logs the user out and closes this
     * screen.
     */
    private void showLoginDialog() {


        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_info);
        ((Button) dialog.findViewById(R.id.info_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logout();
            }
        });

        dialog.show();

    }


    /**
     * Log the user out, clear the local data and close the activity.
     */
    final void logout() {
        // Logout runs in this order: session cleared, Firebase auth dropped, local user data
        // removed and database closed, then the screen finishes.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.logout();
        Firebase firebase = new Firebase(ApplicationConstants.FIREBASE_URL);

        firebase.unauth();

        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        databaseHelper.clearUserData();
        databaseHelper.closeDatabase();
        ListExpertActivity.this.finish();
    }

    /**
     * Called right after startActivity or finish so the screen change uses the shared transition.
     */
    final void playTransition() {
        Transition.apply(this);
    }

    private void showToolbar() {
        // The animation runs only when the header is off its shown position; it brings the header
        // to 0 and the menu back to its place at full opacity within 200 ms.
        float headerTranslationY = ViewHelper.getTranslationY(headerContainer);

        int headerHeight = toolbar.getHeight();
        if (headerTranslationY != 0) {
            // Each running animation is cancelled first, so a new one never competes with a
            // half-finished one on the same view.
            ViewPropertyAnimator.animate(headerContainer).cancel();
            ViewPropertyAnimator.animate(headerContainer).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(fabMenu).cancel();
            ViewPropertyAnimator.animate(fabMenu).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(fabMenu).alpha(1.0F).setDuration(200L).start();

        }
    }

    private void hideToolbar() {
        // Hiding moves the header up by the toolbar height, so only the part of the header below
        // the toolbar stays in view.
        float headerTranslationY = ViewHelper.getTranslationY(headerContainer);
        int headerHeight = toolbar.getHeight();
        if (headerTranslationY != -headerHeight) {
            ViewPropertyAnimator.animate(headerContainer).cancel();
            ViewPropertyAnimator.animate(headerContainer).translationY(-headerHeight).setDuration(200L).start();
            ViewPropertyAnimator.animate(fabMenu).cancel();
            ViewPropertyAnimator.animate(fabMenu).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(fabMenu).alpha(0.0F).setDuration(200L).start();
            // The menu is collapsed as it fades, so no expanded buttons remain on screen while it
            // is invisible.
            fabMenu.collapse();

        }
    }

    private boolean isToolbarShown() {
        // Exact float comparison; a header stopped between 0 and minus the toolbar height counts
        // as neither shown nor hidden.
        return ViewHelper.getTranslationY(headerContainer) == 0.0f;
    }

    private boolean isToolbarHidden() {
        return ViewHelper.getTranslationY(headerContainer) == - toolbar.getHeight();
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        // Only finger drags move the header directly; fling movement is settled in
        // onUpOrCancelMotionEvent.
        if (dragging) {
            int toolbarHeight = toolbar.getHeight();
            // The drag start is stored only while the header is not fully hidden; with offset 200
            // and scrollY 230, the header moves to -30.
            if (firstScroll) {
                if (-toolbarHeight < ViewHelper.getTranslationY(headerContainer)) {
                    scrollOffset = scrollY;
                }
            }
            // Clamped into [-toolbarHeight, 0]: with a 56 px toolbar and offset 0, scrollY 30
            // gives -30 and scrollY 100 gives -56.
            float currentHeaderTranslationY = ScrollUtils.getFloat(-(scrollY - scrollOffset), -toolbarHeight, 0);
            ViewPropertyAnimator.animate(headerContainer).cancel();
            ViewHelper.setTranslationY(headerContainer, currentHeaderTranslationY);
            ViewPropertyAnimator.animate(fabMenu).cancel();
            // The menu moves down twice as far as the header moves up, for example 60 px for a
            // header at -30, and is kept invisible while dragging.
            ViewHelper.setTranslationY(fabMenu, -currentHeaderTranslationY * 2);
            ViewHelper.setAlpha(fabMenu, 0.0F);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Clearing the offset makes the next drag start its own offset.
        scrollOffset = 0;

        if (scrollState == ScrollState.DOWN) {
            showToolbar();
        } else if (scrollState == ScrollState.UP) {
            // Scrolling up hides the header only once the list has scrolled at least one toolbar
            // height; nearer the top it snaps back into view.
            if (toolbar.getHeight() <= listView.getCurrentScrollY()) {
                hideToolbar();
            } else {
                showToolbar();
            }
        } else {
            // Even if onScrollChanged occurs without scrollY changing, toolbar should be adjusted
            if (!isToolbarShown() && !isToolbarHidden()) {
                // Toolbar is moving but doesn't know which to move:
                // you can change this to hideToolbar()
                showToolbar();
            }
        }
    }

    /**
     * Nothing is needed on touch down; the drag start is taken from the firstScroll flag in
     * onScrollChanged.
     */
    @Override
    public void onDownMotionEvent() { }


    /**
     * Credits 20 points to total_love under users/<userMail>, the email read from the clicked row,
     * inside a transaction so concurrent changes are not lost.
     */
    private void incrementTotalLove(String userMail) {
        Firebase usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(userMail);
        final Firebase userLoveRef = usersRef.child("total_love");
        userLoveRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // A missing value counts as 0, so the first credit stores 20; otherwise 35 becomes
                // 55.
                if (mutableData.getValue() == null) {
                    mutableData.setValue(20);
                } else {
                    mutableData.setValue((long)mutableData.getValue()+20);
                }
                return Transaction.success(mutableData);

            }

            // The result of the credit is not acted on, so the chat opens whether or not this
            // write commits.
            @Override
            public void onComplete(FirebaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {


            }
        });

    }


    /**
     * Fills the prepared chat intent with the row's user, question and emoticon, plus the question
     * text from the clicked row, then starts the chat.
     */
    final void openPrivateChat(Intent chatIntent, String nameRec, String idQuest, String resourceEmoticon,  String mailRec,
                        String gender, String idChan, View view) {
        chatIntent.putExtra("UserNameFriend", nameRec);
        chatIntent.putExtra("Id_Question", idQuest);
        chatIntent.putExtra("ResourceEmoticon", resourceEmoticon);
        chatIntent.putExtra("EmailUserFriend", mailRec);
        chatIntent.putExtra("From", ListQuestionActivity.class.toString());

        chatIntent.putExtra("Gender", gender);
        // The channel comes from this screen's own field.
        chatIntent.putExtra("Id_Channel", channelId);

        // The question text is read from the clicked row's question_text view, so view must be
        // that row.
        chatIntent.putExtra("TextQuestion", ((TextView) view.findViewById(ID_RAW_POST)).getText().toString());

        // Shows the receiver's email as a short toast before the chat starts.
        Toast.makeText(ListExpertActivity.this, mailRec,
                Toast.LENGTH_SHORT).show();

        AppController.getTracker().send(new HitBuilders.EventBuilder().setAction("Start").setCategory("Chat").setLabel("Private").build());
        startActivity(chatIntent);
        playTransition();

    }


    /**
     * Starts the public chat screen with the row's chat id and question data; the From value adds
     * a public suffix to this class name.
     */
    final void openPublicChat(View v, final TextView chatIdView, final String mailRec, final String nameRec, final String gender, final String idQuest, final String resourceEmoticon) {
            final Intent chatPublicIntent = new Intent(ListExpertActivity.this, ChatPublicActivity.class);

            // The chat id is read from the row's view_chat_id text at call time.
            chatPublicIntent.putExtra("Id_Chat", chatIdView.getText().toString());

            chatPublicIntent.putExtra("From", ListExpertActivity.class.toString() + "public");
            chatPublicIntent.putExtra("UserNameFriend", nameRec);

            chatPublicIntent.putExtra("Id_Question", idQuest);

            chatPublicIntent.putExtra("Id_Channel", channelId);
            chatPublicIntent.putExtra("ResourceEmoticon", resourceEmoticon);
            chatPublicIntent.putExtra("EmailUserFriend", mailRec);
            chatPublicIntent.putExtra("Gender", gender);

        chatPublicIntent.putExtra("TextQuestion", ((TextView) v.findViewById(ID_RAW_POST)).getText().toString());

            AppController.getTracker().send(new HitBuilders.EventBuilder().setAction("Start").setCategory("Chat").setLabel("Public").build());

            startActivity(chatPublicIntent);
            playTransition();

    }

    /**
     * Opens the answer list for the user's own question, passing the row's data, its icon bitmap
     * and the signed-in user's name and email.
     */
    final void openOwnQuestion(View view, String mailRec, String nameRec, String gender, String idQuest) {
        Intent intent = new Intent(ListExpertActivity.this, ListAnswerActivity.class);

        intent.putExtra("Id_Question", idQuest);
        // No chat exists for this case, so the text "null" is sent as the chat id.
        intent.putExtra("Id_Chat", "null");

        intent.putExtra("EmailUserFriend", mailRec);

        intent.putExtra("UserNameFriend", nameRec);
        intent.putExtra("Gender", gender);

        intent.putExtra("TextQuestion", ((TextView) view.findViewById(ID_RAW_POST)).getText().toString());
        ImageView imageView =(ImageView) view.findViewById(R.id.imageView_icon_channel);
        imageView.buildDrawingCache();
        // The icon is taken from the row's drawing cache, so it is the bitmap currently drawn in
        // that row.
        Bitmap icon = imageView.getDrawingCache();
        intent.putExtra("Icon_Channel", icon);
        // The From value adds the "Your Question" suffix to this class name.
        intent.putExtra("From", ListExpertActivity.class.toString() + "Your Question");

        intent.putExtra("UserNameINI", userName);
        intent.putExtra("EmailUserINI", userEmail);
        startActivity(intent);
    }

    /**
     * Id of the question text view inside each row, read by all three open methods.
     */
    private static final int ID_RAW_POST = R.id.question_text;

    @Override
    public void onBackPressed() {
        // Finishes before the transition so the exit uses the shared animation instead of the
        // default back animation.
        finish();
        playTransition();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_channel_expert, menu);
        // Keeps the inflated menu for later access; returning true shows it.
        optionsMenu = menu;
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is created in setupListView during onCreate, and its cleanup runs as the
        // screen is destroyed.
        questionAdapter.cleanup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The toolbar's back arrow closes the screen with the same transition as the back key.
            case android.R.id.home:
                finish();
                playTransition();
                handled = true;
                break;
            case R.id.action_filter_search:
                Toast.makeText(this, "Not Available", Toast.LENGTH_SHORT).show();
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, so an auth lost while the screen was away is
        // caught on return.
        checkLoginStatus();

        // Asks the list to redraw its rows from the adapter's current data each time the screen
        // comes back.
        questionAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics screen tracking is reported in pairs: start here and stop in onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
