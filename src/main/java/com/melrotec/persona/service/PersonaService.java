/*
 * Keeps a Firebase child listener on the signed-in user's notification node and turns each new
 * entry there into a system notification. Each start command reads the notification setting from
 * SessionManager. When the setting is on, the service detaches any earlier listener, builds a
 * reference to users/<uid>/notification/ and attaches a new listener. When it is off, the service
 * stops. onChildAdded calls showNotification, which empties the node and posts a notification that
 * opens ListNotificationsActivity. The firebase and childListener fields are shared by these steps
 * and by onDestroy, which detaches the listener.
 */
package com.melrotec.persona.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.util.Log;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListNotificationsActivity;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;

import java.util.HashMap;

/**
 * Service that listens to the user's "notification" node on Firebase and shows a notification
 * when a new entry appears there.
 */
public class PersonaService extends Service {

    private NotificationManager notificationManager;
    /**
     * Replaced together with firebase on each start. A listener can only be removed from the
     * reference it was added to.
     */
    public ChildEventListener childListener;
    public Firebase firebase;
    private SessionManager sessionManager;
    private DatabaseHelper databaseHelper;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private int startCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Emptying the node first means entries already announced are gone before the listener is
     * attached again. Each call posts under the fixed id 123, so a new notification replaces the
     * one still shown instead of adding a second.
     */
    final void showNotification() {
        // clear the notification node on Firebase
        firebase.setValue(null);
        //create notification here
        notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(PersonaService.this, ListNotificationsActivity.class);
        // Request code 0 with no flags; tapping the notification opens ListNotificationsActivity.
        PendingIntent resultIntent = PendingIntent.getActivity(PersonaService.this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // Auto-cancel removes the notification from the shade once the user taps it.
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Hey!")
                .setStyle(new BigTextStyle()
                        .bigText("You got new Notification in Persona"))
                .setPriority(20)
                .setAutoCancel(true)
                .setContentText("You got new Notification in Persona");
        builder.setContentIntent(resultIntent);
        Notification notificationObj = builder.build();
        notificationManager.notify(123, notificationObj);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Session and database helpers are built anew on every start command.
        sessionManager = new SessionManager(getApplicationContext());
        databaseHelper = new DatabaseHelper(getApplicationContext());
        // getNotification defaults to true, so the listener is set up unless the user has turned
        // notifications off.
        if(sessionManager.getNotification()) {
            HashMap<String, String> user = sessionManager.getUserDetails();
            if (!user.isEmpty()) {
                try {
                    String email = user.get(SessionManager.KEY_EMAIL);
                    // The Firebase client needs the Android context set before a reference is
                    // created.
                    Firebase.setAndroidContext(getApplicationContext());
                    // A start while running replaces the listener instead of adding another.
                    if (childListener != null) {
                        // The listener is removed from the old reference before firebase is
                        // reassigned below; removing it through the new reference would leave it
                        // attached to the old one.
                        firebase.removeEventListener(childListener);
                    }
                    // For example, uid "abc" gives FIREBASE_URL + "users/abc/notification/".
                    firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + sessionManager.getUid() + "/notification/");
                    childListener = new ChildEventListener() {
                        // a new entry under the notification node: show a notification
                        @Override
                        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                            // The Firebase client reports each child already present when the
                            // listener is attached, as well as later additions, so stored entries
                            // also raise a notification at start. A null value is ignored.
                            if (dataSnapshot.getValue() != null) {
                                showNotification();
                            }
                        }

                        @Override
                        public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                        }

                        @Override
                        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                        }

                        @Override
                        public void onChildRemoved(DataSnapshot dataSnapshot) {

                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    };
                    firebase.addChildEventListener(childListener);
                } catch (NullPointerException e) {
                    // A NullPointerException anywhere in the setup is printed and stops the
                    // service instead of crashing it.
                    e.printStackTrace();
                    stopSelf();
                }
            }
        } else {
            Log.d("Service : ", "Stoping Service Notification");
            // With notifications off the service stops itself, and onDestroy then detaches any
            // listener left from an earlier start.
            stopSelf();
        }
        // Returns the start mode chosen by Service's own implementation.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // A stopped service raises no notifications.
        if (childListener != null) {
            firebase.removeEventListener(childListener);
        }
        super.onDestroy();
    }
}
