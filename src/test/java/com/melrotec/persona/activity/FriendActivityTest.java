/*
 * Drives FriendActivity under Robolectric against the Firebase backend at
 * ApplicationConstants.FIREBASE_URL, using the Backend test helpers. Each test calls signIn first,
 * which stores the encoded email in me; request and direct Firebase writes then seed
 * users/<me>/friend and users/<me>/friend_request before the screen is built, so the screen finds
 * that data on its first load. page reads a tab's ListView from the activity's adapter, with
 * position 0 for friends and 1 for requests. Writes and listener callbacks arrive asynchronously,
 * so assertions wait through awaitRead, awaitCount and row instead of reading once.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.row;
import static com.melrotec.persona.Backend.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.FriendListObject;
import com.melrotec.persona.session.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    /**
     * Root of every user node. Paths below it are built from encoded emails, so me and the keys
     * from encodeEmail can be appended directly.
     */
    private static final String USERS = ApplicationConstants.FIREBASE_URL + "users/";

    /**
     * Encoded email of the signed-in user. Only signIn sets it, so every helper that builds a path
     * needs signIn to run first.
     */
    private String me;
    /**
     * Set by requests() and by the third test. The accept test later reads the friends page
     * through it after requests() has run.
     */
    private FriendActivity friends;

    /**
     * Signs in as a female user named Cita, then reads the email back from the SessionManager. The
     * path key therefore comes from what the app stored rather than from a guess.
     */
    private void signIn() throws Exception {
        Backend.signIn("Cita", "female");
        me = ApplicationConstants.encodeEmail(new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("email"));
    }

    /** A friend request to me, as the sender's app writes it. */
    private void request(String name, String email) {
        // The keys match what the screen shows and what accept copies: emailFriend becomes the
        // row's email column and userName its name.
        Map<String, String> request = new HashMap<String, String>();
        request.put("emailFriend", email);
        request.put("userName", name);
        request.put("photoProfile", "Photo");
        // The request is keyed by the sender's encoded email, so a second request from the same
        // email replaces the first instead of adding a row.
        new Firebase(USERS + me + "/friend_request/" + ApplicationConstants.encodeEmail(email)).setValue(request);
    }

    /** Opens the friends screen on its requests tab and returns that tab's list. */
    private ListView requests() {
        // setup() runs create, start and resume, so the fragments' views exist before page looks
        // them up.
        friends = Robolectric.buildActivity(FriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class)).setup().get();
        // Selecting the requests tab lines up the friends page's list with the header
        ((ViewPager) friends.findViewById(R.id.pager_2)).setCurrentItem(1);
        return page(friends, 1);
    }

    private static ListView page(FriendActivity activity, int position) {
        // getItemAt returns the fragment at that pager position. Its getView stays null until the
        // fragment is created, so this needs an activity that is already set up.
        Fragment fragment = activity.adapter.getItemAt(position);
        return (ListView) fragment.getView().findViewById(R.id.scroll);
    }

    @Test
    public void menuOpensFriendsAndAFriendOpensTheirChat() throws Exception {
        signIn();
        // Seeds one friend before the screen opens. The chat intent later carries this entry's
        // name, its email and room-dodi.
        new Firebase(USERS + me + "/friend").push().setValue(new FriendListObject("Photo", "Dodi", "dodi@mail.example", "room-dodi"));
        ListChannelActivity channels = Robolectric.setupActivity(ListChannelActivity.class);
        // Opens the friends screen the way a user does, from the channel list's menu. The screen
        // is then built from the intent that click started, so its extras are the real ones.
        shadowOf(channels).clickMenuItem(R.id.menu_friend);
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();

        ListView list = page(friends, 0);
        View dodi = row(list, R.id.textview_name, "Dodi");
        // A non-null drawable shows that the profile view was filled, even though the photo field
        // holds only the text Photo.
        assertNotNull(((ImageView) dodi.findViewById(R.id.rounded_profile)).getDrawable());

        Intent chat = tapRow(friends, list, dodi);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room-dodi", chat.getStringExtra("Id_Chat"));
        assertEquals("room-dodi", chat.getStringExtra("Id_Question"));
        // The friend's email arrives in encoded form, with the dot turned into a comma, while the
        // stored object holds the plain address.
        assertEquals("dodi@mail,example", chat.getStringExtra("EmailUserFriend"));
        assertEquals("Dodi", chat.getStringExtra("UserNameFriend"));
        assertEquals(FriendActivity.class.toString(), chat.getStringExtra("From"));
        // Building ChatActivity from this intent checks that these extras are enough for it to
        // start.
        assertNotNull(Robolectric.buildActivity(ChatActivity.class, chat).setup().get());
    }

    @Test
    public void acceptMakesBothFriendsAndDeclineDropsTheRequest() throws Exception {
        signIn();
        // System.nanoTime makes each email unique per run, so entries left on the shared backend
        // by earlier runs cannot match these rows.
        String eka = "eka" + System.nanoTime() + "@mail.example";
        String fajar = "fajar" + System.nanoTime() + "@mail.example";
        request("Eka", eka);
        request("Fajar", fajar);
        ListView requests = requests();

        // Waits until Eka's row shows by name, then finds the same row by email to click its
        // accept button.
        row(requests, R.id.textview_name, "Eka");
        row(requests, R.id.email, eka).findViewById(R.id.accept).performClick();
        String encodedEka = ApplicationConstants.encodeEmail(eka);
        // Waits until the request node reads null, the first visible effect of accepting. Reading
        // friend before that could find no entry.
        Backend.awaitRead("users/" + me + "/friend_request/" + encodedEka, "null");
        JSONObject mine = new JSONObject(Backend.read("users/" + me + "/friend"));
        // The friend entry sits under a generated push key, so the test takes the first child
        // instead of naming it.
        JSONObject friend = mine.getJSONObject(mine.keys().next());
        assertEquals("Eka", friend.getString("userNameFriend"));
        assertEquals(eka, friend.getString("emailFriend"));
        JSONObject theirs = new JSONObject(Backend.read("users/" + encodedEka + "/friend"));
        JSONObject back = theirs.getJSONObject(theirs.keys().next());
        assertEquals("Cita", back.getString("userNameFriend"));
        // Both sides get the same chat id, so either user opens the same room.
        assertEquals(friend.getString("chatIdFriend"), back.getString("chatIdFriend"));
        // The accepted friend also appears on the friends page of the same screen, without
        // reopening it.
        row(page(friends, 0), R.id.email, eka);

        row(requests, R.id.email, fajar).findViewById(R.id.decline).performClick();
        // The toast shows at once on decline, before the backend confirms the removal.
        assertEquals("Cancel Request", ShadowToast.getTextOfLatestToast());
        // Eka's request is already gone, so the whole friend_request node reads null only once
        // Fajar's request is removed too.
        Backend.awaitRead("users/" + me + "/friend_request", "null");
        // Declining writes no friend entry on the sender's side.
        assertEquals("null", Backend.read("users/" + ApplicationConstants.encodeEmail(fajar) + "/friend"));
    }

    @Test
    public void movedFriendAndRequestStillChangeAndAClosedScreenStopsListening() throws Exception {
        signIn();
        // Keeps the pushed reference so this friend can be rewritten later in the test.
        Firebase dodi = new Firebase(USERS + me + "/friend").push();
        dodi.setValue(new FriendListObject("Photo", "Dodi", "dodi@mail.example", "room-dodi"));
        new Firebase(USERS + me + "/friend").push().setValue(new FriendListObject("Photo", "Eka", "eka@mail.example", "room-eka"));
        request("Gita", "gita@mail.example");
        request("Hadi", "hadi@mail.example");
        ActivityController<FriendActivity> screen = Robolectric.buildActivity(FriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class)).setup();
        friends = screen.get();
        ListView friendList = page(friends, 0);
        ListView requests = page(friends, 1);
        // Waiting for the second friend and the second request confirms that both lists have
        // loaded before anything changes.
        row(friendList, R.id.textview_name, "Eka");
        row(requests, R.id.textview_name, "Hadi");

        // a priority orders each first one after the second
        dodi.setValue(new FriendListObject("Photo", "Dodik", "dodi@mail.example", "room-dodi"), 1);
        // row waits for the new name, so the list has followed the change even though the priority
        // moved the child.
        row(friendList, R.id.textview_name, "Dodik");
        // The key is the encoded form that request() wrote, so this replaces Gita's request rather
        // than adding another.
        Firebase gita = new Firebase(USERS + me + "/friend_request/gita@mail,example");
        Map<String, String> renamed = new HashMap<String, String>();
        renamed.put("emailFriend", "gita@mail.example");
        renamed.put("userName", "Gita Ayu");
        gita.setValue(renamed, 1);
        row(requests, R.id.textview_name, "Gita Ayu");
        gita.removeValue();
        // With Gita removed only Hadi is left, so the requests list must drop to one item.
        Backend.awaitCount(requests, 1);
        View status = friends.adapter.getItemAt(1).getView().findViewById(R.id.status_text);
        assertEquals(View.VISIBLE, status.getVisibility());

        // After destroy, the pushes below reach the backend, yet the old lists must keep the
        // counts they had before.
        screen.pause().stop().destroy();
        Backend.pushAndAwait("users/" + me + "/friend", new FriendListObject("Photo", "Fina", "fina@mail.example", "room-fina"));
        Backend.pushAndAwait("users/" + me + "/friend_request", Collections.singletonMap("userName", "Ida"));
        // Both counts are the ones the lists held before destroy, so Fina and Ida must not add to
        // either.
        assertEquals(2 + 2, friendList.getAdapter().getCount());
        assertEquals(1, requests.getAdapter().getCount());
        // losing the connection reaches no closed page either
        Firebase.goOffline();
        try {
            // Waits until the client reports itself disconnected, so any connection listener still
            // attached would have fired by now.
            Backend.awaitConnected(false);
            assertEquals(View.VISIBLE, status.getVisibility());
        } finally {
            // In finally, so the shared connection comes back for later tests even when an
            // assertion fails.
            Firebase.goOnline();
        }
    }

    @Test
    public void everyRequestShowsBelowTheTabsAndTheMenuClearsThem() throws Exception {
        signIn();
        String[] names = {"Gita", "Hadi", "Indra"};
        for (String name : names) {
            // Only the emails carry the timestamp; the names stay fixed so each row can be found
            // by name.
            request(name, name.toLowerCase() + System.nanoTime() + "@mail.example");
        }
        ListView requests = requests();
        // Bottom edge of the tab header after layout. Every request row's top must be at or below
        // it, so no row starts under the tabs.
        int tabsBottom = friends.findViewById(R.id.header_2).getBottom();
        for (String name : names) {
            assertTrue(name, row(requests, R.id.textview_name, name).getTop() >= tabsBottom);
        }

        Menu menu = ((Toolbar) friends.findViewById(R.id.toolbar_friend)).getMenu();
        assertEquals("Delete Request Friend", menu.findItem(R.id.action_settings).getTitle());
        // Runs the menu item as a tap would. The backend removal comes first, and the list then
        // empties through its listener.
        menu.performIdentifierAction(R.id.action_settings, 0);
        Backend.awaitRead("users/" + me + "/friend_request", "null");
        Backend.awaitCount(requests, 0);
    }
}
