/*
 * Exercises the one-to-one chat screen against the live backend and API server with two users
 * signed in, the second owning the session token. Tests build the intents the app's list screens
 * send, type and send through the input row, then read back what a send writes: the message under
 * chat_list or friend_chat, the sender's answer, the friend's notification and notification_menu
 * entries, the question_answered record and a recorded push. Other cases cover the expert
 * channel's love charge, refusal for too little love, row reuse, priority reordering and removal,
 * and reopening from answers, notifications and the latest page. The static helpers awaitPush,
 * only and pickEmoticon are shared with the group and public chat tests.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.awaitNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.session.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * friend and me are uids from signIn; question is a fresh id from nanoTime in each test, so
     * runs do not see each other's records.
     */
    private String friend, me, question;

    @Before
    public void twoSignedInUsers() throws Exception {
        // Order matters: Ana signs in last and her API token goes into the session, so the screen
        // acts as Ana with Budi as the friend.
        friend = Backend.signIn("Budi", "male");
        me = Backend.signIn("Ana", "female");
        new SessionManager(RuntimeEnvironment.getApplication()).setToken(Backend.token(me));
        question = "q" + System.nanoTime();
    }

    /** Waits for a recorded push of this type to this user whose form field has this value. */
    static JSONObject awaitPush(final String type, final String to, final String field, final String value) throws Exception {
        // A one-element array lets the anonymous Callable store the match, since it can only
        // capture final locals.
        final JSONObject[] found = new JSONObject[1];
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Fetches the server's whole list of recorded pushes on every poll; the "\\A"
                // delimiter makes Scanner return the entire body as a single token.
                JSONArray pushes = new JSONArray(new Scanner(new URL(ApplicationConstants.API_URL + "api/v_gs/pushes")
                        .openStream(), "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < pushes.length(); i++) {
                    JSONObject p = pushes.getJSONObject(i);
                    // The loop does not stop at a match, so with several matches the last one
                    // wins; a missing field gives optString's "", which matches only an empty
                    // value.
                    if (p.getString("type").equals(type) && p.getString("to").equals(to)
                            && value.equals(p.getJSONObject("data").optString(field))) {
                        found[0] = p.getJSONObject("data");
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The only child of a node written with push(). */
    static JSONObject only(JSONObject node) throws Exception {
        // Fails, showing the node's JSON, unless it has exactly one key, so a duplicate write is
        // caught; the single child is returned whatever its push key.
        assertEquals(node.toString(), 1, node.length());
        return node.getJSONObject(node.keys().next());
    }

    /** Opens the emoticon picker with the button, turns to the page and taps the emoticon there. */
    static void pickEmoticon(FragmentActivity activity, ImageView button, int page, int index, int emoticon) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        ((ViewPager) dialog.getView().findViewById(R.id.pager_f)).setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) dialog.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_f + ":" + page).getView();
        // A null view is passed; only the position and id reach the grid's click listener.
        grid.performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
        // Picking must dismiss the dialog and set the chosen emoticon on the button; drawables are
        // compared by constant state because each getDrawable call returns a new object.
        assertTrue(!dialog.isAdded());
        assertEquals(activity.getResources().getDrawable(emoticon).getConstantState(), button.getDrawable().getConstantState());
    }

    private ChatActivity open(Intent intent) {
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private Intent fromQuestionList(String channel) {
        // ListQuestionActivity.startQuestionChat
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("UserNameFriend", "Budi");
        i.putExtra("Id_Question", question);
        i.putExtra("ResourceEmoticon", "emoji_chat3");
        i.putExtra("EmailUserFriend", friend);
        i.putExtra("From", ListQuestionActivity.class.toString());
        i.putExtra("Gender", "male");
        i.putExtra("Id_Channel", channel);
        i.putExtra("TextQuestion", "Where to eat?");
        return i;
    }

    private static void send(ChatActivity chat, String text) {
        EditText input = (EditText) chat.findViewById(R.id.txt_sendPrivateMessage);
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(2).performClick();
    }

    private static void awaitRows(ChatActivity chat, int rows) throws Exception {
        // The chat list holds one row beyond the messages, so n messages mean n + 1 rows.
        Backend.awaitCount((ListView) chat.findViewById(R.id.lst_chat), rows + 1);
    }

    @Test
    public void questionChatWritesBothUsersRecordsAndPushes() throws Exception {
        final ChatActivity chat = open(fromQuestionList("story"));
        // An empty message is refused with a toast.
        send(chat, "");
        assertEquals("Gak ada pesannya uoy", ShadowToast.getTextOfLatestToast());

        View online = chat.findViewById(R.id.txt_onlineStatus);
        assertEquals(View.GONE, online.getVisibility());
        // A pushed child under the friend's connections marks them online; the status must turn
        // visible while it exists and gone once it is removed at the end of the test.
        Firebase connection = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + friend + "/connections").push();
        connection.setValue(true);
        Backend.awaitVisibility(online, View.VISIBLE);

        // Page 0, position 4 must be emoji_chat5, which the sent message then carries as idEmoji.
        pickEmoticon(chat, (ImageView) chat.findViewById(R.id.img_ChatEmoji), 0, 4, R.drawable.emoji_chat5);
        send(chat, "Try the noodles");

        // The question's chat_list node has one chat id, created by this send, and the message is
        // the single pushed child under it.
        JSONObject chats = awaitNode("chat_list/" + question);
        String chatId = chats.keys().next();
        JSONObject message = only(chats.getJSONObject(chatId));
        assertEquals("Ana", message.getString("username"));
        assertEquals("Try the noodles", message.getString("message"));
        assertEquals("emoji_chat5", message.getString("idEmoji"));
        awaitRows(chat, 1);

        // The sender's answer record points at the friend, the new chat id and the story channel,
        // with chat type Private.
        JSONObject answer = awaitNode("users/" + me + "/answer/" + question);
        assertEquals(friend, answer.getString("emailUser"));
        assertEquals("Budi", answer.getString("userName"));
        assertEquals(chatId, answer.getString("id_Chat"));
        assertEquals("story", answer.getString("idChannel"));
        assertEquals("Private", answer.getString("chatType"));
        JSONObject notification = only(awaitNode("users/" + friend + "/notification"));
        assertEquals(me, notification.getString("emailUser"));
        assertEquals("Try the noodles", notification.getString("answerText"));
        JSONObject menu = only(awaitNode("users/" + friend + "/notification_menu"));
        assertEquals("emoji_chat5", menu.getString("emoticon"));
        assertEquals("story", menu.getString("idChannel"));
        assertEquals(chatId, menu.getString("id_Chat"));
        JSONObject answered = awaitNode("users/" + friend + "/question/question_answered/" + question + "/" + me);
        assertEquals("Where to eat?", answered.getString("questionText"));
        assertEquals("story", answered.getString("idChannel"));
        // The chat push recorded for the friend must carry the sender's uid.
        assertEquals(me, awaitPush("chat", friend, "uidUser", me).getString("uidUser"));

        connection.removeValue();
        Backend.awaitVisibility(online, View.GONE);
    }

    @Test
    public void expertMessageCostsFiveLoveAndCreditsTheOtherUser() throws Exception {
        // Starting from 30, one expert message must leave the sender with 25 and bring the friend
        // to 5.
        Backend.setLove(me, 30);
        ChatActivity chat = open(fromQuestionList("ask_the_expert"));
        // The ask_the_expert channel shows the expert icon as avatar.
        assertEquals(chat.getResources().getDrawable(R.drawable.ic_action_expert).getConstantState(),
                ((ImageView) chat.findViewById(R.id.img_expertAvatar)).getDrawable().getConstantState());

        send(chat, "Is my idea good?");

        assertEquals("Is my idea good?", only(only(awaitNode("chat_list/" + question))).getString("message"));
        Backend.awaitLove(me, "25");
        Backend.awaitLove(friend, "5");
        assertEquals("You send 5 Love point", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooLittleOrNoLoveIsRefused() throws Exception {
        // With no love set the send is refused; the toast is awaited rather than read at once.
        ChatActivity chat = open(fromQuestionList("ask_the_expert"));
        send(chat, "Is my idea good?");
        Backend.awaitToast("Minimum 5 Love Point for chat");
        ShadowToast.reset();

        // Exactly 5 love is also refused: the text stays in the input, no chat_list node is
        // written and total_love stays 5.
        Backend.setLove(me, 5);
        send(chat, "Is my idea good?");

        Backend.awaitToast("Minimum 5 Love Point for chat");
        assertEquals("Is my idea good?", ((EditText) chat.findViewById(R.id.txt_sendPrivateMessage)).getText().toString());
        assertEquals("null", Backend.read("chat_list/" + question));
        assertEquals("5", Backend.read("users/" + me + "/total_love"));
    }

    @Test
    public void movedMessageStillChangesAndARecycledRowDropsTheOldEmoticon() throws Exception {
        // A chat the screen opens into directly through the Id_Chat extra, with two messages
        // already stored.
        String chatId = "c" + System.nanoTime();
        Firebase room = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/" + question + "/" + chatId);
        MessageObject first = new MessageObject();
        first.setUsername("Budi");
        first.setMessage("Hi");
        first.setIdEmoji("emoji_chat4");
        Firebase firstRef = room.push();
        firstRef.setValue(first);
        MessageObject second = new MessageObject();
        second.setUsername("Budi");
        second.setMessage("Still there?");
        room.push().setValue(second);
        Intent i = fromQuestionList("story");
        i.putExtra("Id_Chat", chatId);
        ChatActivity chat = open(i);
        awaitRows(chat, 2);
        final ListView list = (ListView) chat.findViewById(R.id.lst_chat);

        // Row 1 is bound from the first message with emoji_chat4; reusing that view for row 2,
        // whose message has no emoji, must show the default ic_smiley_2 instead of the old
        // emoticon.
        View row = list.getAdapter().getView(1, null, list);
        row = list.getAdapter().getView(2, row, list);
        assertEquals(chat.getResources().getDrawable(R.drawable.ic_smiley_2).getConstantState(),
                ((ImageView) row.findViewById(R.id.image_emoji)).getDrawable().getConstantState());

        // a priority orders the message after the other one
        first.setMessage("Hi again");
        firstRef.setValue(first, 1);
        // Item 2 is the last message row, so finding the new text there shows the moved message
        // was updated and not dropped; removing it must then leave one message row.
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Hi again".equals(((MessageObject) list.getAdapter().getItem(2)).getMessage());
            }
        });
        firstRef.removeValue();
        awaitRows(chat, 1);
    }

    @Test
    public void answersNotificationsAndLatestReopenTheChat() throws Exception {
        String chatId = "c" + System.nanoTime();
        Firebase room = new Firebase(ApplicationConstants.FIREBASE_URL + "chat_list/" + question + "/" + chatId);
        MessageObject first = new MessageObject();
        first.setUsername("Budi");
        first.setMessage("Hi, I can help");
        room.push().setValue(first);
        // Each From value is one entry point; every pass reopens the same chat, adds one reply and
        // expects one more row than the pass before.
        String[] from = {ListAnswerActivity.class.toString(), ListNotificationsActivity.class.toString(),
                ActivityActivity.class.toString()};
        for (int n = 0; n < from.length; n++) {
            final String reply = "Reply " + n;
            // ListAnswerActivity's row click puts no Id_Channel; the notification list and LastestFragment.AnswerClickListener do
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
            i.putExtra("From", from[n]);
            i.putExtra("Id_Question", question);
            i.putExtra("UserNameFriend", "Budi");
            i.putExtra("EmailUserFriend", friend);
            i.putExtra("TextQuestion", "Where to eat?");
            i.putExtra("Id_Chat", chatId);
            i.putExtra("Gender", "male");
            if (n > 0) {
                i.putExtra("Id_Channel", "story");
                i.putExtra("ResourceEmoticon", "emoji_chat3");
            }
            ChatActivity chat = open(i);
            // Pass n finds the first message plus the n replies sent by earlier passes.
            awaitRows(chat, n + 1);

            send(chat, reply);

            awaitRows(chat, n + 2);
            final String path = "chat_list/" + question + "/" + chatId;
            Backend.await(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // The reply must also reach the stored chat node, not only the list on screen.
                    return Backend.read(path).contains(reply);
                }
            });
        }
        // Every pass sends once, so the friend's notification node must hold exactly three
        // children.
        assertEquals(from.length, awaitNode("users/" + friend + "/notification").length());
    }

    @Test
    public void friendChatGoesUnderFriendChatAndNotifiesTheFriend() throws Exception {
        // For a friend chat the room id serves as both chat id and question id.
        String roomId = "r" + System.nanoTime();
        // FriendFragment.FriendClickListener
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("Id_Chat", roomId);
        i.putExtra("Id_Question", roomId);
        i.putExtra("EmailUserFriend", friend);
        i.putExtra("UserNameFriend", "Budi");
        i.putExtra("From", FriendActivity.class.toString());
        ChatActivity chat = open(i);
        // Page 2, position 2 must be bear3.
        pickEmoticon(chat, (ImageView) chat.findViewById(R.id.img_ChatEmoji), 2, 2, R.drawable.bear3);

        send(chat, "See you tonight");

        // Friend chat messages go under friend_chat/<room>, not under chat_list.
        JSONObject message = only(awaitNode("friend_chat/" + roomId));
        assertEquals("See you tonight", message.getString("message"));
        assertEquals("bear3", message.getString("idEmoji"));
        JSONObject notification = only(awaitNode("users/" + friend + "/notification"));
        assertEquals(me, notification.getString("emailUser"));
        assertEquals("See you tonight", notification.getString("answerText"));
        // Only the friend is notified; the sender's own notification node stays empty.
        assertEquals("null", Backend.read("users/" + me + "/notification"));
        awaitRows(chat, 1);
    }
}
