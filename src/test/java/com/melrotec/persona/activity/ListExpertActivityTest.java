/*
 * Robolectric checks of the expert question list, built on the fixtures in
 * ListQuestionActivityTest and sharing its static uid and channelId. Each test first signs in
 * through that class, sets the user's love total through Backend and waits for it to land, then
 * opens ListExpertActivity with channel-tab extras. The tests cover four things: which compose
 * buttons appear for a given channel and love total, where each kind of row tap leads, whether the
 * channel survives recreation, and the love gate on expert questions, including the points spent
 * and credited.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.text;
import static com.melrotec.persona.activity.ListQuestionActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melrotec.persona.Backend;
import com.melrotec.persona.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListExpertActivityTest {

    @Before
    public void signIn() throws Exception {
        // Reusing that class's @Before resets the shared static uid and channelId for every test;
        // seed, open, rows and unlockExpert all read them.
        new ListQuestionActivityTest().signIn();
    }

    /**
     * The total is awaited as the string the backend reports before the screen opens, so the
     * activity starts with the new total rather than an older one.
     */
    private ListExpertActivity openWithLove(String channelName, int love) throws Exception {
        Backend.setLove(uid, love);
        Backend.awaitLove(uid, String.valueOf(love));
        return open(ListExpertActivity.class, channelName, ListExpertActivity.class);
    }

    @Test
    public void loveRecoveryUsersOutOfLovePostPrivateQuestionsThatShowInTheList() throws Exception {
        ListExpertActivity business = openWithLove("Business", 35);
        // At -5 love in Love Recovery the compose menu appears but without its public button;
        // Business at 35 shows no menu at all.
        ListExpertActivity recovery = openWithLove("Love Recovery", -5);
        Backend.awaitVisibility(recovery.findViewById(R.id.fab_menu), View.VISIBLE);
        assertEquals(View.GONE, recovery.findViewById(R.id.action_public).getVisibility());
        assertEquals(View.GONE, business.findViewById(R.id.fab_menu).getVisibility());

        // post picks emoticon position 1, which the row then labels emot2; the label is the
        // position plus one.
        assertEquals(InsertQuestionExpertActivity.class.getName(),
                post(recovery, R.id.action_private, 1, "How do I move on?").getComponent().getClassName());

        // Index 0 is the first question; the list's two leading padding rows are skipped inside
        // row.
        View row = row(rows(recovery, R.id.observable_scroll, 1), 0);
        assertEquals("How do I move on?", text(row, R.id.question_text));
        assertEquals("private", text(row, R.id.view_type_chat));
        assertEquals("emot2", text(row, R.id.view_resources_emoticon));
        assertEquals("Your Question", text(row, R.id.user_chat_id));
    }

    @Test
    public void rowTapsOpenTheAnswersThePublicChatOrThePrivateChat() throws Exception {
        seed("q1", uid, "private", "emot1");
        seed("q2", "other", "public", "emot2");
        seed("q3", "other", "private", "emot3");
        // Rows come out in reverse of seeding, so row 0 is q3, row 1 is q2 and row 2 is q1.
        ListView rows = rows(openWithLove("Business", 35), R.id.observable_scroll, 3);

        Intent chat = tap(rows, 0);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("q3", chat.getStringExtra("Id_Question"));
        assertEquals("other", chat.getStringExtra("EmailUserFriend"));
        assertEquals("Question q3", chat.getStringExtra("TextQuestion"));
        assertEquals(channelId, chat.getStringExtra("Id_Channel"));

        // A public question opens the comments screen, with its key passed as both the chat id and
        // the question id.
        Intent comments = tap(rows, 1);
        assertEquals(ChatPublicActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("q2", comments.getStringExtra("Id_Chat"));
        assertEquals("q2", comments.getStringExtra("Id_Question"));

        // The user's own private question opens its answers rather than a chat.
        Intent answers = tap(rows, 2);
        assertEquals(ListAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("q1", answers.getStringExtra("Id_Question"));
        assertEquals("Question q1", answers.getStringExtra("TextQuestion"));
    }

    @Test
    public void recreatedOrSignInLaunchedListKeepsItsChannelAndRefusesTheExpertToAUserWithoutLove() throws Exception {
        // The nanoTime suffix gives each run a fresh expert account; the expert emoticon marks q1
        // as an expert question.
        seed("q1", "expert" + System.nanoTime(), "private", "expert_business");
        // signed in just now, with no total_love yet; recreated as a rotation does
        ListExpertActivity list = controller(ListExpertActivity.class, "Business", ListExpertActivity.class)
                .setup().recreate().get();
        ListView rows = rows(list, R.id.observable_scroll, 1);

        // A null intent means nothing was started; the refusal shows only as a toast.
        assertNull(tap(rows, 0));
        Backend.awaitToast("You should had minimum 20 love point");

        // Launching the way the sign-in screen does must still find the same one question in this
        // channel.
        rows(openFromSignIn(ListExpertActivity.class, "Business"), R.id.observable_scroll, 1);
    }

    @Test
    public void expertChatNeedsMoreThan20LoveSpends20AndCreditsTheExpert() throws Exception {
        String expert = "expert" + System.nanoTime();
        seed("q1", expert, "private", "expert_business");
        // The user starts at exactly 20, which unlockExpert first expects to be refused before it
        // raises the total to 35.
        ListExpertActivity list = openWithLove("Business", 20);
        ListView rows = rows(list, R.id.observable_scroll, 1);

        Intent chat = unlockExpert(list, rows);
        assertEquals(expert, chat.getStringExtra("EmailUserFriend"));
        // 35 minus the 20 spent leaves 15, and the expert, who had no love before, ends at 20.
        Backend.awaitLove(uid, "15");
        Backend.awaitLove(expert, "20");
    }
}
