/*
 * Robolectric checks of the notification screen, which reads entries stored under
 * users/<uid>/notification_menu in Firebase. Each test signs in through Backend and writes
 * NotificationObjects straight to that node. It then opens ListNotificationsActivity, either
 * through the channel list's menu or with a bare intent. The tests check that a row tap routes
 * private entries to ChatActivity and public ones to ChatPublicActivity, with the stored fields as
 * extras. They also check that a moved entry still updates and a removed one disappears, that a
 * destroyed screen takes no further entries, and that the clear menu empties the node or, when
 * there is nothing to clear, only shows a toast.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.row;
import static com.melrotec.persona.Backend.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.NotificationObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ListNotificationsActivityTest {

    /** Stores a notification as ChatActivity does: under users/<uid>/notification_menu/<key>. */
    private static void store(String uid, String key, String friend, String chatType) {
        // Each field derives from the friend name and key; store(uid, "n1", "Nina", "private")
        // later yields EmailUserFriend "key-Nina", Id_Chat "chat-n1", Id_Question "q-n1" and
        // TextQuestion "Question n1", while the last two fixed values come back as
        // ResourceEmoticon "emoji_chat1" and Id_Channel "story".
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/notification_menu/" + key).setValue(new NotificationObject(
                "key-" + friend, "Hello from " + friend, friend, "Female", "chat-" + key, "q-" + key, "Question " + key, key,
                chatType, "emoji_chat1", "story"));
    }

    /**
     * The intent carries no extras; the screen needs only the signed-in user.
     */
    private static ListNotificationsActivity open() {
        return Robolectric.buildActivity(ListNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListNotificationsActivity.class)).setup().get();
    }

    @Test
    public void menuListsNotificationsAndATapOpensItsChat() throws Exception {
        String uid = Backend.signIn("Maya", "female");
        store(uid, "n1", "Nina", "private");
        store(uid, "n2", "Oki", "public");
        ListChannelActivity channels = Robolectric.setupActivity(ListChannelActivity.class);
        // Opening through the channel list's menu item makes the screen start from the same intent
        // the app sends.
        shadowOf(channels).clickMenuItem(R.id.menu_notification);
        ListNotificationsActivity activity = Robolectric.buildActivity(ListNotificationsActivity.class,
                shadowOf(channels).getNextStartedActivity()).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.notifications_listview);
        // The row is found by the text Nina in its display-name view, so the check does not depend
        // on row order.
        Intent chat = tapRow(activity, list, row(list, R.id.txtDisplayNameNotification, "Nina"));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // From holds the class's toString form, "class " followed by the full class name, not the
        // bare name.
        assertEquals(ListNotificationsActivity.class.toString(), chat.getStringExtra("From"));
        assertEquals("Nina", chat.getStringExtra("UserNameFriend"));
        assertEquals("key-Nina", chat.getStringExtra("EmailUserFriend"));
        assertEquals("q-n1", chat.getStringExtra("Id_Question"));
        assertEquals("Question n1", chat.getStringExtra("TextQuestion"));
        assertEquals("chat-n1", chat.getStringExtra("Id_Chat"));
        assertEquals("story", chat.getStringExtra("Id_Channel"));
        assertEquals("emoji_chat1", chat.getStringExtra("ResourceEmoticon"));
        // A public notification shows its question and opens the public comments
        chat = tapRow(activity, list, row(list, R.id.txtNotifMessage, "Question n2"));
        assertEquals(ChatPublicActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat-n2", chat.getStringExtra("Id_Chat"));
    }

    @Test
    public void movedNotificationStillChangesAndGoesAndAClosedListStopsListening() throws Exception {
        String uid = Backend.signIn("Sari", "female");
        store(uid, "n1", "Tono", "private");
        store(uid, "n2", "Umi", "private");
        ActivityController<ListNotificationsActivity> screen = Robolectric.buildActivity(ListNotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListNotificationsActivity.class)).setup();
        ListView list = (ListView) screen.get().findViewById(R.id.notifications_listview);
        // Waiting for the second entry ensures both rows are shown before the first one is moved.
        row(list, R.id.txtDisplayNameNotification, "Umi");

        // a priority orders the first after the second
        Firebase first = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/notification_menu/n1");
        // Priority 1 sorts n1 after n2, and the changed display name "Tono Jr" shows that the
        // moved row was updated in place rather than left stale.
        first.setValue(new NotificationObject("key-Tono", "Hello from Tono", "Tono Jr", "Female", "chat-n1", "q-n1",
                "Question n1", "n1", "private", "emoji_chat1", "story"), 1);
        row(list, R.id.txtDisplayNameNotification, "Tono Jr");
        first.removeValue();
        // After the removal only the Umi row should remain.
        Backend.awaitCount(list, 1);

        // Once the screen is destroyed its listener must be gone, so the third entry pushed below
        // must leave the adapter at one row.
        screen.pause().stop().destroy();
        // pushAndAwait returns only after the write is seen, so the count check that follows
        // cannot pass merely because it ran too early.
        Backend.pushAndAwait("users/" + uid + "/notification_menu", new NotificationObject("key-Vivi", "Hi", "Vivi",
                "Female", "c", "q", "Question", "n3", "private", "emoji_chat1", "story"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void clearAllEmptiesTheListAndWithNoneAToastSaysSo() throws Exception {
        final String uid = Backend.signIn("Putu", "male");
        ListNotificationsActivity empty = open();
        // With no stored entries the empty view shows, and clear skips the confirmation dialog.
        Backend.awaitVisibility(empty.findViewById(R.id.emptyview), View.VISIBLE);
        shadowOf(empty).clickMenuItem(R.id.action_clear);
        assertEquals("You Don't Have any Notification", ShadowToast.getTextOfLatestToast());

        store(uid, "n1", "Rini", "private");
        ListNotificationsActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.notifications_listview);
        row(list, R.id.txtDisplayNameNotification, "Rini");
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the toast exists before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Notification Cleared", ShadowToast.getTextOfLatestToast());
        // Reading the node back as "null" confirms the whole notification_menu node was deleted in
        // Firebase, not just hidden locally.
        Backend.awaitRead("users/" + uid + "/notification_menu", "null");
        // Polls until the adapter is empty and the list's empty view is the emptyview layout.
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 0 && list.getEmptyView().getId() == R.id.emptyview;
            }
        });
    }
}
