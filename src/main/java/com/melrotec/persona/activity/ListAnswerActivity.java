/*
 * Shows the answers to one question, read from the current user's question_answered node, in a
 * list under a header that slides away as the list scrolls. onCreate sets up the toolbar.
 * initIntentData then reads the question, icon and ids from the launching intent and builds
 * answeredRef, which setupListView hands to the adapter, so the two must run in that order.
 * addAnswerListener reads the same node once to choose the empty view. Tapping a row opens
 * ChatActivity for that answer. The scroll callbacks keep the header's translation between minus
 * the toolbar height and 0.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.MyQuestionListAnswerAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.BaseActivity;
import com.melrotec.persona.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

/**
 * The ValueEventListener methods of the activity itself are empty; the reads that matter use
 * anonymous listeners.
 */
public class ListAnswerActivity extends BaseActivity implements ValueEventListener, ObservableScrollViewCallbacks {

    // trigger view
    ProgressBarCircularIndetermininate progressBar;

    //View
    private View headerView;
    /**
     * Scroll position at which the current drag started moving the header; onScrollChanged
     * measures from it and onUpOrCancelMotionEvent resets it to 0.
     */
    private int scrollOffset;

    //listview
    ObservableListView listView;

    //url
    private Firebase answeredRef;
    /**
     * Last key of answeredRef's path; also forwarded to ChatActivity.
     */
    String questionId;
    private SessionManager sessionManager;
    private LinearLayout noConnectionLayout;
    private ConnectionDetector connectionDetector;

    private Toolbar toolbar;
    private RobotoTextView titleView;

    //adapter
    private MyQuestionListAnswerAdapter adapter;

    //data intent
    private String
            // user
    userEmail, userName,
            // friend
    friendEmail, friendName,
            // gender
    gender,
            // id chat
    chatId,
    // question text
    questionText;

    RobotoTextView questionTextView;
    ImageView channelIcon;

