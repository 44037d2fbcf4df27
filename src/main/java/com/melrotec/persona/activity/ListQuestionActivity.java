/*
 * Shows the questions posted in one channel as a scrolling list under a header that slides away as
 * the user scrolls, and routes a tapped question to the right chat or answer screen. onCreate
 * reads the channel from the launch extras and the user from the session, builds the Firebase
 * references, and calls setupList last, because the list adapter and the compose buttons depend on
 * channelQuestionsRef and channelName. Taps on private expert questions go through a chain of
 * static listeners: read the user's total_love balance, confirm in a dialog, subtract 20 points in
 * a transaction, then open the chat. Those listeners share totalLoveRef and channelIcon with the
 * activity, and onResume sends the user to a logout dialog when Firebase has no auth.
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
import android.provider.Settings;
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

import com.feedback.prompt.FeedbackPrompt;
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

import id.ligadigital.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the observable-scroll callbacks so that list drags move headerView and the floating
 * action menu together.
 */
public class ListQuestionActivity extends BaseActivity implements ObservableScrollViewCallbacks {

    private static final String TAG = ListQuestionActivity.class.getSimpleName();
    /**
     * Held so static nested listeners can build an AlertDialog on this activity.
     */
    final Context context = this;
    /**
     * Both pending lists are only emptied in onCreate, each time the screen is created.
     */
    private final List<String> pendingQuestionIds = new ArrayList<String>();
    private final List<String> pendingAnswerIds = new ArrayList<String>();
    String userName;
    String channelName;
    String channelId;
    Bitmap channelIcon;
    FloatingActionsMenu actionMenu;
    /**
     * Set by QuestionClickListener just before the balance read. ChargeConfirmListener later runs
     * its transaction on whatever reference is stored here at that moment.
     */
    Firebase totalLoveRef;
    SessionManager sessionManager;
    int counter = 1;
    public ApiClient ligaClient;
    /**
     * Passed to the ApiClient constructor in onCreate.
     */
    public String ligaAppCode = "26";
    private Bundle intentExtras;
    private int toolbarHeight;
    private int headerHeight;
    private int actionBarSize;
    /**
     * Scroll position at which the current drag began. It is the baseline for the header offset in
     * onScrollChanged and is reset to 0 when the finger lifts.
     */
    private int initialScrollY;
    private int offset = 0;
    private Toolbar toolbar;
    private View headerView;
    private Menu optionsMenu;
    private ObservableListView questionListView;
    private RobotoTextView titleView;
    private DatabaseHelper databaseHelper;
    private Firebase channelListRef;
    private Firebase usersRef;
    private String userEmail;
    private String userGender;
    private String channelDescription;
    private Firebase userAnswerIdsRef;
    private Firebase userQuestionIdsRef;
    private Firebase channelQuestionsRef;
    private QuestionObject questionObject;
    /**
     * Created in setupList. onResume and onDestroy call it, so both rely on onCreate having
     * reached setupList.
     */
    private QuestionListAdapter questionAdapter;
    private SessionAnswer sessionAnswer;
    private ConnectionDetector connectionDetector;
    private LinearLayout offlineLayout;
    private MessageObject messageObject;

    /**
     * Start Activity Chat
     *
     * @param chatIntent
     * @param userName
     * @param questionId
     * @param resourceEmoticon
     * @param userEmail
     * @param userGender
     * @param itemView
     */
    final void startQuestionChat(Intent chatIntent, String userName, String questionId, String resourceEmoticon, String userEmail, String userGender, View itemView) {
        // Packs the row's author, question, emoticon and gender, plus this screen's channelId,
        // into the caller's intent. The "From" extra carries this class name with nothing
        // appended, and the question text comes from the row's question_text view rather than from
        // a parameter.
        chatIntent.putExtra("UserNameFriend", userName);
        chatIntent.putExtra("Id_Question", questionId);
        chatIntent.putExtra("ResourceEmoticon", resourceEmoticon);
        chatIntent.putExtra("EmailUserFriend", userEmail);
        chatIntent.putExtra("From", ListQuestionActivity.class.toString());
        chatIntent.putExtra("Gender", userGender);
        chatIntent.putExtra("Id_Channel", channelId);
        chatIntent.putExtra("TextQuestion", ((TextView) itemView.findViewById(R.id.question_text)).getText().toString());

        // Logs a Posting/Insert/Private analytics event every time a private chat opens this way,
        // including after an expert charge.
        AppController.getTracker().send(new HitBuilders.EventBuilder()
                .setAction("Posting")
                .setCategory("Insert")
                .setLabel("Private")
                .build());

        startActivity(chatIntent);
        // Runs after startActivity so the transition applies to the screen being opened.
        applyTransition();
    }

