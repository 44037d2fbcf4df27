/*
 * Reads the target channel, its icon and whether the question is public from the launching
 * intent's extras. The user picks an emoticon through DialogFragmentWindow, which reports back
 * through onEmoticonSelected. postQuestion builds one QuestionObject under a new push key in the
 * channel's question list, writes the same object under that key into the signed-in user's
 * list_id_question, then closes the screen. The toolbar's home button and the back button both end
 * in onBackPressed.
 */
package com.melrotec.persona.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.fragment.DialogFragmentWindow;
import com.melrotec.persona.object.QuestionObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.HashMap;

/**
 * Writes a public or private question to its channel and to the author's own question list.
 */
public class InsertQuestionActivity extends ActionBarActivity implements DialogFragmentWindow.OnMyDialogResult {

    private String channelId;
    private String channelName;
    private boolean publicQuestion;
    /**
     * Used when the user never opens the picker; onEmoticonSelected replaces it.
     */
    private String emoticon = "emot1";
    private ImageView emoticonButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_insert);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; a missing type_question_vroh boolean reads as false, which
        // makes the question private.
        channelId = extras.getString("Id_Channel");
        channelName = extras.getString("Nama_Channel");
        publicQuestion = extras.getBoolean("type_question_vroh");
        ((RobotoTextView) toolbar.findViewById(R.id.title)).setText(channelName);
        ((ImageView) findViewById(R.id.channelIcon)).setImageBitmap((Bitmap) extras.getParcelable("Icon_Channel"));

        emoticonButton = (ImageView) findViewById(R.id.emoticonButton);
        emoticonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentWindow dialog = new DialogFragmentWindow();
                dialog.show(getSupportFragmentManager(), "");
                // show only schedules the fragment transaction, so the callback is set before the
                // dialog appears and before any choice can be made.
                dialog.setDialogResult(InsertQuestionActivity.this);
            }
        });
    }

    public void postQuestion(View v) {
        String questionText = ((EditText) findViewById(R.id.messageInput)).getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is posted.
        if (questionText.equals("")) {
            Toast.makeText(getApplicationContext(), "Please Insert Your Question", Toast.LENGTH_LONG).show();
            return;
        }

        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The author is keyed by uid: chats reach users/<emailUser>/ and ListAnswerActivity reads users/<uid>/.
        Firebase questionRef = new Firebase(ApplicationConstants.FIREBASE_URL + "chanel_list_question/").child(channelId).push();
        // push() makes the key on the device, so the id is known before any write and serves as
        // the question id and as the key in the user's list.
        String questionId = questionRef.getKey();
        // A public question's comments live under chat_public_list/<type_question_id>, its own key.
        QuestionObject question = new QuestionObject(session.getUid(), questionText, user.get("Username"), questionId,
                user.get("GenderBrow"), channelId, channelName, session.getLocation(), emoticon,
                null, publicQuestion ? questionId : null, 0, null, 0);
        question.setType_question(publicQuestion ? "public" : "private");

        // Two independent writes of the same object, one to the channel and one to the user's
        // list, under the same key; the screen closes without waiting for either.
        questionRef.setValue(question);
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(session.getUid())
                .child("list_id_question").child(questionId).setValue(question);

        onBackPressed();
    }

    @Override
    public void onEmoticonSelected(String data) {
        // The chosen name must match a drawable resource, since getIdentifier looks the icon up by
        // name.
        emoticonButton.setImageResource(getResources().getIdentifier(data, "drawable", getPackageName()));
        emoticon = data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        Transition.exit(this);
    }
}
