/*
 * Exercises ListChannelActivity, the tabbed channel home opened after sign-in or sign-up. Each
 * test signs in through Backend and opens the screen with open. tab clicks a tab in sliding_tabs
 * and polls the fragment manager until that tab's list is laid out with enough rows. row and tap
 * turn an adapter position into the visible child and return the intent a click starts. screen is
 * kept so tests can drive pause, resume and destroy, and tests that add channels to the shared
 * backend remove them in finally so later tests see the stock lists.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.RegistrationIntentService;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.fragment.ChannelClubsFragment;
import com.melrotec.persona.fragment.ChannelCommunityFragment;
import com.melrotec.persona.fragment.ChannelExpertFragment;
import com.melrotec.persona.fragment.ChannelOfficialFragment;
import com.melrotec.persona.fragment.ChannelTrendsFragment;
import com.melrotec.persona.object.ChannelObject;
import com.melrotec.persona.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ListChannelActivityTest {

    ListChannelActivity activity;
    private ActivityController<ListChannelActivity> screen;
    /**
     * Uses the same session store as the app, so assertions see what the screen wrote.
     */
    private SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    /** Opens the screen as the sign-in and sign-up screens do. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListChannelActivity.class)
                .putExtra("From", "Register").putExtra("UserNameINI", "Ana").putExtra("EmailUserINI", "ana@mail.example");
        screen = Robolectric.buildActivity(ListChannelActivity.class, intent).setup();
        activity = screen.get();
    }

    /** Taps a tab and waits until its list shows more than min rows. */
    ListView tab(int index, final Class<? extends Fragment> type, final int listId, final int min) throws Exception {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(index).performClick();
        final ListView[] list = new ListView[1];
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Fragments are looked up by type on every poll because the pager may create the
                // fragment after the click. The last match that has a view wins.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        list[0] = (ListView) f.getView().findViewById(listId);
                    }
                }
                // Besides the row count, the list must have laid-out children with no layout
                // pending; otherwise row could find no child at a position.
                return list[0] != null && list[0].getCount() > min && list[0].getChildCount() > 0 && !list[0].isLayoutRequested();
            }
        });
        return list[0];
    }

    private static View row(ListView list, int position) {
        // getChildAt counts visible rows only, so the adapter position is shifted by the first
        // visible one. For example, position 5 with first visible 3 is child 2. A row that is off
        // screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    Intent tap(ListView list, int position) {
        // The position is passed as both the position and the id.
        list.performItemClick(row(list, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void featuredShowsTheChannelsTheNewsAndTheUsersLove() throws Exception {
        String uid = Backend.signIn("Ana", "female");
        // Love is set before open, so the counter's first read already shows 35.
        Backend.setLove(uid, 35);
        open();
        assertNotNull("Google's play-services dialog", ShadowDialog.getLatestDialog());
        // More than three rows must show before row 1 is tapped.
        ListView list = tab(0, ChannelOfficialFragment.class, R.id.list_view_channel, 3);
        final TextView love = (TextView) activity.findViewById(R.id.title_counter);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return love.getText().toString().equals("35");
            }
        });
        assertEquals("Welcome to Persona! Ask, answer and chat anonymously.", text(activity.getWindow().getDecorView(), R.id.title_news));

        // Row 1 of the featured list is the Story channel, and the intent carries its id, name and
        // description.
        Intent next = tap(list, 1);
        assertEquals(ListQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("story", next.getStringExtra("Id_Channel"));
        assertEquals("Story", next.getStringExtra("Nama_Channel"));
        assertEquals("Share your story", next.getStringExtra("Desc_Channel"));
        assertEquals(ListChannelActivity.class.toString(), next.getStringExtra("From"));
        // Opening a channel leaves the home screen running underneath.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void communityAddsAGroupByItsCode() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        ListView list = tab(1, ChannelCommunityFragment.class, R.id.listViewChannel, 1);
        // Row 0 is Nearby; row 1 has an icon, and tapping it opens the code dialog.
        assertEquals("Nearby", text(row(list, 0), R.id.clubs_name));
        assertNotNull(((ImageView) row(list, 1).findViewById(R.id.clubs_icon_image)).getDrawable());

        tap(list, 1);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_code)).setText("CLUB42");
        // A code the backend knows closes the dialog and adds its club to this list.
        dialog.findViewById(R.id.button_ok_code).performClick();
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        // Polls the tab again, this time for more than two rows, so the added club is in place as
        // row 2.
        list = tab(1, ChannelCommunityFragment.class, R.id.listViewChannel, 2);
        assertEquals("Photo Club", text(row(list, 2), R.id.clubs_name));

        Intent next = tap(list, 2);
        assertEquals(ListQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Photo Club", next.getStringExtra("Nama_Channel"));
    }

    @Test
    public void expertClubsAndTrendsTabsOpenTheirChannels() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        ListView list = tab(2, ChannelExpertFragment.class, R.id.listViewChannel, 3);
        // Expert channels open ListExpertActivity instead of the question list.
        Intent next = tap(list, 0);
        assertEquals(ListExpertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ListExpertActivity.class.toString(), next.getStringExtra("From"));
        assertEquals("love_recovery", next.getStringExtra("Id_Channel"));
        assertEquals("Love Recovery", next.getStringExtra("Nama_Channel"));
        ((View) list.getParent()).findViewById(R.id.txtTotalLoveSender).performClick();
        assertEquals(LoveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        next = tap(tab(3, ChannelClubsFragment.class, R.id.listViewChannel, 3), 1);
        assertEquals(ListQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("business", next.getStringExtra("Id_Channel"));
        assertEquals("Start and grow a business", next.getStringExtra("Desc_Channel"));

        next = tap(tab(4, ChannelTrendsFragment.class, R.id.list_view_channel, 3), 1);
        assertEquals(ListQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("opinion", next.getStringExtra("Id_Channel"));
        assertEquals("Opinion", next.getStringExtra("Nama_Channel"));
    }

    @Test
    public void menuOpensSettingsNotificationsLatestAndShare() throws Exception {
        String uid = Backend.signIn("Ana", "female");
        open();
        shadowOf(activity).clickMenuItem(R.id.menu_setting);
        Intent next = shadowOf(activity).getNextStartedActivity();
        SettingsBaruActivity settings = Robolectric.buildActivity(SettingsBaruActivity.class, next).setup().get();
        // Notifications start on, and one click turns the stored setting off.
        CompoundButton notifications = (CompoundButton) settings.findViewById(R.id.switch_notification);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertFalse(session.getNotification());

        shadowOf(activity).clickMenuItem(R.id.menu_notification);
        assertEquals(ListNotificationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_latest);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), next.getComponent().getClassName());
        // EmailUserINI carries the signed-in uid, not the email passed to open.
        assertEquals(uid, next.getStringExtra("EmailUserINI"));
        assertEquals("Ana", next.getStringExtra("UserNameINI"));
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Sharing goes through a chooser, so the send intent is read from the started intent's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("link.example/app http://link.example/app"));
    }

    @Test
    public void resumingKeepsOnePresenceListener() throws Exception {
        String uid = Backend.signIn("Ana", "female");
        open();
        // Two pause and resume cycles, so the presence listener starts three times in all.
        screen.pause().resume().pause().resume();
        // each presence listener marks the user online as it starts
        final long[] connections = {-1};
        // A single-value read counts the children under connections once.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/connections").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                connections[0] = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // -1 means no answer has arrived yet; any count, even 0, ends the wait.
                return connections[0] >= 0;
            }
        });
        // Exactly one connection entry after three starts.
        assertEquals(1, connections[0]);
    }

    @Test
    public void closedTabsStopListening() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        ListView official = tab(0, ChannelOfficialFragment.class, R.id.list_view_channel, 3);
        ListView experts = tab(2, ChannelExpertFragment.class, R.id.listViewChannel, 3);
        ListView clubs = tab(3, ChannelClubsFragment.class, R.id.listViewChannel, 3);
        ListView trends = tab(4, ChannelTrendsFragment.class, R.id.list_view_channel, 3);
        // Captured while the view still exists, so its visibility can be checked after destroy.
        View trendsOffline = ((View) trends.getParent()).findViewById(R.id.offline);
        screen.pause().stop().destroy();
        // These counts, taken right after destroy, are the baseline for the checks below.
        int[] counts = {official.getAdapter().getCount(), experts.getAdapter().getCount(), trends.getAdapter().getCount(),
                clubs.getAdapter().getCount()};
        // Pushes one channel into each list the tabs read. pushAndAwait returns the new child, so
        // finally can remove it.
        Firebase[] added = {Backend.pushAndAwait("channel_list", new ChannelObject("Late", "d", "late", "hobbies", "t")),
                Backend.pushAndAwait("community_list", new ChannelObject("Late", "d", "late", "expert_love", "t")),
                Backend.pushAndAwait("trends_list", new ChannelObject("Late", "d", "late", "express", "t"))};
        try {
            assertEquals(counts[0], official.getAdapter().getCount());
            assertEquals(counts[1], experts.getAdapter().getCount());
            assertEquals(counts[2], trends.getAdapter().getCount());
            assertEquals(counts[3], clubs.getAdapter().getCount());
            Firebase.goOffline();
            Backend.awaitConnected(false);
            // Going offline must not show the destroyed trends tab's offline view.
            assertEquals(View.GONE, trendsOffline.getVisibility());
        } finally {
            Firebase.goOnline();
            for (Firebase child : added) {
                child.removeValue();
            }
        }
    }

    @Test
    public void movedClubAndTrendStillChange() throws Exception {
        Backend.signIn("Ana", "female");
        String key = "y" + System.nanoTime();
        Firebase[] added = new Firebase[4];
        String[] lists = {"community_list", "trends_list"};
        // i / 2 puts entries 0 and 1 in community_list and entries 2 and 3 in trends_list, each
        // named Alpha followed by its index.
        for (int i = 0; i < 4; i++) {
            added[i] = new Firebase(ApplicationConstants.FIREBASE_URL + lists[i / 2]).child(key + i);
            added[i].setValue(new ChannelObject("Alpha" + i, "d", "alpha", "express", "t"));
        }
        try {
            open();
            // Waits for more than five rows, so the added entries are loaded.
            final ListView clubs = tab(3, ChannelClubsFragment.class, R.id.listViewChannel, 5);
            final ListView trends = tab(4, ChannelTrendsFragment.class, R.id.list_view_channel, 5);
            // a priority orders each first one after the second
            for (int i = 0; i < 4; i += 2) {
                // Rewrites entries 0 and 2, the first of each pair, with a new name and priority
                // 1.
                added[i].setValue(new ChannelObject("Alpha moved", "d", "alpha", "express", "t"), 1);
            }
            Backend.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // shows checks adapter items, not visible rows, so the renamed entry is found
                    // wherever it sorts.
                    return shows(clubs, "Alpha moved") && shows(trends, "Alpha moved");
                }
            });
        } finally {
            for (Firebase child : added) {
                child.removeValue();
            }
        }
    }

    /**
     * Scans the whole adapter and skips any item that is not a ChannelObject.
     */
    private static boolean shows(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ChannelObject && name.equals(((ChannelObject) item).getChannelName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aChannelAddedOnTopLeavesThePlaceholderItsHeader() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        ListView list = tab(0, ChannelOfficialFragment.class, R.id.list_view_channel, 3);
        // An extra channel under key c0, written while the screen is open.
        Firebase top = new Firebase(ApplicationConstants.FIREBASE_URL + "channel_list/c0");
        top.setValue(new ChannelObject("Alpha", "First of all", "alpha", "hobbies", "t"));
        try {
            // Waits for six items, so the new channel is in.
            Backend.awaitCount(list, 6);
            // getView with a null view builds a fresh row for that position. Position 4 must still
            // be the Special Channel header and position 3 the CurHeart row.
            assertEquals("Special Channel", text(list.getAdapter().getView(4, null, list), R.id.text_header));
            View curHeart = list.getAdapter().getView(3, null, list);
            assertEquals("CurHeart", text(curHeart, R.id.nama_channel));
            // Clicking position 3 opens curheart, so that item is a channel and not the header.
            list.performItemClick(curHeart, 3, 3);
            assertEquals("curheart", shadowOf(activity).getNextStartedActivity().getStringExtra("Id_Channel"));
        } finally {
            top.removeValue();
        }
    }

    @Test
    public void withoutAFirebaseSignInTheDialogLogsOut() throws Exception {
        Backend.signIn("Ana", "female");
        // unauth drops the Firebase sign-in while the app session keeps its uid, and the screen
        // notices this when it opens.
        new Firebase(ApplicationConstants.FIREBASE_URL).unauth();
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Oops Sorry", shadowOf(dialog).getTitle());

        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // OK clears the stored uid, opens the home screen and finishes this one.
        assertNull(session.getUid());
        assertEquals(HomescreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registrationServiceStoresTheTokenAndTheScreenToastsIt() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        // Runs the service directly: create, then one startCommand with start id 1.
        Robolectric.buildIntentService(RegistrationIntentService.class, new Intent(activity, RegistrationIntentService.class))
                .create().startCommand(0, 1);
        // The toast comes from the screen, which must still be open to show it.
        Backend.awaitToast("Success registering push notification");
        assertTrue(session.getIsGCmRegistered());
        assertFalse(session.getGcmID().isEmpty());
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void featuredKeepsItsSectionHeaderApartWhileScrolling() throws Exception {
        Backend.signIn("Ana", "female");
        open();
        ListView list = tab(0, ChannelOfficialFragment.class, R.id.list_view_channel, 3);
        // Scrolls 20 pixels at a time until position 4 is on screen.
        while (list.getLastVisiblePosition() < 4) {
            list.scrollListBy(20);
        }
        // Row 3 is the section header and row 4 the first channel below it.
        assertEquals("Special Channel", text(row(list, 3), R.id.text_header));
        assertEquals("Entertainment", text(row(list, 4), R.id.nama_channel));
        // Scrolls back until position 0 is first and its top edge is no longer above the list.
        while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
            list.scrollListBy(-20);
        }
        assertEquals("Ask The Expert", text(row(list, 0), R.id.nama_channel));
        assertEquals("ask_the_expert", text(row(list, 0), R.id.nama_channel_id));
    }

    @Test
    public void emptyWrongAndIncompleteCodesGiveTheirToasts() throws Exception {
        Backend.signIn("Ana", "female");
        String code = "HALF" + System.nanoTime();
        // This entry holds only NamaChannel, so the code is found but incomplete.
        new Firebase(ApplicationConstants.FIREBASE_URL + "college_community_list/" + code).setValue(Collections.singletonMap("NamaChannel", "Half Club"));
        open();
        ListView list = tab(1, ChannelCommunityFragment.class, R.id.listViewChannel, 1);
        tap(list, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.edit_input_code);
        View ok = dialog.findViewById(R.id.button_ok_code);
        // An empty code gives its toast at once, without a backend read.
        ok.performClick();
        assertEquals("Please Insert Code ", ShadowToast.getTextOfLatestToast());
        input.setText("NONE" + System.nanoTime());
        ok.performClick();
        // An unknown code is answered after a backend read, so its toast is awaited.
        Backend.awaitToast("Wrong Code");
        input.setText(code);
        ok.performClick();
        Backend.awaitToast("Sorry The Problem Occured, Its not your fault");
        // After all three failures the dialog stays open and the list still has two rows.
        assertTrue(dialog.isShowing());
        assertEquals(2, list.getCount());
    }

    @Test
    public void withoutAUidTheScreenLogsOutAtOnce() {
        // This test signs no one in, so no uid is stored; create() alone is enough for the screen
        // to leave.
        activity = Robolectric.buildActivity(ListChannelActivity.class).create().get();
        assertEquals("Please Login Again", ShadowToast.getTextOfLatestToast());
        assertEquals(HomescreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
