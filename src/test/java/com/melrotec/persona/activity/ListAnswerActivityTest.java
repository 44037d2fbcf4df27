/*
 * Tests ListAnswerActivity, which lists the answers to one of the signed-in user's questions.
 * Through the wildcard import it reuses ListQuestionActivityTest's sign-in, its static uid and
 * channelId, and its rows, row and tap helpers. Each test gets a fresh question id, so answers
 * stored by other runs sit under other keys. Answers are seeded under
 * users/<uid>/question/question_answered/<questionId> before setup, so they are there on the first
 * load.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.text;
import static com.melrotec.persona.activity.ListQuestionActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.AnswerObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListAnswerActivityTest {

    private String questionId;

    @Before
    public void signIn() throws Exception {
        // Runs the other class's sign-in. controller then reads that class's static uid and
        // channelId, so this must run before any screen opens.
        new ListQuestionActivityTest().signIn();
        questionId = "q" + System.nanoTime();
    }

    /** Starts the screen with the extras ListQuestionActivity's tap on an own question puts. */
    private ListAnswerActivity open(String questionText) {
        return controller(questionText).setup().get();
    }

    private ActivityController<ListAnswerActivity> controller(String questionText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListAnswerActivity.class);
        intent.putExtra("Id_Question", questionId);
        // Id_Chat is the text null, not a missing extra.
        intent.putExtra("Id_Chat", "null");
        intent.putExtra("EmailUserFriend", uid);
        intent.putExtra("UserNameFriend", "Budi");
        intent.putExtra("Gender", "male");
        intent.putExtra("Id_Channel", channelId);
        intent.putExtra("TextQuestion", questionText);
        // A small 8x8 bitmap is enough for the icon extra that the chat intent has to pass on.
        intent.putExtra("Icon_Channel", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        intent.putExtra("From", ListExpertActivity.class.toString() + "Your Question");
        intent.putExtra("UserNameINI", "Budi");
        intent.putExtra("EmailUserINI", "budi@mail.example");
        return Robolectric.buildActivity(ListAnswerActivity.class, intent);
    }

    @Test
    public void answersToMyQuestionOpenTheirChats() throws Exception {
        // As ChatActivity writes an answer to the question's author.
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(uid).child("question").child("question_answered")
                .child(questionId).child("dodi").setValue(new AnswerObject("dodi", "Try singing", "Dodi", "Male", "chat7",
                        questionId, "Who sings best?", "private", "emot2"));
        ListAnswerActivity answers = open("Who sings best?");
        ListView rows = rows(answers, R.id.list, 1);
        assertEquals("Try singing", text(row(rows, 0), R.id.txtAnswer));

        // Tapping an answer starts a chat with its author. Name, email, chat id and gender come
        // from the stored AnswerObject; channel, question text and icon come from this screen's
        // own intent.
        Intent chat = tap(rows, 0);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Dodi", chat.getStringExtra("UserNameFriend"));
        assertEquals("dodi", chat.getStringExtra("EmailUserFriend"));
        assertEquals("chat7", chat.getStringExtra("Id_Chat"));
        assertEquals("Male", chat.getStringExtra("Gender"));
        assertEquals(questionId, chat.getStringExtra("Id_Question"));
        assertEquals(channelId, chat.getStringExtra("Id_Channel"));
        assertEquals("Who sings best?", chat.getStringExtra("TextQuestion"));
        assertNotNull(chat.getParcelableExtra("Icon_Channel"));
    }

    @Test
    public void answersMissingAFieldAreListedAndAClosedListStopsListening() throws Exception {
        Firebase answered = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(uid).child("question")
                .child("question_answered").child(questionId);
        // One answer lacks a gender and the other lacks a name; the screen must still list both.
        AnswerObject noGender = new AnswerObject("dodi", "Try singing", "Dodi", null, "chat7", questionId, "Who sings best?",
                "private", "emot2");
        answered.child("dodi").setValue(noGender);
        AnswerObject noName = new AnswerObject("eka", "Try dancing", null, "Female", "chat8", questionId, "Who sings best?",
                "private", "emot2");
        answered.child("eka").setValue(noName);
        ActivityController<ListAnswerActivity> screen = controller("Who sings best?").setup();
        ListView rows = rows(screen.get(), R.id.list, 2);
        for (int i = 0; i < 2; i++) {
            // the item at a row is the answer the row shows
            assertEquals(text(row(rows, i), R.id.txtAnswer), ((AnswerObject) rows.getAdapter().getItem(i + 2)).getAnswerText());
        }

        // After destroy, the pushed answer must not reach the old adapter. It keeps 2 + 2 items:
        // the two leading items and the two answers.
        screen.pause().stop().destroy();
        Backend.pushAndAwait("users/" + uid + "/question/question_answered/" + questionId, noGender);
        assertEquals(2 + 2, rows.getAdapter().getCount());
    }

    @Test
    public void withoutAnswersTheSpinnerGivesWayToTheEmptyTextAndLongQuestionsAreCut() throws Exception {
        StringBuilder question = new StringBuilder();
        // Sixty copies of a 24-character sentence make a 1,440-character question, long enough to
        // be cut.
        for (int i = 0; i < 60; i++) {
            question.append("Why is the sky so blue? ");
        }
        ListAnswerActivity answers = open(question.toString());
        // Waits for triger to hide; once it has, the empty text must be showing.
        Backend.awaitVisibility(answers.findViewById(R.id.triger), View.GONE);
        assertEquals(View.VISIBLE, answers.findViewById(R.id.emptyQuestList).getVisibility());
        String shown = text(answers.getWindow().getDecorView(), R.id.questionText);
        // The failure message is the shown text. It must end with an ellipsis and be shorter than
        // the full question.
        assertTrue(shown, shown.endsWith("...") && shown.length() < question.length());
    }
}
