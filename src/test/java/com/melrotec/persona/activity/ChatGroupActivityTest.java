/*
 * Checks the channel discussion room opened from the question list. It tests the title, the toast
 * for an empty send, and that a message with a picked emoticon lands under
 * public_chat_channel/<channel> with the sender's name. It also checks that after the screen is
 * destroyed a message pushed by someone else no longer reaches its list. It reuses
 * ChatActivityTest's only and pickEmoticon helpers.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.awaitNode;
import static com.melrotec.persona.activity.ChatActivityTest.only;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.object.MessageObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupActivityTest {

    @Test
    public void channelRoomKeepsMessagesUnderTheChannelName() throws Exception {
        Backend.signIn("Ana", "female");
        // The nanoTime suffix gives each run its own channel node, so only() finds exactly this
        // test's message.
        String channel = "Story" + System.nanoTime();
        // ListQuestionActivity's group chat menu item
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class);
        i.putExtra("From", ListQuestionActivity.class.toString());
        i.putExtra("Nama_Channel", channel);
        ActivityController<ChatGroupActivity> screen = Robolectric.buildActivity(ChatGroupActivity.class, i).setup();
        ChatGroupActivity room = screen.get();
        assertEquals("Discussion " + channel, ((TextView) room.findViewById(R.id.title)).getText().toString());
        EditText input = (EditText) room.findViewById(R.id.messageInput);
        ((ViewGroup) input.getParent()).getChildAt(2).performClick();
        assertEquals("Please Insert Text Message", ShadowToast.getTextOfLatestToast());


        // Page 6, position 23 must be meon24, which the stored message then carries as idEmoji.
        ChatActivityTest.pickEmoticon(room, (ImageView) room.findViewById(R.id.emoticonButton), 6, 23, R.drawable.meon24);
        input.setText("Who else loves short stories?");
        ((ViewGroup) input.getParent()).getChildAt(2).performClick();

        JSONObject message = only(awaitNode("public_chat_channel/" + channel));
        assertEquals("Ana", message.getString("username"));
        assertEquals("Who else loves short stories?", message.getString("message"));
        assertEquals("meon24", message.getString("idEmoji"));
        ListView list = (ListView) room.findViewById(R.id.list);
        // Unlike the one-to-one chat, this list has no extra row: one message gives a count of
        // one.
        Backend.awaitCount(list, 1);

        // closed, the room stops listening
        screen.pause().stop().destroy();
        MessageObject late = new MessageObject();
        late.setUsername("Budi");
        late.setMessage("Me!");
        // pushAndAwait returns once the backend holds the message, so a count still at one shows
        // the destroyed room no longer listens.
        Backend.pushAndAwait("public_chat_channel/" + channel, late);
        assertEquals(1, list.getAdapter().getCount());
    }
}
