/*
 * Tests the public comment screen for another user's question. Setup signs in the question's
 * author, seeds the comment counter at 0, and adds the author through the API to the group whose
 * id is the question id. It then signs in the commenter and stores their token in the session.
 * Tests cover the first comment joining the group and later ones pushing straight to it, refused
 * joins, missing or expired tokens, binding of reused comment rows, and listeners stopping after
 * destroy.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.awaitNode;
import static com.melrotec.persona.Backend.post;
import static com.melrotec.persona.Backend.text;
import static com.melrotec.persona.Backend.token;
import static com.melrotec.persona.activity.ChatActivityTest.awaitPush;
import static com.melrotec.persona.activity.ChatActivityTest.only;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.storageMemory.SavingFile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChatPublicActivityTest {

    private String friend, me, question;
    /**
     * Kept so a test can change the token mid-run: null for a user without an API token, "expired"
     * to force a logout.
     */
    private SessionManager session;

    @Before
    public void aPublicQuestionOfAnotherUser() throws Exception {
        friend = Backend.signIn("Budi", "male");
        question = "q" + System.nanoTime();
        // InsertQuestionActivity starts the count at 0; the question's own key is its chat id
        new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/story/" + question + "/total_comment").setValue(0);
        // The author joins the group named by the question id before the commenter signs in, so
        // the later group pushes have the author as recipient.
        post("api/v_gs/addUserToGroup", "access_token=" + token(friend) + "&uidUser="
                + URLEncoder.encode(friend, "UTF-8") + "&idChatGroup=" + question);
        me = Backend.signIn("Ana", "female");
        session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setToken(token(me));
    }

    private ChatPublicActivity open() {
        return controller().setup().get();
    }

    private ActivityController<ChatPublicActivity> controller() {
        // ListQuestionActivity.startPublicChat
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatPublicActivity.class);
        i.putExtra("Id_Chat", question);
        // From is the question list's class string with "public" appended.
        i.putExtra("From", ListQuestionActivity.class.toString() + "public");
        i.putExtra("UserNameFriend", "Budi");
        i.putExtra("Id_Question", question);
        i.putExtra("Id_Channel", "story");
        i.putExtra("ResourceEmoticon", "emoji_chat2");
        i.putExtra("EmailUserFriend", friend);
        i.putExtra("Gender", "male");
        i.putExtra("TextQuestion", "Best film this year?");
        return Robolectric.buildActivity(ChatPublicActivity.class, i);
    }

    private static void comment(ChatPublicActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.comment_input)).setText(text);
        chat.findViewById(R.id.sendButton).performClick();
    }

    private static void awaitComments(ChatPublicActivity chat, int comments) throws Exception {
        // The comment list holds one row beyond the comments, so n comments mean n + 1 rows.
        Backend.awaitCount((ListView) chat.findViewById(R.id.comment_list), comments + 1);
    }

    @Test
    public void firstCommentJoinsTheGroupLaterOnesPushDirectly() throws Exception {
        ChatPublicActivity chat = open();
        // Page 1, position 6 must be rice_7, which the stored comment then carries as idEmoji.
        ChatActivityTest.pickEmoticon(chat, (ImageView) chat.findViewById(R.id.emoticonButton), 1, 6, R.drawable.rice_7);

        comment(chat, "Surely the one with the robots");

        View send = chat.findViewById(R.id.sendButton);
        // Send stays disabled while the first comment's join is under way and must be enabled
        // again once the group push to the author is recorded.
        assertFalse(send.isEnabled());
        assertEquals("Surely the one with the robots", awaitPush("group", friend, "uidUser", me).getString("Message"));
        assertTrue(send.isEnabled());
        // The join is remembered in ChatConfig.txt as a JSON object mapping the question id to
        // true; the reopened screen below is expected to push straight to the group.
        assertTrue(new JSONObject(new SavingFile(chat, "ChatConfig.txt", null).readFile()).getBoolean(question));
        JSONObject posted = only(awaitNode("chat_public_list/" + question));
        assertEquals("rice_7", posted.getString("idEmoji"));
        assertEquals(me, posted.getString("uidUser"));
        assertEquals("Ana", posted.getString("username"));
        JSONObject answer = awaitNode("users/" + me + "/answer/" + question);
        assertEquals("Public", answer.getString("chatType"));
        assertEquals("story", answer.getString("idChannel"));
        assertEquals(me, only(awaitNode("users/" + friend + "/notification")).getString("emailUser"));
        // The question_answered record for a public comment has chat type "public".
        assertEquals("public", awaitNode("users/" + friend + "/question/question_answered/" + question + "/" + me).getString("chatType"));
        awaitComments(chat, 1);

        // Reopening gives a new screen instance; the second comment keeps send enabled, reaches
        // the author as a group push, shows two comments, and brings the counter to 2.
        chat.finish();
        chat = open();
        comment(chat, "Or the one with the dogs");

        assertTrue(chat.findViewById(R.id.sendButton).isEnabled());
        awaitPush("group", friend, "Message", "Or the one with the dogs");
        awaitComments(chat, 2);
        Backend.awaitRead("chanel_list_question/story/" + question + "/total_comment", "2");
    }

    @Test
    public void refusedJoinShowsItsMessageOrLogsOut() throws Exception {
        ChatPublicActivity chat = open();
        String[][] refusals = {{"12", "Somethings Wrong, its not your fault"}, {"14", "Empty request, report to developer"},
                {"18", "Somethings Wrong, its not your fault"}, {"20", "Group Already Exist"},
                {"27", "Somethings Wrong, its not your fault"}};
        for (String[] refusal : refusals) {
            // Error responses are fed straight into the response handler; each resultType must
            // show its paired toast, and none of them may finish the screen.
            chat.onResponse("{\"status\":\"error\",\"resultType\":" + refusal[0] + ",\"result\":\"\"}");
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(chat.isFinishing());

        // an email user has no API token: the join fails, and the comment button comes back
        session.setToken(null);
        comment(chat, "Hello?");
        // Two rows, the extra row plus this comment, so the comment is listed even though the join
        // fails.
        Backend.awaitCount((ListView) chat.findViewById(R.id.comment_list), 2);
        final View send = chat.findViewById(R.id.sendButton);
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return send.isEnabled();
            }
        });

        // An "expired" token must finish the screen, show the login toast, log the session out and
        // start HomescreenActivity.
        session.setToken("expired");
        comment(chat, "Hello?");
        Backend.awaitFinishing(chat);
        assertEquals("Please Login Again Thank You", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        assertEquals(HomescreenActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledCommentRowIsBoundWithoutRelayingTheList() throws Exception {
        MessageObject byAuthor = new MessageObject();
        byAuthor.setUsername("Budi");
        byAuthor.setMessage("Tell me yours");
        byAuthor.setUidUser(friend);
        byAuthor.setIdEmoji("emoji_chat4");
        new Firebase(ApplicationConstants.FIREBASE_URL + "chat_public_list/" + question).push().setValue(byAuthor);
        MessageObject noEmoticon = new MessageObject();
        noEmoticon.setUsername("Budi");
        noEmoticon.setMessage("Mine has no face");
        noEmoticon.setUidUser(friend);
        new Firebase(ApplicationConstants.FIREBASE_URL + "chat_public_list/" + question).push().setValue(noEmoticon);
        ActivityController<ChatPublicActivity> screen = controller().setup();
        ChatPublicActivity chat = screen.get();
        awaitComments(chat, 2);
        ListView list = (ListView) chat.findViewById(R.id.comment_list);
        ListAdapter comments = list.getAdapter();
        // Counts data-set change notifications; binding a reused row must not cause any.
        final int[] changes = new int[1];
        comments.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // Row 1 is bound once fresh and once into its own view, and no change notification may
        // follow.
        View row = comments.getView(1, null, list);
        row = comments.getView(1, row, list);

        assertEquals(0, changes[0]);
        // A comment by the question's author shows "Author" instead of the name Budi.
        assertEquals("Author", text(row, R.id.username_text));
        assertEquals("Tell me yours", text(row, R.id.message_text));
        // Row 2's comment has no emoji, so the reused view must fall back to ic_smiley_2.
        row = comments.getView(2, row, list);
        assertEquals(chat.getResources().getDrawable(R.drawable.ic_smiley_2).getConstantState(),
                ((ImageView) row.findViewById(R.id.image_emoji)).getDrawable().getConstantState());

        // closed, the screen stops listening
        screen.pause().stop().destroy();
        Backend.pushAndAwait("chat_public_list/" + question, byAuthor);
        assertEquals(3, comments.getCount());
    }
}
