/*
 * Main channel screen: a ViewPager of channel pages with sliding tabs, a toolbar menu whose bell
 * carries a notification badge, and background work for session, presence and push registration.
 * onCreate builds the views and the Firebase and session objects. With a uid it starts
 * PersonaService; without one it clears the session, database and auth and closes. Each onResume
 * starts the tracker, registers the registration receiver, runs checkAuth and reads the
 * notification node once; onPause unregisters the receiver and stops the tracker.
 * listenNotificationCount updates notificationCount and invalidates the menu, and
 * onCreateOptionsMenu then redraws the bell through createTabIcon.
 */
package com.melrotec.persona.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ServerValue;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.R;
import com.melrotec.persona.RegistrationIntentService;
import com.melrotec.persona.adapter.ChannelAdapter;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.service.PersonaService;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;
import com.melrotec.persona.widget.SlidingTabLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.feedback.prompt.FeedbackPrompt;

import id.ligadigital.Tracker;

public class ListChannelActivity extends AppCompatActivity {
    private View headerView;
    private Toolbar toolbar;
    private RobotoTextView titleView;

    private ViewPager viewPager;
    private ChannelAdapter pagerAdapter;
    private int lastTabIndex = 0;
    private int unusedCounter = 0;
    /**
     * createTabIcon only compares this with 0: any positive value shows the same badge.
     */
    int notificationCount = 0;


    /**
     * Passed to the Tracker constructor in onCreate.
     */
    public String appCode = "26";
    public Tracker tracker;
    /**
     * Preferences Session
     */
    private Firebase rootRef;
    private SessionManager session;
    private String username, userId;
    /**
     * Handle returned by addValueEventListener. A non-null value means presence is already
     * registered. It is removed in onDestroy.
     */
    private ValueEventListener connectedListener;
    DatabaseHelper databaseHelper;

    private Context appContext;

    private String gcmToken;

    private BroadcastReceiver registrationReceiver;

