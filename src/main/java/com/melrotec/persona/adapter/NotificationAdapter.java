/*
 * Keeps a list view of notification records in step with a live Firebase query, showing the newest
 * first. The constructor builds Firebase references for the users node and the user's friend and
 * friend_request nodes, keeps the query's own reference for detach, and then calls listen. The
 * listener's callbacks keep the notifications list and the notificationsByKey map in step. Added
 * children are copied field by field, while changed and moved ones go through the client library's
 * class mapping. bindView fills each row and, for public chats, switches the icon, the title and
 * the message.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.NotificationObject;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends BaseAdapter {
    public List<NotificationObject> notifications;
    /**
     * Only its class is used, as the target type when changed or moved snapshots are mapped by the
     * client library.
     */
    NotificationObject template = new NotificationObject();
    /**
     * Maps each snapshot key to the same object held in notifications. The callbacks update both
     * structures together.
     */
    Map<String, NotificationObject> notificationsByKey;
    private String displayName;
    private String userKey;
    private Context context;
    private int layoutResId;
    private LayoutInflater inflater;
    private TextView titleView;
    private ProgressBarCircularIndetermininate progressBar;
    private Firebase usersRef;
    /**
     * The location under the query, used by detach to remove the listener.
     */
    private Firebase notificationMenuRef;
    private ChildEventListener childListener;

    /**
     * Reassigned on every bindView call to the friend node of that row's sender, so it points at
     * the most recently bound row.
     */
    private Firebase friendRef;
    private Firebase friendRequestsRef;
    private Firebase friendsRef;


    public NotificationAdapter(Query query, Activity activity,
                               int layoutResId, String userKey, String displayName,
                               ProgressBarCircularIndetermininate progressBar,
                               TextView titleView) {

        this.layoutResId = layoutResId;

        usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
        inflater = activity.getLayoutInflater();
        notifications = new ArrayList<NotificationObject>();
        notificationsByKey = new HashMap<String, NotificationObject>();
        this.displayName = displayName;
        this.userKey = userKey;
        this.progressBar = progressBar;
        this.titleView = titleView;
        context = activity;

        // The friend paths use ApplicationConstants.encodeEmail(userKey) as the user node key. A
        // path built from the raw key would point at a different node. The notification menu is
        // the node the list reads.
        friendsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeEmail(userKey) + "/friend/");
        friendRequestsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeEmail(userKey) + "/friend_request/");
        // getRef gives the location the query reads. detach removes the listener through this
        // reference rather than through the query.
        notificationMenuRef = query.getRef();

        listen(query);
    }

    /**
     * Fills one row; i and notificationList are not read. chatType and gender must be non-null,
     * since equalsIgnoreCase is called on them outside any try block.
     */
    private void bindView(View view, NotificationObject notificationObject, int i, List<NotificationObject> notificationList) {
        String message = notificationObject.getMessage();
        final ImageView myIVemoticonChat = (ImageView) view.findViewById(R.id.emoticonChat);
        final ImageView myIVchatType = (ImageView) view.findViewById(R.id.ivChatCategory);
        final TextView txtDisplayName = (TextView) view.findViewById(R.id.txtDisplayNameNotification);
        final TextView notificationMessage = (TextView) view.findViewById(R.id.txtNotifMessage);


        // The row's emailUser is encoded the same way as the user key in the constructor's friend
        // paths.
        friendRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + ApplicationConstants.encodeEmail(notificationObject.getEmailUser()) + "/friend/");
        ((TextView) view.findViewById(R.id.txtDisplayNameNotification)).setText(notificationObject.getUserName());
        ((TextView) view.findViewById(R.id.txtNotifMessage)).setText(notificationObject.getMessage());
        ((TextView) view.findViewById(R.id.txtIdChat)).setText(notificationObject.getId_Chat());
        ((TextView) view.findViewById(R.id.txtIdQuestionNotification)).setText(notificationObject.getId_Question());
        ((TextView) view.findViewById(R.id.txtQuestionNotification)).setText(notificationObject.getQuestionText());
        ((TextView) view.findViewById(R.id.txtNotificationID)).setText(notificationObject.getNotificationID());
        ((TextView) view.findViewById(R.id.txtChatTypeNotification)).setText(notificationObject.getChatType());
        ((TextView) view.findViewById(R.id.txtEmailNotification)).setText(notificationObject.getEmailUser());
        ((TextView) view.findViewById(R.id.txtIdChannelNotification)).setText(notificationObject.getIdChannel());

        // For public notifications, this block replaces the sender name and message set above with
        // the public menu label and the question text, so it must stay after those setText calls.
        // The match ignores case, so "PUBLIC" counts. Every other type gets the lock icon and
        // keeps the sender's name and message.
        if (notificationObject.getChatType().equalsIgnoreCase("public")) {
            myIVchatType.setImageResource(R.drawable.ic_personas_gray);
            txtDisplayName.setText(R.string.menu_public);
            notificationMessage.setText(notificationObject.getQuestionText());

        } else {
            myIVchatType.setImageResource(R.drawable.ic_lock_grey);
        }


        try {
            // The emoticon name is shown as text and also used to look up a drawable of that name
            // in this package. A null or empty emoticon leaves both the text and the image as they
            // were on a recycled row.
            if (notificationObject.getEmoticon() != null && !notificationObject.getEmoticon().equals("")) {
                ((TextView) view.findViewById(R.id.txtEmoticonNotification)).setText(notificationObject.getEmoticon());
                int resID = context.getResources().getIdentifier(notificationObject.getEmoticon(), "drawable", context.getPackageName());
                myIVemoticonChat.setImageResource(resID);
            }
        } catch (NullPointerException ex) {
        }

        String gender = notificationObject.getGender();

        // Only "Male", ignoring case, gets the male image. Every other value, including an empty
        // string, gets the female image, so each bind resets the background.
        if (gender.equalsIgnoreCase("Male")) {
            Log.d("Gender Question : ", gender);
            ((ImageView) view.findViewById(R.id.ivGenderAnswer)).setBackgroundResource(R.drawable.male_profile);
        } else {
            Log.d("Gender Question  : ", gender);
            ((ImageView) view.findViewById(R.id.ivGenderAnswer)).setBackgroundResource(R.drawable.female_profile);
        }

    }
    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        // Because listen overwrites childListener, only the latest listener is removed.
        notificationMenuRef.removeEventListener(childListener);
    }

    public void listen(Query query) {
        childListener = query.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        String key = dataSnapshot.getKey();
                        // An unknown key gives null, so the list and the map stay unchanged, but
                        // the view is still notified.
                        NotificationObject notif = notificationsByKey.get(key);

                        notifications.remove(notif);
                        notificationsByKey.remove(key);


                        notifyDataSetChanged();
                    }


                    // A cancelled query is ignored, and the list keeps its last contents.
                    @Override
                    public void onCancelled(FirebaseError firebaseError) {

                    }
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousChild) {
                        NotificationObject notification = new NotificationObject();
                        // The value is read as a string map and copied field by field. A missing
                        // key gives null for that field, and bindView needs chatType and gender to
                        // be non-null.
                        Map<String, String> notificationMap = (Map<String, String>) dataSnapshot.getValue();
                        notification.setUserName(notificationMap.get("userName"));
                        notification.setGender(notificationMap.get("gender"));
                        notification.setEmailUser(notificationMap.get("emailUser"));
                        notification.setId_Chat(notificationMap.get("id_Chat"));
                        notification.setId_Question(notificationMap.get("id_Question"));
                        notification.setMessage(notificationMap.get("message"));
                        notification.setNotificationID(notificationMap.get("notificationID"));
                        notification.setQuestionText(notificationMap.get("questionText"));
                        notification.setEmoticon(notificationMap.get("emoticon"));
                        notification.setChatType(notificationMap.get("chatType"));
                        notification.setIdChannel(notificationMap.get("idChannel"));

                        // Stored before placement, so later callbacks that name this key as
                        // previousChild can find the object.
                        notificationsByKey.put(dataSnapshot.getKey(), notification);

                        // A null previousChild puts the notification first. With [A, B, C] and
                        // previousChild naming A, nextIndex is 1, giving [A, X, B, C]. An unknown
                        // previousChild gives indexOf -1, so the item also goes to index 0.
                        if (previousChild == null) {
                            notifications.add(0, notification);
                        } else {
                            NotificationObject previousNotification = notificationsByKey.get(previousChild);
                            int previousIndex = notifications.indexOf(previousNotification);
                            int nextIndex = previousIndex + 1;
                            if (nextIndex == notifications.size()) {
                                notifications.add(notification);
                            } else {
                                notifications.add(nextIndex, notification);
                            }
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String previousChild) {
                        String key = dataSnapshot.getKey();

                        NotificationObject oldNotification = notificationsByKey.get(key);

                        // Mapped by the client library onto the class of template, not copied
                        // field by field as in onChildAdded.
                        NotificationObject newNotification = dataSnapshot.getValue(template.getClass());

                        // Replaces the entry at its current index. previousChild is not read, so
                        // the row does not move.
                        int index = notifications.indexOf(oldNotification);
                        notifications.set(index, newNotification);


                        notificationsByKey.put(key, newNotification);

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String previousChild) {
                        String key = dataSnapshot.getKey();

                        NotificationObject oldNotification = notificationsByKey.get(key);

                        NotificationObject newNotification = dataSnapshot.getValue(template.getClass());

                        // The entry is removed by index before placement, so previousChild's index
                        // is measured without it.
                        int index = notifications.indexOf(oldNotification);
                        notifications.remove(index);
                        notificationsByKey.put(key, newNotification);

                        if (previousChild == null) {
                            notifications.add(0, newNotification);
                        } else {
                            NotificationObject previousNotification = notificationsByKey.get(previousChild);
                            // After removing X from [A, X, B], previousChild naming B gives
                            // previousIndex 1 and nextIndex 2, which equals the size, so X is
                            // appended.
                            int previousIndex = notifications.indexOf(previousNotification);
                            int nextIndex = previousIndex + 1;
                            if (nextIndex == notifications.size()) {
                                notifications.add(newNotification);
                            } else {
                                notifications.add(nextIndex, newNotification);
                            }
                        }

                        notifyDataSetChanged();
                    }
                });
    }


    public int getCount() {
        return notifications.size();
    }

    public Object getItem(int i) {
        // Mirrors getView's reversed index: with 4 notifications, position 0 returns
        // notifications.get(3).
        return notifications.get(notifications.size() - 1 - i);
    }

    public long getItemId(int i) {
        // The position serves as the id, so ids shift as new notifications arrive.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; recycled rows are rebound by bindView.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }

        // Shown in reverse order, newest first
        NotificationObject notificationObject = notifications.get(getCount() - 1 - i);

        bindView(view, notificationObject, i, notifications);
        return view;
    }
}