    /**
     * Start Public Chat Activity
     *
     * @param itemView
     * @param chatId
     * @param userEmail
     * @param userName
     * @param userGender
     * @param questionId
     * @param resourceEmoticon
     * @param chatPublicIntent
     */
    final void startPublicChat(View itemView, TextView chatId, String userEmail,
                               String userName, String userGender, String questionId, String resourceEmoticon, Intent chatPublicIntent) {

        // Unlike the private path, this one also passes the row's chat id. It appends "public" to
        // the class name in "From", so the chat screen can tell the two launches apart.
        chatPublicIntent.putExtra("Id_Chat", chatId.getText().toString());
        chatPublicIntent.putExtra("From", ListQuestionActivity.class.toString() + "public");
        chatPublicIntent.putExtra("UserNameFriend", userName);
        chatPublicIntent.putExtra("Id_Question", questionId);
        chatPublicIntent.putExtra("Id_Channel", channelId);
        chatPublicIntent.putExtra("ResourceEmoticon", resourceEmoticon);
        chatPublicIntent.putExtra("EmailUserFriend", userEmail);
        chatPublicIntent.putExtra("Gender", userGender);
        chatPublicIntent.putExtra("TextQuestion", ((TextView) itemView.findViewById(R.id.question_text)).getText().toString());

        startActivity(chatPublicIntent);
        applyTransition();
    }

    final void openAnswerList(View itemView, String userEmail, String userName, String userGender, String questionId) {
        // Used for the user's own questions. It sends the literal string "null" as the chat id and
        // adds this user's name and email so the answer screen knows who is asking.
        Intent listAnswerIntent = new Intent(ListQuestionActivity.this, ListAnswerActivity.class);
        listAnswerIntent.putExtra("Id_Question", questionId);
        listAnswerIntent.putExtra("Id_Chat", "null");
        listAnswerIntent.putExtra("EmailUserFriend", userEmail);
        listAnswerIntent.putExtra("UserNameFriend", userName);
        listAnswerIntent.putExtra("Gender", userGender);
        listAnswerIntent.putExtra("Id_Channel", channelId);
        listAnswerIntent.putExtra("TextQuestion", ((TextView) itemView.findViewById(R.id.question_text)).getText().toString());
        ImageView icon = (ImageView) itemView.findViewById(R.id.imageView_icon_channel);
        // Builds the drawing cache of the row's channel icon and passes that Bitmap as a
        // parcelable extra instead of reloading the icon.
        icon.buildDrawingCache();
        Bitmap bitmap = icon.getDrawingCache();
        listAnswerIntent.putExtra("Icon_Channel", bitmap);
        // This marker names ListExpertActivity, not this class, followed by "Your Question". The
        // answer screen receives exactly that string.
        listAnswerIntent.putExtra("From", ListExpertActivity.class.toString()+"Your Question");
        listAnswerIntent.putExtra("UserNameINI", this.userName);
        listAnswerIntent.putExtra("EmailUserINI", this.userEmail);

        startActivity(listAnswerIntent);
    }

    /**
     * Apply Transition
     */
    final void applyTransition() {
        // Shared by every navigation in this screen, so each launch and each finish uses the same
        // animation.
        Transition.apply(ListQuestionActivity.this);
    }