    /**
     * Uses listView and progressBar, so it must run after setupListView. If the node holds data,
     * the progress bar stays the empty view while the adapter fills the list. If the value is
     * null, the progress bar is hidden and the empty-list view takes its place.
     */
    private void addAnswerListener(){
        answeredRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null){
                    listView.setEmptyView(findViewById(R.id.triger));
                }else {
                    progressBar.setVisibility(View.GONE);
                    listView.setEmptyView(findViewById(R.id.emptyQuestList));
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The read failed: say so instead of loading forever
                Toast.makeText(getApplicationContext(), firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
                listView.setEmptyView(findViewById(R.id.emptyQuestList));
            }
        });
    }

    /**
     *  Initial Extend Intent Data
     */
    private void initIntentData()
    {
        Intent data = getIntent();
        //view
        questionTextView = (RobotoTextView) findViewById(R.id.questionText);
        // The line count and Layout exist only after the text has been laid out, so the shortening
        // waits for a global layout pass.
        ViewTreeObserver viewTreeObserver = questionTextView.getViewTreeObserver();

        // shorten the question to four lines with an ellipsis
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because the setText below causes another layout pass, which would
                // otherwise run this again.
                questionTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (questionTextView.getLineCount() > 4) {
                    // getLineEnd(3) is the end offset of the fourth line. Four characters are
                    // dropped to make room for "...": if that line ends at offset 120, the text
                    // becomes characters 0 to 115 plus "...".
                    int lineEndIndex = questionTextView.getLayout().getLineEnd(3);
                    String text = questionTextView.getText().subSequence(0, lineEndIndex - 4) + "...";
                    questionTextView.setText(text);
                }
            }
        });
        channelIcon = (ImageView) findViewById(R.id.channelIcon);
        // These extras keys must match the ones the launching screen puts.
        questionText = data.getExtras().getString("TextQuestion");
        questionTextView.setText(questionText);
        channelIcon.setImageBitmap((Bitmap) data.getExtras().getParcelable("Icon_Channel"));

        // user for data
        userEmail = data.getExtras().getString("EmailUserINI");
        userName = data.getExtras().getString("UserNameINI");

        // friend for data
        friendEmail = data.getExtras().getString("EmailUserFriend");
        friendName = data.getExtras().getString("UserNameFriend");

        // gender
        gender = data.getExtras().getString("Gender");
        chatId = data.getExtras().getString("Id_Chat");
        // url
        questionId = data.getExtras().getString("Id_Question");


        // Path is users/<uid>/question/question_answered/<questionId>. sessionManager must already
        // exist, which onCreate ensures before calling this method.
        answeredRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(sessionManager.getUid()).
                child("question").child("question_answered").child(questionId);
    }
    private void setupListView(){
        listView = (ObservableListView) findViewById(R.id.list);
        // Until addAnswerListener decides, the progress bar with id triger stands as the empty
        // view.
        listView.setEmptyView(findViewById(R.id.triger));

        progressBar = (ProgressBarCircularIndetermininate) findViewById(R.id.triger);

        listView.setScrollViewCallbacks(this);
        LayoutInflater inflater = LayoutInflater.from(ListAnswerActivity.this);

        // Two padding headers are added before setAdapter. They take list positions 0 and 1, so
        // list positions run two ahead of adapter rows.
        View paddingLeft = inflater.inflate(R.layout.activity_main_padding, listView, false);
        listView.addHeaderView(paddingLeft);

        View paddingRight = inflater.inflate(R.layout.activity_main_padding_list_lama, listView, false);
        listView.addHeaderView(paddingRight);

        // define list view and the adapter
        adapter = new MyQuestionListAnswerAdapter(answeredRef, this, R.layout.activity_question_list_answer_item_row, userEmail);
        // The adapter reads the same answeredRef that addAnswerListener checks.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try{
                    Intent chatIntent    = new Intent(ListAnswerActivity.this, ChatActivity.class);
                    // These locals shadow the fields: the chat is opened with the values shown in
                    // the tapped row's text views, not with the values this screen got from its
                    // intent.
                    String friendName = ((TextView) view.findViewById(R.id.txtAnswerName)).getText().toString();
                    String friendEmail = ((TextView) view.findViewById(R.id.txtAnswerEmail)).getText().toString();
                    String chatId = ((TextView) view.findViewById(R.id.txtAnswerIDChat)).getText().toString();
                    String gender = ((TextView) view.findViewById(R.id.txtAnswerGender)).getText().toString();

                    // The drawing cache must be built before it is read, or getDrawingCache returns null.
                    channelIcon.buildDrawingCache();
                    chatIntent.putExtra("Icon_Channel", channelIcon.getDrawingCache());
                    // This holds the class's toString, for example "class
                    // com.melrotec.persona.activity.ListAnswerActivity".
                    chatIntent.putExtra("From", ListAnswerActivity.class.toString());
                    chatIntent.putExtra("Id_Question", questionId);
                    chatIntent.putExtra("UserNameFriend", friendName);
                    chatIntent.putExtra("EmailUserFriend", friendEmail);
                    chatIntent.putExtra("TextQuestion", questionText);
                    chatIntent.putExtra("Id_Chat", chatId);
                    chatIntent.putExtra("Gender", gender);
                    // Id_Channel is passed on unchanged from this screen's own intent.
                    chatIntent.putExtra("Id_Channel", getIntent().getStringExtra("Id_Channel"));
                    startActivity(chatIntent);
                    finishWithTransition();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.detach();
    }

    final void finishWithTransition() {
        Transition.apply(ListAnswerActivity.this);
    }

    /**
     * Expanded means a translation of exactly 0; positions part of the way out count as neither
     * expanded nor hidden.
     */
    private boolean isHeaderExpanded() {
        return ViewHelper.getTranslationY(headerView) == 0;
    }

    private boolean isHeaderHidden() {
        // With a 56 px toolbar, the header counts as hidden when ViewHelper.getTranslationY(headerView) equals -56.
        return ViewHelper.getTranslationY(headerView) == -toolbar.getHeight();
    }

    private void showHeader() {
        // Guarded so nothing is called when ViewHelper.getTranslationY(headerView) is already 0.
        if (ViewHelper.getTranslationY(headerView) != 0) {
            // Any running animation is cancelled first so it cannot keep moving the header after
            // this one starts.
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0)
                    .setDuration(200)
                    .start();
        }
    }

    private void hideHeader() {
        // Hidden position is minus the toolbar height, measured at call time; with a 56 px toolbar
        // the header animates to -56 over 200 ms.
        float value = ViewHelper.getTranslationY(headerView);
        int min = -toolbar.getHeight();
        if(value != min) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(min)
                    .setDuration(200)
                    .start();
        }
    }

    @Override
    public void onBackPressed() {
        // pressed back button behavior
        finish();
        finishWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_answer);

        sessionManager = new SessionManager(getApplicationContext());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        headerView = findViewById(R.id.header);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.toolbar_elevation));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        titleView = (RobotoTextView) toolbar.findViewById(R.id.title);
        titleView.setText("List Answered");

        // Must come before setupListView, which needs answeredRef and userEmail set here.
        initIntentData();
        noConnectionLayout = (LinearLayout) findViewById(R.id.linear_no_connection);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Connectivity is checked once at creation; the banner is not updated afterwards.
        if (!connectionDetector.isConnected())
            noConnectionLayout.setVisibility(View.VISIBLE);
        else
            noConnectionLayout.setVisibility(View.GONE);
        // Initial Refresh Data
        findViewById(R.id.refresh_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreates the screen with the same intent, so the extras are read and the node
                // is queried again.
                finish();
                startActivity(getIntent());
            }
        });

        setupListView();

        // Runs last because it uses the list view and progress bar created by setupListView.
        addAnswerListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Home is the toolbar's navigation icon; every other item goes to the default
            // handling.
            case android.R.id.home:
                finish();
                finishWithTransition();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

    }

    @Override
    public void onCancelled(FirebaseError firebaseError) {

    }

    /**
     * Only drags move the header. On a drag's first scroll, if the header is not fully hidden,
     * scrollY becomes the offset. Translation is -(scrollY - offset) clamped to [-toolbarHeight,
     * 0]. Example with a 56 px toolbar and an offset of 100: at scrollY 130 the translation is
     * -30, and at scrollY 200 it is -100, clamped to -56.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (dragging) {
            int toolbarHeight = toolbar.getHeight();
            if (firstScroll) {
                float currentHeaderTranslationY = ViewHelper.getTranslationY(headerView);
                if (-toolbarHeight < currentHeaderTranslationY) {
                    scrollOffset = scrollY;
                }
            }
            float headerTranslationY = ScrollUtils.getFloat(-(scrollY - scrollOffset), -toolbarHeight, 0);
            // Cancels any show or hide animation so it does not override the position set by the
            // finger.
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewHelper.setTranslationY(headerView, headerTranslationY);
        }
    }

    /**
     * DOWN always shows the header. UP hides it only once the list has scrolled at least a toolbar
     * height: with 56 px and scrollY 40 it shows instead, so the header is not hidden over the
     * list's top. Otherwise a header left partway is snapped back to shown.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        scrollOffset = 0;
        if (scrollState == ScrollState.DOWN) {
            showHeader();
        } else if (scrollState == ScrollState.UP) {
            if (toolbar.getHeight() <= listView.getCurrentScrollY()) {
                hideHeader();
            } else {
                showHeader();
            }
        } else {
            if (!isHeaderExpanded() && !isHeaderHidden()) {
                showHeader();
            }
        }
    }

    @Override
    public void onDownMotionEvent() {

    }
}
