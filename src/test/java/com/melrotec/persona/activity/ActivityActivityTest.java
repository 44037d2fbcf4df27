/*
 * Checks the screen that holds the latest-answers and my-shares pages, with records written
 * straight into the Firebase backend under the signed-in user's uid before the screen opens.
 * Helpers store answers in the shape the chat screens write, find a page's list by its fragment
 * class, and open the screen. Backend's row and tapRow locate a row by its text and return the
 * intent a tap starts. The tests cover which chat screen a latest row opens and with what extras,
 * opening answers from a share, inert top rows, reused row views, priority reordering, listeners
 * stopping after destroy, and deleting one or all answers.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.row;
import static com.melrotec.persona.Backend.tapRow;
import static com.melrotec.persona.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.fragment.LastestFragment;
import com.melrotec.persona.fragment.MySharesFragment;
import com.melrotec.persona.object.AnswerObject;
import com.melrotec.persona.object.QuestionObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityActivityTest {

    /**
     * Set by each test from Backend.signIn before answer() runs; answer() builds its path from it,
     * so calling answer() first would write under "users/null".
     */
    private String uid;

    /** Stores my answer as the chats store it: under users/<uid>/answer/<question id>. */
    private void answer(String question, String friend, String chatType) {
        // The friend name feeds the key "key-<friend>", the greeting and the user name; the
        // question id feeds the chat id "chat-<question>" and the text "Question <question>",
        // which the first test reads back as intent extras.
        AnswerObject answer = new AnswerObject("key-" + friend, "Hi " + friend, friend, "Male", "chat-" + question,
                question, "Question " + question, chatType, "story");
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/answer/" + question).setValue(answer);
    }

    /**
     * Scans the attached fragments for an instance of the given class and returns the list with id
     * scroll inside its view; returns null when no attached fragment matches.
     */
    private static ListView page(ActivityActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.scroll);
            }
        }
        return null;
    }

    private ActivityActivity open() {
        return Robolectric.buildActivity(ActivityActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActivityActivity.class))
                .setup().get();
    }

    @Test
    public void latestReopensChatsAndMySharesOpensAnswers() throws Exception {
        uid = Backend.signIn("Hana", "female");
        // The chat type decides the target screen: the Private answer must open ChatActivity and
        // the Public one ChatPublicActivity.
        answer("q1", "Gita", "Private");
        answer("q2", "Indra", "Public");
        QuestionObject question = new QuestionObject();
        question.setQuestionText("Where to eat?");
        question.setIdQuestion("q3");
        question.setEmailUser(uid);
        // A share is a QuestionObject stored under list_id_question and keyed by its question id;
        // it is what the my-shares page lists.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/list_id_question/q3").setValue(question);
        ListChannelActivity channels = Robolectric.setupActivity(ListChannelActivity.class);
        // The screen is reached through the channel list's latest menu item and then built from
        // the exact intent that click started, so the launch path is covered too.
        shadowOf(channels).clickMenuItem(R.id.menu_latest);
        ActivityActivity activity = Robolectric.buildActivity(ActivityActivity.class, shadowOf(channels).getNextStartedActivity())
                .setup().get();

        ListView latest = page(activity, LastestFragment.class);
        Intent chat = tapRow(activity, latest, row(latest, R.id.userNameSP, "Gita"));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("q1", chat.getStringExtra("Id_Question"));
        assertEquals("chat-q1", chat.getStringExtra("Id_Chat"));
        assertEquals("story", chat.getStringExtra("Id_Channel"));
        assertEquals("key-Gita", chat.getStringExtra("EmailUserFriend"));
        assertEquals("Gita", chat.getStringExtra("UserNameFriend"));
        assertEquals("Male", chat.getStringExtra("Gender"));
        assertEquals("Question q1", chat.getStringExtra("TextQuestion"));
        // The From extra holds the class's toString() form, "class " plus the name, not getName().
        assertEquals(ActivityActivity.class.toString(), chat.getStringExtra("From"));
        chat = tapRow(activity, latest, row(latest, R.id.userNameSP, "Indra"));
        assertEquals(ChatPublicActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat-q2", chat.getStringExtra("Id_Chat"));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ListView shares = page(activity, MySharesFragment.class);
        Intent answers = tapRow(activity, shares, row(shares, R.id.txtQuestion, "Where to eat?"));
        assertEquals(ListAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("q3", answers.getStringExtra("Id_Question"));
    }

    @Test
    public void headersTakeNoTapsMovedSharesStillChangeAndClosedPagesStopListening() throws Exception {
        uid = Backend.signIn("Mira", "female");
        // an answer without a gender is listed too
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/answer/q1").setValue(new AnswerObject("key-Nadia",
                "Hi Nadia", "Nadia", null, "chat-q1", "q1", "Question q1", "Private", "story"));
        Firebase shared = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/list_id_question/");
        QuestionObject typed = new QuestionObject();
        typed.setQuestionText("Where to eat?");
        typed.setIdQuestion("q1");
        typed.setLocation("Jakarta");
        typed.setType_question("expert");
        typed.setType_question_id("expert_love");
        shared.child("q1").setValue(typed);
        QuestionObject plain = new QuestionObject();
        plain.setQuestionText("Which film?");
        plain.setIdQuestion("q2");
        shared.child("q2").setValue(plain);
        ActivityController<ActivityActivity> screen = Robolectric.buildActivity(ActivityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityActivity.class)).setup();
        ActivityActivity activity = screen.get();
        ListView latest = page(activity, LastestFragment.class);
        // Finding Nadia's row shows that an answer stored with a null gender is still listed.
        row(latest, R.id.userNameSP, "Nadia");
        // Position 0 sits above the entries; clicking it must start nothing.
        latest.performItemClick(latest.getAdapter().getView(0, null, latest), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ListView shares = page(activity, MySharesFragment.class);
        // Two shares plus two rows ahead of them make four; newest first, q2 is at index 2 and q1
        // at index 3.
        Backend.awaitCount(shares, 2 + 2);
        // newest first: q2 above q1; a row of q1 reused for q2 shows no type
        View reused = shares.getAdapter().getView(3, null, shares);
        assertEquals("expert", text(reused, R.id.txtTypeQuestion));
        reused = shares.getAdapter().getView(2, reused, shares);
        assertEquals("", text(reused, R.id.txtTypeQuestion));
        assertEquals("", text(reused, R.id.txtTypeQuestionId));

        // a priority orders q1 after q2
        typed.setQuestionText("Where to eat tonight?");
        // The child is rewritten with new text and a priority; finding it by the new text and
        // reading its location shows the moved child is updated in place rather than dropped.
        shared.child("q1").setValue(typed, 1);
        assertEquals("Jakarta", text(row(shares, R.id.txtQuestion, "Where to eat tonight?"), R.id.txtLocation));

        // Destroying the screen must detach its listeners: pushAndAwait returns once the backend
        // holds each new record, yet the adapters must keep their earlier counts of three and
        // four.
        screen.pause().stop().destroy();
        Backend.pushAndAwait("users/" + uid + "/answer", new AnswerObject("key-Oki", "Hi Oki", "Oki", "Male", "c", "q4",
                "Question q4", "Private", "story"));
        Backend.pushAndAwait("users/" + uid + "/list_id_question", plain);
        assertEquals(2 + 1, latest.getAdapter().getCount());
        assertEquals(2 + 2, shares.getAdapter().getCount());
    }

    @Test
    public void longPressDeletesOneAnswerAndTheMenuDeletesAll() throws Exception {
        uid = Backend.signIn("Joko", "male");
        answer("q1", "Kiki", "Private");
        answer("q2", "Lala", "Private");
        ActivityActivity activity = open();
        ListView latest = page(activity, LastestFragment.class);

        View kiki = row(latest, R.id.userNameSP, "Kiki");
        // The long press opens a dialog for this one answer; the next line checks that the click
        // following it does not also open the chat.
        kiki.performLongClick();
        // The click that ends the long press opens no chat
        assertNull(tapRow(activity, latest, kiki));
        // The dialog's but_cnlvoto button deletes the pressed answer; the test waits until q1
        // reads back as "null" and then expects the dialog closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_cnlvoto).performClick();
        Backend.awaitRead("users/" + uid + "/answer/q1", "null");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The reset menu item asks for confirmation; only after the positive button and an idle
        // looper must the whole answer node read "null".
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Backend.awaitRead("users/" + uid + "/answer", "null");
    }
}