    /**
     * Activity add custom view inside
     */
    private void setupList() {
        // The list reports scroll events back to this activity, which drives the header and menu
        // movement.
        questionListView = (ObservableListView) findViewById(R.id.questionListListView);
        questionListView.setScrollViewCallbacks(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Two empty rows from the same layout sit above the questions. Adapter positions reported
        // to the item listener are therefore shifted by two.
        questionListView.addHeaderView(inflater.inflate(R.layout.toolbar_empty_view, questionListView, false));
        questionListView.addHeaderView(inflater.inflate(R.layout.toolbar_empty_view, questionListView, false));

        // The adapter only sees the last 150 children of this channel's question node.
        questionAdapter = new QuestionListAdapter(getApplicationContext(), channelQuestionsRef.limitToLast(150), this, R.layout.row_question);

        questionListView.setAdapter(questionAdapter);

        questionListView.setEmptyView(findViewById(R.id.emptyList));
        // The observer adds no behaviour beyond the default DataSetObserver.
        questionAdapter.registerDataSetObserver(new QuestionListObserver(this));

        actionMenu = (FloatingActionsMenu) findViewById(R.id.fabCompose);
        FloatingActionButton fabVroh = (FloatingActionButton) findViewById(R.id.fab_vroh);
        fabVroh.setOnClickListener(new PublicQuestionClickListener(this));

        FloatingActionButton fabPrivate = (FloatingActionButton) findViewById(R.id.fab_private);
        fabPrivate.setOnClickListener(new PrivateQuestionClickListener(this));

        // Picks the compose buttons from the exact channel title. Three names hide the whole menu,
        // three hide only the public button, three hide only the private button, and any other
        // name shows the full menu. A title that differs only in case falls into the default
        // branch.
        if (channelName.equals("Ask The Expert") || channelName.equals("Information") || channelName.equals("Inspiring")) {
            actionMenu.setVisibility(View.GONE);
        } else if (channelName.equals("Story") || channelName.equals("Opinion") || channelName.equals("Interest")) {
            fabVroh.setVisibility(View.GONE);
        } else if (channelName.equals("CurHeart") || channelName.equals("New Friends") || channelName.equals("Secret")) {
            fabPrivate.setVisibility(View.GONE);
        } else {
            actionMenu.setVisibility(View.VISIBLE);
        }

        // Expanding the menu shows the dimmer and collapsing hides it, so a tap on the dimmer
        // closes both.
        actionMenu.setOnFloatingActionsMenuUpdateListener(new DimmerMenuListener(this));

        // Close the floating action menu on dimmer click
        findViewById(R.id.dimmer).setOnClickListener(new DimmerClickListener(this));

        // The item listener reads every value it needs from the tapped row's hidden text views
        // rather than from the adapter.
        questionListView.setOnItemClickListener(new QuestionClickListener(this));
    }

    private void checkFirebaseAuth() {
        // Only checks whether the root Firebase reference has an auth session. A missing session
        // offers only the logout path.
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        if (ref.getAuth() == null) {
            showLoginDialog();
        }
    }

    private void showLoginDialog() {
        // The dialog has no dismiss handling of its own. Its single button runs logout, which
        // finishes this activity.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.across_session);

        Button buttonLoginAcross = (Button) dialog.findViewById(R.id.buttonLoginAcross);

        buttonLoginAcross.setOnClickListener(new LogoutClickListener(this));

        dialog.show();
    }

    final void logout() {
        // Uses fresh helper instances rather than the activity fields. It clears the session,
        // drops the Firebase auth, then empties the local tables before closing the database.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.clearSession();
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        ref.unauth();

        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        databaseHelper.clearTables();
        databaseHelper.closeDatabase();

        // Only this screen is finished here. No login screen is started from this method.
        finish();
    }

    private boolean isToolbarShown() {
        // Shown means the header sits at its resting offset of exactly 0.
        return ViewHelper.getTranslationY(headerView) == 0;
    }

    private boolean isToolbarHidden() {
        // Hidden means the header is moved up by exactly the toolbar's height. Any offset in
        // between counts as neither shown nor hidden.
        return ViewHelper.getTranslationY(headerView) == -toolbar.getHeight();
    }

    private void showToolbar() {
        float headerTranslationY = ViewHelper.getTranslationY(headerView);
        int headerHeight = toolbar.getHeight();

        // Animates only when the header is not already at 0. It cancels running animations first
        // so a half-finished hide cannot fight the show. The action menu slides back to 0 and
        // fades back in.
        if (headerTranslationY != 0) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(actionMenu).cancel();
            ViewPropertyAnimator.animate(actionMenu).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(actionMenu).alpha(1.0F).setDuration(200L).start();
        }


    }