    /**
     * Builds the icon as a bitmap because a menu item takes a Drawable, not a View. The badge
     * layout is inflated with tabIcon as its background. The badge is hidden when the count is 0
     * and otherwise shows a single space. The view is measured unbounded and laid out at that
     * size, since an unattached view has zero size and no drawing cache.
     */
    private Drawable createTabIcon(int badgeCount, int tabIcon) {

        View icon = LayoutInflater.from(ListChannelActivity.this).inflate(R.layout.activity_main_custom_tab_icon, null);
        icon.setBackgroundResource(tabIcon);
        if (badgeCount == 0) {
            icon.findViewById(R.id.badge).setVisibility(View.GONE);
        } else {
            ((TextView) icon.findViewById(R.id.count)).setText(" ");
        }

        icon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        icon.layout(0, 0, icon.getMeasuredWidth(), icon.getMeasuredHeight());
        //use drawing cache
        icon.setDrawingCacheEnabled(true);
        icon.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The cache bitmap is copied before caching is turned off, because disabling the cache
        // destroys the bitmap it returned.
        Bitmap bitmap = Bitmap.createBitmap(icon.getDrawingCache());
        icon.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);

    }

    /**
     * Returns the stored registration id. It returns an empty string when none is stored, or when
     * the app version saved with it differs from the current one, so the caller registers again
     * after an update.
     */
    private String getGcmToken(Context context){

        // Getting GCM registration_id
        String registrationId = session.getGcmID();

        // Check if user has registered or not
        if (registrationId.isEmpty()){
            Log.i("GCM","Registration not found.");
            registrationId = "";
        }else {
            // Check GCM registration id

                int currentVersion = ApplicationConstants.getAppVersion(context);

                // compare stored app version
                if (session.getAppVersion() != currentVersion){
                    Log.i("GCM", "App version changed.");
                    registrationId = "";
                }

        }

        return registrationId;
    }


    /**
     * Returns true only when the check reports SUCCESS. A recoverable problem shows the platform's
     * error dialog and leaves the screen open. Any other problem shows a toast and finishes the
     * activity. Both failure paths return false.
     */
    private boolean checkPlayServices(){
        boolean isInstalled = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        // SUCCESS means Google Play services are available
        if (resultCode != ConnectionResult.SUCCESS){
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)){
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            }else {
                Toast.makeText(getApplicationContext(), "Please Install GooglePlay Service",
                        Toast.LENGTH_LONG).show();
                finish();
            }
            isInstalled = false;
        }

        return isInstalled;
    }

    private void logPreferences() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        StringBuilder builder = new StringBuilder();
        builder.append("\n Username: "
                + pref.getString("prefUsername", "NULL"));
        builder.append("\n Send report:"
                + pref.getBoolean("prefSendReport", false));
        builder.append("\n Sync Frequency: "
                + pref.getString("prefSyncFrequency", "NULL"));
    }
    /**
     * Reads users/<uid>/notification_menu once on every resume. Any non-null value adds one to the
     * count, and a null value resets it to 0; both paths invalidate the menu so the bell is
     * redrawn.
     */
    private void listenNotificationCount(){
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(session.getUid()).child("notification_menu");
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null){
                    notificationCount++;
                    invalidateOptionsMenu();
                }else {
                    notificationCount = 0;
                    invalidateOptionsMenu();
                }
            }

            // On a failed read the count and badge stay as they were.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    /**
     * Check authentication or limitation
     */
    private void checkAuth() {
        // Runs on every resume, so the login dialog reappears each time while the client has no
        // auth data.
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        // Presence is registered before the auth check, once; later resumes keep its listener.
        monitorConnection();
        // getAuth returns null when this client is not authenticated.
        AuthData authData = ref.getAuth();
        // if result is null, do authentication
        if (authData == null){
            showLoginDialog();
        }
    }

    /**
     * Show Dialog Login
     */
    private void showLoginDialog() {
        // The dialog's only button logs out, which also finishes this activity.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_block_user);
        dialog.setTitle("Oops Sorry");

        // initial button
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        dialog.show();
    }

    /**
     * Logout function
     */
    final void logout(){
        // initial session
        SessionManager session = new SessionManager(getApplicationContext());
        // clear current session
        session.logout();
        // Same teardown as the no-uid branch in onCreate: session, Firebase auth and local
        // database are cleared and PersonaService is stopped.
        Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        ref.unauth();

        // clear database
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        db.deleteAllData();
        db.clearData();

        stopService(new Intent(this, PersonaService.class));

        finish();
    }
    private void monitorConnection(){
        // Each connected event pushes a new true child under connections and registers its removal
        // on disconnect. lastOnline gets the server timestamp on disconnect. One listener serves
        // every resume, until the screen is destroyed.
        if (connectedListener != null) {
            return;
        }
        // All three paths hang off the same uid; .info/connected is the client's own connection
        // flag, not user data.
        final Firebase myConnectionsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(session.getUid()).child("connections");
        final Firebase lastOnlineRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(session.getUid()).child("lastOnline");
        final Firebase connectedRef = new Firebase(ApplicationConstants.FIREBASE_URL + ".info/connected");
        connectedListener = connectedRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                boolean connected = snapshot.getValue(Boolean.class);
                if (connected) {
                    // connection is established
                    Firebase con = myConnectionsRef.push();

                    // when this device disconnects, remove it
                    con.setValue(Boolean.TRUE);
                    System.err.println("I am online at .info/connected");
                    // onDisconnect operations are stored on the server and run there when this
                    // client's connection drops, even if the app is killed.
                    con.onDisconnect().removeValue();

                    // when I disconnect, update the last time I was seen online
                    lastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP);
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
                System.err.println("Listener was cancelled at .info/connected");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 has a case; any other code does nothing here.
        switch (requestCode){
            // Send report
            case 1:
                logPreferences();
                break;
        }

    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_channel);

        // Get Connection appContext
        appContext = getApplicationContext();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        //Tracker
        tracker = new Tracker(getApplicationContext(), appCode);

        // Null only on a fresh launch, so the prompt is not shown again after a recreation such as
        // a rotation.
        if (savedInstanceState == null) {
            FeedbackPrompt feedbackPrompt = new FeedbackPrompt();
            feedbackPrompt.setEmail("contact@app.example");
            feedbackPrompt.create(this).show(this);
        }

		//view
        headerView = findViewById(R.id.header);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_hamburger);
        titleView = (RobotoTextView) toolbar.findViewById(R.id.title);
        titleView.setText("");

        //firebase
		Firebase.setAndroidContext(getApplicationContext());
		// Built after Firebase.setAndroidContext, which the Firebase client needs before any
		// reference is created; later references in this class rely on the same order.
		rootRef = new Firebase(ApplicationConstants.FIREBASE_URL);

        session = new SessionManager(getApplicationContext());
        databaseHelper = new DatabaseHelper(getApplicationContext());

        headerView = findViewById(R.id.header);
        // adapter
        pagerAdapter = new ChannelAdapter(getSupportFragmentManager());
        // view pager
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(pagerAdapter);

        // custom tab layout
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.activity_main_custom_tab_text, android.R.id.text1);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.cb_white_1));
        slidingTabLayout.setDistributeEvenly(true);
        // The adapter is set on the pager first, since the tab strip takes its pages from the
        // pager's adapter.
        slidingTabLayout.setViewPager(viewPager);
        // All three callbacks are empty, so page changes trigger no extra work here.
        slidingTabLayout.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // end custom tab layout


        try{
            // A NullPointerException in either branch, for example from getUserDetails, is logged
            // and onCreate continues.
            if (session.getUid() != null){
                //session
                userId          = session.getUid();
                username        = session.getUserDetails().get("Username");
                // PersonaService starts only for a session with a uid; logout and the no-uid
                // branch stop it.
                startService(new Intent(this, PersonaService.class));
            }else {
                // log out
                // clear current session
                session.logout();
                new Firebase(ApplicationConstants.FIREBASE_URL).unauth();

                // clear database
                databaseHelper.deleteAllData();
                databaseHelper.clearData();

                stopService(new Intent(this, PersonaService.class));

                // show information
                Toast.makeText(getApplicationContext(), "Please Login Again",
                        Toast.LENGTH_LONG).show();

                finish();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        /**
         * registrationReceiver
         * Receiver for registration gcm token
         */
        registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentTokenToServer = sharedPreferences.getBoolean("sentTokenToServer", false);
                if (sentTokenToServer){
                    Toast.makeText(getApplicationContext(),"Success registering push notification", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getApplicationContext(),"Failed registering push notification", Toast.LENGTH_LONG).show();
                }
            }
        };

        // RegistrationIntentService starts only when Play services are available, no valid stored
        // id exists and the session is not marked as registered.
        if (checkPlayServices()){
            // Get gcm token id
            gcmToken = getGcmToken(getApplicationContext());
            if (gcmToken.isEmpty() && !session.getIsGCmRegistered()){
                Log.d("RegistGCm", "start");
                // start intent service
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        }
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_list, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_notification);
        // Rebuilt on each invalidateOptionsMenu, so the badge follows the latest
        // notificationCount.
        menuItem.setIcon(createTabIcon(notificationCount, R.drawable.ic_bell));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_setting:
                startActivity(new Intent(this, SettingsBaruActivity.class));
                Transition.apply(this);
                break;
            case R.id.menu_notification:
                startActivity(new Intent(this, ListNotificationsActivity.class));
                Transition.apply(this);
                break;
            case R.id.menu_latest:
                Intent activityIntent = new Intent(ListChannelActivity.this, ActivityActivity.class);
                activityIntent.putExtra("From", ActivityActivity.class.toString());
                activityIntent.putExtra("UserNameINI", username);
                // EmailUserINI carries userId, the session uid, not an email.
                activityIntent.putExtra("EmailUserINI", userId);
                startActivity(activityIntent);
                Transition.apply(this);
                break;
            case R.id.menu_friend:
                startActivity(new Intent(this, FriendActivity.class));
                break;
            case R.id.menu_share:
                // Plain-text share offered through the system chooser titled "Share via".
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_list_app_subject));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_list_app_masage)+" link.example/app http://link.example/app");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh reference to the same path is enough to remove the listener. The queued
        // onDisconnect operations stay on the server.
        if (connectedListener != null) {
            new Firebase(ApplicationConstants.FIREBASE_URL + ".info/connected").removeEventListener(connectedListener);
        }
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume, so the receiver is registered only while the
        // screen is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();

        tracker.stop();

    }

    @Override
    protected void onResume() {
        // Order on resume: tracker, receiver, then checkAuth (which sets up presence once), then
        // the notification read.
        super.onResume();

        //tracker
        tracker.start();

        // Gcm receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
        // check authentication
        checkAuth();
        // check notification count
        listenNotificationCount();


    }
	
}
