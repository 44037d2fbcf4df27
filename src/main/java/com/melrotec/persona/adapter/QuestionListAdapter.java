/*
 * Before registering the inherited childEventListener on the query, the constructor sets up items,
 * itemsByKey and modelClass; cleanup removes that listener. getItem reads items from the end, so
 * the newest child comes first. notifyDataSetChanged reloads the answered ids from SQLite into a
 * set, and getView checks each row against that set and the signed-in uid. Rows also get the
 * question's id, type, emoticon and author written into text views.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.object.QuestionObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.QuestionObjectSql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The questions of one channel, newest first. The row status says "Your Question" when the author
 * (emailUser, which holds the author's uid) is the signed-in user, and "Answered" when the
 * question id is in the local id_question_answered table.
 */
public class QuestionListAdapter extends FirebaseListAdapter<QuestionObject> {

    private Query query;
    private Context context;
    private LayoutInflater inflater;
    private int layoutResId;
    private String uid;
    private DatabaseHelper databaseHelper;
    private Set<String> answeredIds = new HashSet<String>();

    public QuestionListAdapter(Context context, Query query, Activity activity, int layoutResId) {
        this.context = context;
        this.query = query;
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
        // Read once at construction, so a later change of signed-in user is not seen by this
        // adapter.
        uid = new SessionManager(context).getUid();
        databaseHelper = new DatabaseHelper(context);
        items = new ArrayList<QuestionObject>();
        itemsByKey = new HashMap<String, QuestionObject>();
        modelClass = QuestionObject.class;
        // Registered last so the lists and the model class exist before the first child event
        // arrives.
        query.addChildEventListener(childEventListener);
    }

    public void cleanup() {
        // Must be called when the screen goes away, or the query keeps delivering events to this
        // adapter.
        query.removeEventListener(childEventListener);
    }

    // The answered ids are read again on every change, and the screen calls this on resume.
    @Override
    public void notifyDataSetChanged() {
        // Cleared first so that ids no longer in the table stop showing as answered.
        answeredIds.clear();
        for (QuestionObjectSql answered : databaseHelper.getAllQuestionAnsweredId()) {
            answeredIds.add(answered.getQuestion_id());
        }
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Reverses the order: with 5 items, position 0 returns items[4] and position 4 returns
        // items[0].
        return items.get(items.size() - 1 - i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it shifts for every row whenever a new question arrives.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        QuestionObject question = (QuestionObject) getItem(i);
        // Reset for every row because a recycled view still holds the previous row's status.
        String status = "";
        // Checked first, so the user's own question shows Your Question even when its id is in the
        // answered table.
        if (uid.equals(question.getEmailUser())) {
            status = "Your Question";
        } else if (answeredIds.contains(question.getIdQuestion())) {
            status = "Answered";
        }
        ((TextView) view.findViewById(R.id.user_chat_id)).setText(status);
        ((TextView) view.findViewById(R.id.view_type_chat)).setText(question.getType_question());
        // A question's public chat is keyed by the question id.
        ((TextView) view.findViewById(R.id.view_chat_id)).setText(question.getIdQuestion());
        ((TextView) view.findViewById(R.id.view_resources_emoticon)).setText(question.getEmoticon());
        ((TextView) view.findViewById(R.id.user_email)).setText(question.getEmailUser());
        ((TextView) view.findViewById(R.id.user_name)).setText(question.getUserName());
        ((TextView) view.findViewById(R.id.user_gender)).setText(question.getGender());
        ((TextView) view.findViewById(R.id.question_id)).setText(question.getIdQuestion());
        ((TextView) view.findViewById(R.id.question_text)).setText(question.getQuestionText());
        ((ImageView) view.findViewById(R.id.imageView_icon_channel)).setImageResource(context.getResources()
                .getIdentifier(question.getEmoticon(), "drawable", context.getPackageName()));
        return view;
    }
}
