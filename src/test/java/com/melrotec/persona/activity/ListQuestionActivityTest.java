/*
 * Shared fixtures and Robolectric checks for the channel question list. signIn sets the static uid
 * and a unique channelId before each test; every helper reads them, and ListExpertActivityTest
 * imports them statically. The helpers build the launch intent a channel tab sends and drive the
 * composer screen to post a question. They also wait for and address rows past the list's two
 * leading padding rows, seed questions directly under chanel_list_question/<channelId>/<key>, and
 * walk through the 20-love gate on expert questions. The tests cover posting, recreation, compose
 * buttons chosen by channel name, row tap routing, the offline retry, the group chat menu and the
 * scroll-driven header.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.QuestionObject;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.QuestionObjectSql;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ListQuestionActivityTest {

    /**
     * Signed-in user's key, reassigned before every test; static so the static helpers and the
     * expert list tests can read it.
     */
    static String uid;
    static String channelId;

    @Before
    public void signIn() throws Exception {
        uid = Backend.signIn("Budi", "male");
        // The nanoTime suffix gives each test its own channel path, so questions seeded for one
        // test do not show up in another.
        channelId = "channel" + System.nanoTime();
    }

    /** Starts a question list with the extras a channel tab's row tap puts. */
    static <T extends Activity> T open(Class<T> type, String channelName, Class<?> from) {
        return controller(type, channelName, from).setup().get();
    }

    /**
     * Returns the controller unstarted so callers can add extras or call recreate before setup.
     */
    static <T extends Activity> ActivityController<T> controller(Class<T> type, String channelName, Class<?> from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("Id_Channel", channelId);
        intent.putExtra("Nama_Channel", channelName);
        intent.putExtra("Desc_Channel", "About " + channelName);
        intent.putExtra("Icon_Channel", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        intent.putExtra("From", from.toString());
        intent.putExtra("Fragment", "tab");
        return Robolectric.buildActivity(type, intent);
    }

    /** Starts a question list as the sign-in screen does, which names the user by email. */
    static <T extends Activity> T openFromSignIn(Class<T> type, String channelName) {
        // The user's name is stored first; otherwise this launch matches the tab launch apart from
        // its From class and the EmailUserINI extra.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/user_object/userName").setValue("Budi");
        ActivityController<T> signedIn = controller(type, channelName, SignInActivity.class);
        signedIn.getIntent().putExtra("EmailUserINI", "budi@mail.example");
        return signedIn.setup().get();
    }

    /** Taps a compose button, picks the emoticon in the composer's picker, writes and posts the question. */
    static Intent post(Activity list, int button, int emoticon, String text) throws Exception {
        list.findViewById(button).performClick();
        // The started intent names the composer class, which varies by button; the expert list,
        // for one, opens InsertQuestionExpertActivity.
        Intent compose = shadowOf(list).getNextStartedActivity();
        // Building the composer from that class name lets subclasses of InsertQuestionActivity be
        // driven the same way; asSubclass throws if the class is not one.
        InsertQuestionActivity insert = (InsertQuestionActivity) Robolectric
                .buildActivity(Class.forName(compose.getComponent().getClassName()).asSubclass(InsertQuestionActivity.class), compose)
                .setup().get();
        insert.findViewById(R.id.emoticonButton).performClick();
        // Idling lets the emoticon picker's dialog fragment attach, so it is the first fragment in
        // the manager.
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) insert.getSupportFragmentManager().getFragments().get(0);
        // The grid position becomes the emoticon label plus one: position 4 shows as emot5 and
        // position 2 as emot3.
        Backend.find(picker.getView(), GridView.class).performItemClick(null, emoticon, emoticon);
        ((EditText) insert.findViewById(R.id.messageInput)).setText(text);
        ((ViewGroup) insert.findViewById(R.id.messageInput).getParent()).getChildAt(3).performClick();
        // A finished composer shows that the post went through its send path.
        assertTrue(insert.isFinishing());
        return compose;
    }

    /** Waits for the list to hold the two padding rows and this many questions. */
    static ListView rows(Activity activity, int listId, int questions) throws Exception {
        ListView list = (ListView) activity.findViewById(listId);
        // The adapter holds two padding rows besides the questions, so for example 3 questions
        // means waiting for a count of 5.
        Backend.awaitCount(list, questions + 2);
        return list;
    }

    static View row(ListView list, int question) {
        // Question n sits at adapter position n+2; with no view to reuse, getView builds a fresh
        // view, which is enough for reading its texts.
        return list.getAdapter().getView(question + 2, null, list);
    }

    static Intent tap(ListView list, int question) {
        // The position is offset by the two padding rows while the id stays the question index;
        // the result is null when the tap started nothing.
        list.performItemClick(row(list, question), question + 2, question);
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /** A question as InsertQuestionActivity writes it, by the given author. */
    static QuestionObject seed(String key, String author, String type, String emoticon) {
        // The question text is "Question <key>", which the tap checks expect back as TextQuestion.
        QuestionObject question = new QuestionObject(author, "Question " + key, "Name " + key, key, "female", channelId,
                "Channel", null, emoticon, null, key, 0, null, 0);
        // The type, public or private, decides which screen a row tap opens.
        question.setType_question(type);
        // Writing straight to chanel_list_question/<channelId>/<key> skips the composer and puts
        // the question under the channel this test's lists read.
        new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/").child(channelId).child(key).setValue(question);
        return question;
    }

    /** Taps the expert question q1: refused at the 20 love set, then at 35 the dialog's OK opens its chat. */
    static Intent unlockExpert(Activity list, ListView rows) throws Exception {
        // At exactly 20 love the tap starts nothing, shows the refusal toast and opens no dialog,
        // so more than 20 is required.
        assertNull(tap(rows, 0));
        Backend.awaitToast("You should had minimum 20 love point");
        assertNull(ShadowDialog.getLatestDialog());

        Backend.setLove(uid, 35);
        tap(rows, 0);
        AlertDialog dialog = Backend.awaitDialog();
        // The dialog reports the current total of 35 before anything is spent.
        assertEquals("You have 35 Love remaining", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chat starts only after the confirmation, so the test waits for it instead of reading
        // the next intent at once.
        Intent chat = Backend.awaitStart(list);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("q1", chat.getStringExtra("Id_Question"));
        return chat;
    }

    @Test
    public void postedPublicAndPrivateQuestionsShowInTheChannelWithTheirEmoticons() throws Exception {
        ListQuestionActivity list = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        // The toolbar title comes from the Nama_Channel extra.
        assertEquals("Entertainment", text(list.findViewById(R.id.toolbar_activity_question_list), R.id.text_view_toolbar_title));

        // fab_vroh posts the public question and fab_private the private one, as the type labels
        // in rows 1 and 0 show.
        post(list, R.id.fab_vroh, 4, "Who sings best?");
        post(list, R.id.fab_private, 2, "Can I tell you something?");

        ListView rows = rows(list, R.id.questionListListView, 2);
        // The most recent post comes first, so row 0 is the private question.
        View newest = row(rows, 0);
        assertEquals("Can I tell you something?", text(newest, R.id.question_text));
        assertEquals("private", text(newest, R.id.view_type_chat));
        assertEquals("Your Question", text(newest, R.id.user_chat_id));
        assertEquals("emot3", text(newest, R.id.view_resources_emoticon));
        ImageView emoticon = (ImageView) newest.findViewById(R.id.imageView_icon_channel);
        // The image is built from the drawable its label names, R.drawable.emot3.
        assertEquals(R.drawable.emot3, shadowOf(emoticon.getDrawable()).getCreatedFromResId());
        assertEquals("public", text(row(rows, 1), R.id.view_type_chat));
        assertEquals("emot5", text(row(rows, 1), R.id.view_resources_emoticon));
        // Posting also records the question text under the user's list_id_question node.
        assertTrue(Backend.read("users/" + uid + "/list_id_question").contains("Who sings best?"));
    }

    @Test
    public void recreatedOrSignInLaunchedListKeepsItsChannelAndAMovedQuestionStillChanges() throws Exception {
        QuestionObject q1 = seed("q1", "dodi", "public", "emoji_chat1");
        seed("q2", "eka", "public", "emoji_chat2");
        // as a rotation does
        ListQuestionActivity list = controller(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class)
                .setup().recreate().get();
        assertEquals("Entertainment", text(list.findViewById(R.id.toolbar_activity_question_list), R.id.text_view_toolbar_title));
        ListView rows = rows(list, R.id.questionListListView, 2);

        // a priority orders the first question after the second
        Firebase first = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/").child(channelId).child("q1");
        q1.setQuestionText("Question q1 again");
        // Priority 1 sorts q1 after q2, and the new text lets the row lookup confirm the moved row
        // picked up the change.
        first.setValue(q1, 1);
        Backend.row(rows, R.id.question_text, "Question q1 again");
        first.removeValue();
        // After the removal the list drops to one question plus the padding rows.
        rows(list, R.id.questionListListView, 1);

        // Same channelId but a different name: the title follows Nama_Channel while the rows still
        // come from the Id_Channel path.
        list = openFromSignIn(ListQuestionActivity.class, "Story");
        assertEquals("Story", text(list.findViewById(R.id.toolbar_activity_question_list), R.id.text_view_toolbar_title));
        rows(list, R.id.questionListListView, 1);
    }

    @Test
    public void composeButtonsFollowTheChannelName() {
        // The names pair with shown by index; for example "Story" gets only the private button,
        // "Secret" only the public one, and lowercase "story" gets both, so the match is
        // case-sensitive.
        String[] names = {"Ask The Expert", "Information", "Story", "Interest", "CurHeart", "Secret", "Entertainment", "story"};
        String[] shown = {"", "", "private", "private", "public", "public", "public private", "public private"};
        for (int i = 0; i < names.length; i++) {
            ListQuestionActivity list = open(ListQuestionActivity.class, names[i], ListChannelActivity.class);
            boolean menu = list.findViewById(R.id.fabCompose).getVisibility() == View.VISIBLE;
            // A button counts only when the fabCompose menu holding it is visible too, so a hidden
            // menu reads as "".
            String visible = (menu && list.findViewById(R.id.fab_vroh).getVisibility() == View.VISIBLE ? "public " : "")
                    + (menu && list.findViewById(R.id.fab_private).getVisibility() == View.VISIBLE ? "private" : "");
            // The channel name is the failure message, which identifies the case that failed.
            assertEquals(names[i], shown[i], visible.trim());
        }
    }

    @Test
    public void rowTapsOpenTheAnswersThePublicChatOrThePrivateChat() throws Exception {
        seed("q1", uid, "private", "emot1");
        seed("q2", "other", "public", "emot2");
        seed("q3", "other", "private", "emot3");
        seed("q4", "other", "private", "emot4");
        // Storing q4 in the local SQLite table with chat id chat4 marks it as already answered.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertQuestion(new QuestionObjectSql("q4", "chat4"));
        ListQuestionActivity list = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        ListView rows = rows(list, R.id.questionListListView, 4);

        // Rows reverse the seeding order, so rows 0 to 3 are q4, q3, q2 and q1.
        Intent answered = tap(rows, 0);
        // Tapping an answered question relabels its row and shows a toast, but still opens the
        // private chat.
        assertEquals("Answered", text(row(rows, 0), R.id.user_chat_id));
        assertEquals("You Have Answered this Question", ShadowToast.getTextOfLatestToast());
        assertEquals(ChatActivity.class.getName(), answered.getComponent().getClassName());
        Intent chat = tap(rows, 1);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("q3", chat.getStringExtra("Id_Question"));
        assertEquals("other", chat.getStringExtra("EmailUserFriend"));
        assertEquals("Question q3", chat.getStringExtra("TextQuestion"));
        assertEquals(channelId, chat.getStringExtra("Id_Channel"));

        Intent comments = tap(rows, 2);
        assertEquals(ChatPublicActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("q2", comments.getStringExtra("Id_Chat"));
        // For the public chat, From is the class's toString with "public" appended.
        assertEquals(ListQuestionActivity.class.toString() + "public", comments.getStringExtra("From"));

        Intent answers = tap(rows, 3);
        assertEquals(ListAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("q1", answers.getStringExtra("Id_Question"));
        assertEquals("Question q1", answers.getStringExtra("TextQuestion"));
        // The user's own question passes the user's own uid as EmailUserFriend to the answers
        // list.
        assertEquals(uid, answers.getStringExtra("EmailUserFriend"));
    }

    @Test
    public void expertQuestionNeedsMoreThan20LoveAndSpends20AfterTheDialog() throws Exception {
        seed("q1", "expert", "private", "expert_love");
        Backend.setLove(uid, 20);
        ListQuestionActivity list = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        ListView rows = rows(list, R.id.questionListListView, 1);

        Intent chat = unlockExpert(list, rows);
        // The expert emoticon passes through unchanged as ResourceEmoticon.
        assertEquals("expert_love", chat.getStringExtra("ResourceEmoticon"));
        // 35 minus the 20 spent leaves 15.
        Backend.awaitLove(uid, "15");
    }

    @Test
    public void offlineBannerRetriesByRestartingTheScreen() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ListQuestionActivity online = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        assertEquals(View.GONE, online.findViewById(R.id.offline_layout).getVisibility());

        // With no active network info, the next screen opened sees itself as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        ListQuestionActivity offline = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.offline_layout).getVisibility());
        offline.findViewById(R.id.buttonReset).performClick();
        // Retry finishes this screen and starts a new one carrying the same channel id, so the
        // channel is reloaded.
        assertTrue(offline.isFinishing());
        Intent again = shadowOf(offline).getNextStartedActivity();
        assertEquals(ListQuestionActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(channelId, again.getStringExtra("Id_Channel"));
    }

    @Test
    public void groupChatMenuOpensTheChannelRoom() {
        ListQuestionActivity list = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_group_chat));
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatGroupActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Entertainment", room.getStringExtra("Nama_Channel"));
    }

    @Test
    public void headerFollowsTheDragAndSettlesShownOrHidden() {
        ListQuestionActivity list = open(ListQuestionActivity.class, "Entertainment", ListChannelActivity.class);
        View header = list.findViewById(R.id.header);
        View menu = list.findViewById(R.id.fabCompose);
        int toolbar = list.findViewById(R.id.toolbar_activity_question_list).getHeight();
        // A nonzero toolbar height keeps the clamp checks below from passing trivially at 0.
        assertTrue(toolbar > 0);

        // The first call, with firstScroll set, fixes the start at 100; the drag to 130 then moves
        // the header up by 30 and the compose menu down by 60, twice the drag.
        list.onScrollChanged(100, true, true);
        list.onScrollChanged(130, false, true);
        assertEquals(-30f, header.getTranslationY(), 0f);
        assertEquals(60f, menu.getTranslationY(), 0f);
        // A drag far past the toolbar stops the header at minus the toolbar height.
        list.onScrollChanged(1000, false, true);
        assertEquals(-toolbar, header.getTranslationY(), 0f);
        // A scroll change that is not a drag leaves the header where it is.
        list.onScrollChanged(2000, false, false);
        assertEquals(-toolbar, header.getTranslationY(), 0f);

        // Releasing in the DOWN state brings the header back; the 300 ms idle lets the animation
        // finish, and the menu's alpha ends at 1.
        list.onUpOrCancelMotionEvent(ScrollState.DOWN);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0f, header.getTranslationY(), 0f);
        assertEquals(1f, menu.getAlpha(), 0f);

        list.onScrollChanged(0, true, true);
        list.onScrollChanged(20, false, true);
        // A short 20-pixel drag released in the STOP state settles the header back at 0, fully
        // shown.
        list.onUpOrCancelMotionEvent(ScrollState.STOP);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0f, header.getTranslationY(), 0f);
    }
}