    private void hideToolbar() {
        float headerTranslationY = ViewHelper.getTranslationY(headerView);
        int headerHeight = toolbar.getHeight();
        // Slides the header up by the toolbar height over 200 ms. The menu is faded out and
        // collapsed so no expanded buttons stay visible under a hidden toolbar.
        if (headerTranslationY != -headerHeight) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(-headerHeight).setDuration(200L).start();
            ViewPropertyAnimator.animate(actionMenu).cancel();
            ViewPropertyAnimator.animate(actionMenu).translationY(0.0F).setDuration(200L).start();
            ViewPropertyAnimator.animate(actionMenu).alpha(0.0F).setDuration(200L).start();
            actionMenu.collapse();
        }

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Only drags move the header directly. Flings and idle scrolls are settled later in
        // onUpOrCancelMotionEvent.
        if (dragging) {
            int toolbarHeight = toolbar.getHeight();
            // The baseline is reset only at the start of a drag while the header is not fully
            // hidden, so the header tracks the finger from where it currently stands.
            if (firstScroll && -toolbarHeight < ViewHelper.getTranslationY(headerView)) {
                initialScrollY = scrollY;
            }
            // The offset is clamped to the range from minus the toolbar height up to 0. For
            // example, with a toolbar of 56, a baseline of 100 and a scrollY of 130, the offset is
            // -30. At a scrollY of 200, -100 is clamped to -56.
            float headerTranslationY = ScrollUtils.getFloat(-(scrollY - initialScrollY), -toolbarHeight, 0.0F);
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewHelper.setTranslationY(headerView, headerTranslationY);

            ViewPropertyAnimator.animate(actionMenu).cancel();
            // The menu moves down twice as far as the header moves up. A header offset of -30 puts
            // the menu at +60.
            ViewHelper.setTranslationY(actionMenu, -(headerTranslationY * 2.0F));
            // The menu stays invisible for the whole drag. showToolbar or hideToolbar sets its
            // final alpha when the finger lifts.
            ViewHelper.setAlpha(actionMenu, 0.0F);

        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Clears the drag baseline so the next drag measures from its own start.
        initialScrollY = 0;
        if (scrollState == ScrollState.DOWN) {
            showToolbar();
        } else if (scrollState == ScrollState.UP) {

            // On an upward scroll the toolbar is hidden only once the list has scrolled at least
            // one toolbar height. Closer to the top it snaps back into view.
            if (toolbar.getHeight() <= questionListView.getCurrentScrollY()) {
                hideToolbar();
            } else {
                showToolbar();
            }
        } else {
            // For any other state, a header left partway after a drag is snapped back into view.
            if (!isToolbarShown() && !isToolbarHidden()) {
                showToolbar();
            }
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onBackPressed() {
        // Does not call the super method. It finishes directly so the custom transition plays on
        // the way back.
        finish();
        applyTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built from the application context and the fixed app code in ligaAppCode.
        setContentView(R.layout.activity_question_list);
        ligaClient = new ApiClient(getApplicationContext(), ligaAppCode);

        headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        actionBarSize = getActionBarSize();

        /*
         * Start initialize Toolbar Params
         * */
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_activity_question_list));
        headerView = findViewById(R.id.header);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.toolbar_elevation));
        toolbar = (Toolbar) findViewById(R.id.toolbar_activity_question_list);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        /*
         * Finished initialize Toolbar Params
         * */

        // Initialize RobotoTextView title channel
        titleView = (RobotoTextView) toolbar.findViewById(R.id.text_view_toolbar_title);

        databaseHelper = new DatabaseHelper(getApplicationContext());
        messageObject = new MessageObject();

        // The feedback prompt is configured only on a fresh launch, not when the activity is
        // rebuilt from saved state.
        if (savedInstanceState == null) {
            FeedbackPrompt settings = new FeedbackPrompt();
            settings.setFirstCount(3);
            settings.setSecondCount(7);
            settings.setEmail("feedback@mail.example");
            settings.create(ListQuestionActivity.this).show(this);
        }

        // Must run before the Firebase references below are created.
        Firebase.setAndroidContext(this);
        channelListRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/");
        usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        sessionManager = new SessionManager(getApplicationContext());
        sessionAnswer = new SessionAnswer(getApplicationContext());


        intentExtras = getIntent().getExtras();

        // Channel fields are filled only when a fresh launch came from sign-in or from the channel
        // list, or when the screen is recreated. The "From" extra must be present on a fresh
        // launch with extras, or equalsIgnoreCase is called on null.
        if (savedInstanceState == null) {
            if (intentExtras != null) {
                // From sign-in, the user's name is also fetched asynchronously from their
                // user_object node.
                if (intentExtras.getString("From").equalsIgnoreCase(SignInActivity.class.toString())) {
                    userEmail = intentExtras.getString("EmailUserINI");
                    Log.d("Email User From Sign In", userEmail);
                    final Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid()+"/user_object/");
                    ref.addListenerForSingleValueEvent(new UserNameListener(this));
                    // This launch names the channel too.
                    channelId = intentExtras.getString("Id_Channel");
                    channelName = intentExtras.getString("Nama_Channel");
                    channelDescription = intentExtras.getString("Desc_Channel");
                    channelIcon = intentExtras.getParcelable("Icon_Channel");
                } else if (intentExtras.getString("From").equalsIgnoreCase(ListChannelActivity.class.toString())) {
                    // channelId is set on these paths and on recreation, and channelQuestionsRef
                    // below needs it to be non-null.
                    channelId = intentExtras.getString("Id_Channel");
                    channelName = intentExtras.getString("Nama_Channel");
                    channelDescription = intentExtras.getString("Desc_Channel");
                    channelIcon = intentExtras.getParcelable("Icon_Channel");
                }
            }
        } else {
            // Restores the values saved under these keys. Both are overwritten a few lines below
            // by the session values.
            userName = (String) savedInstanceState.getSerializable("UserNameINI");
            userEmail = (String) savedInstanceState.getSerializable("EmailUserINI");
            // A recreated screen keeps its launch intent, which names the channel.
            channelId = intentExtras.getString("Id_Channel");
            channelName = intentExtras.getString("Nama_Channel");
            channelDescription = intentExtras.getString("Desc_Channel");
            channelIcon = intentExtras.getParcelable("Icon_Channel");
        }

        // Session values win over any name or email read from extras or saved state.
        // UserNameListener can still replace userName later, when its query returns.
        HashMap<String, String> userDetail = sessionManager.getUserDetails();
        userName = userDetail.get("Username");
        userEmail = userDetail.get("email");
        userGender = userDetail.get("GenderBrow");
        Log.d("Email User Lion : ", userEmail);

        questionObject = new QuestionObject();
        questionObject.setUserName(userName);
        questionObject.setEmailUser(userEmail);

        // The user's answer and question id lists and the channel's question node are keyed by the
        // session uid and by channelId.
        userAnswerIdsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid()+"/list_id_answer/");
        userQuestionIdsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/"+sessionManager.getUid()+"/list_id_question/");
        // child(channelId) needs a non-null id, so this line depends on one of the branches above
        // having set channelId.
        channelQuestionsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/").child(channelId);


        // Clears the pending id lists on every creation.
        pendingQuestionIds.clear();
        pendingAnswerIds.clear();

        // Get Data from channel activity
        titleView.setText(channelName);
        Log.d("Nama Channel Adalah : ", channelName);
        if (channelDescription != null) {
            ((RobotoTextView) findViewById(R.id.text_description_channel)).setText(channelDescription);
        } else {
            ((RobotoTextView) findViewById(R.id.text_description_channel)).setText("Ask your most curious question. Share your most inspiring thoughts");
        }

        // Sends one analytics event per screen creation, labelled with the channel name.
        AppController.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Channel")
                .setLabel(channelName)
                .build());

        ImageView channelIconView = (ImageView) findViewById(R.id.imageView_channel_icon);
        channelIconView.setImageBitmap(channelIcon);

        // Margin params for the offline layout
        RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        marginParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int margins = (int) getResources().getDimension(R.dimen.padding_default);
        marginParams.setMargins(margins, margins, margins, margins);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_layout);

        //This is for checking connection
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Checks connectivity once, at creation. The offline banner is not updated afterwards
        // unless the screen is rebuilt, for example through the reset button.
        if (!connectionDetector.isConnected()) {
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.GONE);
        }

        // The reset button restarts this screen with the same intent, which repeats the connection
        // check.
        findViewById(R.id.buttonReset).setOnClickListener(new ResetClickListener(this));
        // Called last because it needs channelQuestionsRef, channelName, headerView and toolbar,
        // all set above.
        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_chat_list, menu);
        // Keeps the menu for later access. Returning true makes the menu visible.
        optionsMenu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the super method. It relies on setupList having created the adapter.
        questionAdapter.cleanup();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen with the transition. The group-chat item opens the channel's
        // group chat, passing only the channel name and the "From" marker.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                applyTransition();
                return true;
            case R.id.action_group_chat:
                Intent chatGroup = new Intent(ListQuestionActivity.this, ChatGroupActivity.class);
                chatGroup.putExtra("From", ListQuestionActivity.class.toString());
                chatGroup.putExtra("Nama_Channel", channelName);
                startActivity(chatGroup);
                applyTransition();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks Firebase auth every time the screen returns to the foreground, so an expired
        // session brings up the logout dialog.
        checkFirebaseAuth();
        // Asks the list to redraw with its current data on each resume.
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with reportActivityStop in onStop so Google Analytics records the screen's visible
        // time.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * One-shot read of the signed-in user's profile node. The name it finds replaces the
     * activity's userName whenever the read completes.
     */
    private static class UserNameListener implements ValueEventListener {
        final ListQuestionActivity activity;

        UserNameListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // Assumes the node is a map with a userName entry. Cancelled reads are ignored.
            Map map = (Map) snapshot.getValue();
            System.out.println("UserName: " + map.get("userName"));
            this.activity.userName = map.get("userName").toString();
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
        }
    }

    /**
     * Rebuilds the screen by finishing it and starting the same intent again.
     */
    private static class ResetClickListener implements View.OnClickListener {
        final ListQuestionActivity activity;

        ResetClickListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // finish only marks the activity to close, so startActivity on the next line still
            // runs.
            this.activity.finish();
            this.activity.startActivity(this.activity.getIntent());
        }
    }

    /**
     * Registered on the question adapter in setupList. It only passes the change on to the default
     * DataSetObserver.
     */
    private static class QuestionListObserver extends DataSetObserver {
        final ListQuestionActivity activity;

        QuestionListObserver(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            super.onChanged();
        }
    }

    /**
     * Opens InsertQuestionActivity to write a public question in this channel.
     */
    private static class PublicQuestionClickListener implements View.OnClickListener {
        final ListQuestionActivity activity;

        PublicQuestionClickListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent vrohQuestion = new Intent(activity, InsertQuestionActivity.class);
            vrohQuestion.putExtra("Id_Channel", activity.channelId);
            vrohQuestion.putExtra("Nama_Channel", activity.channelName);
            vrohQuestion.putExtra("Icon_Channel", activity.channelIcon);
            vrohQuestion.putExtra("From", ListQuestionActivity.class.toString());
            // true marks the new question as public. The private listener sends false under the
            // same key.
            vrohQuestion.putExtra("type_question_vroh", true);
            activity.startActivity(vrohQuestion);
            activity.applyTransition();
            // Collapses the menu after launching, which also hides the dimmer through
            // DimmerMenuListener.
            activity.actionMenu.collapse();

            AppController.getTracker().send(
                    new HitBuilders.EventBuilder().setAction("Posting").setCategory("Timeline")
                            .setLabel("Public").build());
        }
    }

    /**
     * Same launch as the public button, but with the private flag and a "Private" analytics label.
     */
    private static class PrivateQuestionClickListener implements View.OnClickListener {
        final ListQuestionActivity activity;

        PrivateQuestionClickListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent privateQuestion = new Intent(activity,InsertQuestionActivity.class);
            privateQuestion.putExtra("Id_Channel", activity.channelId);
            privateQuestion.putExtra("Nama_Channel", activity.channelName);
            privateQuestion.putExtra("Icon_Channel", activity.channelIcon);
            privateQuestion.putExtra("From", ListQuestionActivity.class.toString());
            // false asks InsertQuestionActivity for a private question.
            privateQuestion.putExtra("type_question_vroh", false);
            activity.startActivity(privateQuestion);
            activity.applyTransition();
            activity.actionMenu.collapse();

            AppController.getTracker().send(
                    new HitBuilders.EventBuilder().setAction("Posting").setCategory("Timeline")
                            .setLabel("Private").build());
        }
    }

    /**
     * Ties the dimmer overlay's visibility to the menu's expanded state.
     */
    private static class DimmerMenuListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
        final ListQuestionActivity activity;

        DimmerMenuListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMenuExpanded() {
            this.activity.findViewById(R.id.dimmer).setVisibility(View.VISIBLE);
        }

        @Override
        public void onMenuCollapsed() {
            this.activity.findViewById(R.id.dimmer).setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the dimmer collapses the menu. The collapse callback then hides the dimmer.
     */
    private static class DimmerClickListener implements View.OnClickListener {
        final ListQuestionActivity activity;

        DimmerClickListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.actionMenu.collapse();
        }
    }

    /**
     * Chooses a destination from the tapped row's hidden fields, checking the cases in a fixed
     * order; the first match wins.
     */
    private static class QuestionClickListener implements AdapterView.OnItemClickListener {
        final ListQuestionActivity activity;

        QuestionClickListener(ListQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
            // Built before the branching and reused by both the expert path and the plain
            // private-chat path.
            Intent personalChatIntent = new Intent(activity, ChatActivity.class);
            TextView userChatIdView = (TextView) view
                    .findViewById(R.id.user_chat_id);
            TextView typeView = (TextView) view.findViewById(R.id.view_type_chat);
            TextView chatIdView = (TextView) view.findViewById(R.id.view_chat_id);
            TextView textResourceEmoticon = (TextView) view
                    .findViewById(R.id.view_resources_emoticon);
            TextView userEmail = (TextView) view.findViewById(R.id.user_email);
            TextView userName = (TextView) view.findViewById(R.id.user_name);
            TextView userGender = (TextView) view.findViewById(R.id.user_gender);
            TextView questionId = (TextView) view.findViewById(R.id.question_id);
            String resourceEmoticon = textResourceEmoticon.getText().toString();

            ImageView channelIconView = (ImageView) view
                    .findViewById(R.id.imageView_icon_channel);
            // The row's icon replaces the activity's channelIcon. Compose buttons pressed later
            // pass this bitmap along instead of the one from the launch intent.
            channelIconView.buildDrawingCache();
            this.activity.channelIcon = channelIconView.getDrawingCache();

            // A row marked "Your Question" opens the answer list for the user's own question. This
            // check runs before all the type checks.
            if (userChatIdView.getText().toString().equalsIgnoreCase("Your Question")) {
                Toast.makeText(activity.getApplicationContext(),"This Is Your Question", Toast.LENGTH_LONG).show();
                this.activity.openAnswerList(view, userEmail.getText().toString(),
                        userName.getText().toString(), userGender.getText().toString(),
                        questionId.getText().toString());
            } else if ((typeView.getText().toString().equals("private") && textResourceEmoticon
                    .getText().toString().equals("expert_business"))
                    || (typeView.getText().toString().equals("private") && textResourceEmoticon
                            .getText().toString().equals("expert_developer"))
                    || (typeView.getText().toString().equals("private") && textResourceEmoticon
                            .getText().toString().equals("expert_healthcare"))
                    || (typeView.getText().toString().equals("private") && textResourceEmoticon
                            .getText().toString().equals("expert_love"))
                    || (typeView.getText().toString().equals("private") && textResourceEmoticon
                            .getText().toString().equals("ic_expert_default"))
                    || (typeView.getText().toString().equals("private") && textResourceEmoticon
                            .getText().toString().equals("expert_psychologist"))) {
                // A private row whose emoticon is one of the six expert names costs love points.
                // The user's total_love node is read once before anything opens. This is checked
                // before "Answered", so an expert row always goes through the balance check.
                this.activity.totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/")
                        .child(this.activity.sessionManager.getUid()).child("total_love");
                // The item's values are copied into the listener because the chat opens only after
                // one or more asynchronous steps.
                this.activity.totalLoveRef.addListenerForSingleValueEvent(
                        new ExpertBalanceListener(this, personalChatIntent,
                                userName.getText().toString(),
                                questionId.getText().toString(), resourceEmoticon,
                                userEmail.getText().toString(), userGender
                                        .getText().toString(), view));
            } else if (!typeView.getText().toString().equals("private")) {
                // Any row whose type is not exactly "private" opens the public chat screen.
                Intent chatPublicIntent = new Intent(this.activity, ChatPublicActivity.class);
                this.activity.startPublicChat(view, chatIdView, userEmail.getText()
                        .toString(), userName.getText().toString(), userGender
                        .getText().toString(), questionId.getText().toString(),
                        resourceEmoticon, chatPublicIntent);
            } else if (userChatIdView.getText().toString().equalsIgnoreCase("Answered")) {
                // A private row already marked "Answered" opens the same private chat as the
                // default branch, with a reminder toast first.
                Toast.makeText(activity.getApplicationContext(),"You Have Answered this Question", Toast.LENGTH_LONG).show();
                this.activity.startQuestionChat(personalChatIntent,
                        userName.getText().toString(), questionId.getText()
                                .toString(), resourceEmoticon, userEmail.getText()
                                .toString(), userGender.getText().toString(), view);
            } else {
                // Remaining private, non-expert rows go straight to the private chat.
                this.activity.startQuestionChat(personalChatIntent,
                        userName.getText().toString(), questionId.getText()
                                .toString(), resourceEmoticon, userEmail.getText()
                                .toString(), userGender.getText().toString(), view);
            }
        }
    }

    /**
     * Holds everything needed to open an expert chat once the balance read and the charge have
     * both succeeded.
     */
    private static class ExpertBalanceListener implements ValueEventListener {
        final QuestionClickListener parentListener;
        final Intent chatIntent;
        final String userName;
        final String questionId;
        final String resourceEmoticon;
        final String userEmail;
        final String userGender;
        final View itemView;

        ExpertBalanceListener(QuestionClickListener listener,
                Intent chatIntent, String userName, String questionId,
                String resourceEmoticon, String userEmail, String userGender,
                View itemView) {
            this.parentListener = listener;
            this.chatIntent = chatIntent;
            this.userName = userName;
            this.questionId = questionId;
            this.resourceEmoticon = resourceEmoticon;
            this.userEmail = userEmail;
            this.userGender = userGender;
            this.itemView = itemView;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // The balance is parsed from its string form. A balance of 20 or less only shows a
            // toast. With 25, the dialog reads "You have 25 Love remaining".
            if (Integer.parseInt(snapshot.getValue().toString()) <= 20) {
                System.out.println("Total Love " + snapshot.getValue());
                Toast.makeText(this.parentListener.activity,
                        "You should had minimum 20 love point", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // If the user confirms, ChargeConfirmListener spends the points; if not, ChargeCancelListener does
                // nothing.
                new AlertDialog.Builder(this.parentListener.activity.context)
                        .setTitle(R.string.chat_with_experts)
                        .setMessage("You have "
                                + Integer.parseInt(snapshot.getValue().toString())
                                + " Love remaining")
                        .setPositiveButton(R.string.ok, new ChargeConfirmListener(this))
                        .setNegativeButton(android.R.string.no, new ChargeCancelListener(this))
                        .setIcon(R.drawable.ic_expert).show();
            }
        }

        /**
         * A cancelled balance read does nothing, so the tap has no visible effect.
         */
        @Override
        public void onCancelled(FirebaseError firebaseError) {
        }
    }

    /**
     * The No button closes the dialog with no charge and no navigation.
     */
    private static class ChargeCancelListener implements DialogInterface.OnClickListener {
        final ExpertBalanceListener parent;

        ChargeCancelListener(ExpertBalanceListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * The OK button starts the charge. The toast appears before the transaction result is known.
     */
    private static class ChargeConfirmListener implements DialogInterface.OnClickListener {
        final ExpertBalanceListener parent;

        ChargeConfirmListener(ExpertBalanceListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(DialogInterface dialog,	int which) {
            Toast.makeText(this.parent.parentListener.activity,
                    R.string.decrease_point, Toast.LENGTH_SHORT).show();
            // Runs on the totalLoveRef stored at the time of the tap. A newer tap that replaced it
            // would redirect the charge to that reference.
            this.parent.parentListener.activity.totalLoveRef.runTransaction(
                    new ChargeTransaction(this));
        }
    }

    /**
     * Atomically subtracts 20 from total_love. Firebase may run doTransaction more than once, each
     * time with the latest value.
     */
    private static class ChargeTransaction implements Transaction.Handler {
        final ChargeConfirmListener parent;

        ChargeTransaction(ChargeConfirmListener parent) {
            this.parent = parent;
        }

        @Override
        public Transaction.Result doTransaction(MutableData mutableData) {
            // An empty node is returned as it is, so the transaction commits without a change.
            // onComplete then rejects it because the value is null.
            if (mutableData.getValue() == null) {
                return Transaction.success(mutableData);
            }
            // Assumes the stored number arrives as a Long.
            long totalLove = (Long) mutableData.getValue();
            // Aborts at 20 or less. With 35, the new value is 15; with exactly 20, nothing is
            // written.
            if (totalLove <= 20) {
                return Transaction.abort();
            }
            mutableData.setValue(totalLove - 20);
            return Transaction.success(mutableData);
        }

        @Override
        public void onComplete(FirebaseError firebaseError, boolean committed, DataSnapshot dataSnapshot) {
            // An error, an aborted transaction or a missing value all end with the minimum-points
            // toast and no chat.
            if (firebaseError != null || !committed || dataSnapshot == null
                    || dataSnapshot.getValue() == null) {
                Toast.makeText(this.parent.parent.parentListener.activity,
                        "You should had minimum 20 love point", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a committed charge opens the expert chat, with the values captured at tap time.
            this.parent.parent.parentListener.activity.startQuestionChat(
                    this.parent.parent.chatIntent,
                    this.parent.parent.userName,
                    this.parent.parent.questionId,
                    this.parent.parent.resourceEmoticon,
                    this.parent.parent.userEmail,
                    this.parent.parent.userGender,
                    this.parent.parent.itemView);
            // This toast is shown after the chat has started, followed by an "Unlock Expert"
            // analytics event.
            Toast.makeText(this.parent.parent.parentListener.activity,
                    R.string.low_love, Toast.LENGTH_SHORT).show();
            AppController.getTracker().send(
                    new HitBuilders.EventBuilder().setAction("Unlock Expert").setCategory("Chat")
                            .setLabel("Expert").build());
        }
    }

    /**
     * The button in the login dialog. It calls logout, which clears the session and local data and
     * closes this screen.
     */
    private static class LogoutClickListener implements View.OnClickListener {
        final ListQuestionActivity activity;
        LogoutClickListener(ListQuestionActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.logout();
        }
    }

    /**
     * Opens the system location-source settings screen through its activity field.
     */
    private static class LocationSettingsClickListener implements DialogInterface.OnClickListener {
        ListQuestionActivity activity;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * Closes the dialog by cancelling it, so any cancel listener on that dialog runs.
     */
    private static class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
