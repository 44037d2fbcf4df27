/*
 * Keeps a list view of answer records in step with a live Firebase query, shown in query order.
 * The constructor calls listen, which registers one child listener. Its callbacks build
 * AnswerObjects from each snapshot's string map and update the answers list and the answersByKey
 * map together before calling notifyDataSetChanged. getView passes each answer to bindView, which
 * fills text views, an emoticon image looked up by resource name and a gender image. The added,
 * changed and moved callbacks copy fields inside a try block whose finally block still stores the
 * object, so an answer with a missing field keeps only the fields read before that field.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.object.AnswerObject;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionListAnswerAdapter extends BaseAdapter {
    private Query query;
    private AnswerObject template;
    private Context context;
    private String currentUser;
    /**
     * Maps each snapshot key to the same object held in answers, so callbacks can find a row by
     * key. Both structures are updated together.
     */
    Map<String, AnswerObject> answersByKey;
    private LayoutInflater inflater;
    public List<AnswerObject> answers;
    private int layoutResId;
    /**
     * Kept so detach removes exactly the listener that listen registered.
     */
    private ChildEventListener childListener;

    public MyQuestionListAnswerAdapter(
            Query query,
            Activity activity, int layoutResId, String currentUser) {
        this.currentUser = currentUser;
        this.query = query;
        context = activity;
        template = new AnswerObject();
        this.layoutResId = layoutResId;
        inflater = activity.getLayoutInflater();
        answers = new ArrayList<AnswerObject>();
        answersByKey = new HashMap<String, AnswerObject>();
        listen(query);
    }
    /**
     * Fills one row; i and answerList are not read. The emoticon string names a drawable in this
     * app's package and is looked up at run time with getIdentifier, which returns 0 for an
     * unknown name. A null or empty emoticon leaves the image view as it was, which on a recycled
     * row shows the previous answer's image.
     */
    protected void bindView(View view, AnswerObject answerObject, int i, List<AnswerObject> answerList) {
        try {

            if (answerObject.getEmoticon() != null && !answerObject.getEmoticon().equals("")) {
                int resID = context.getResources().getIdentifier(answerObject.getEmoticon(), "drawable", context.getPackageName());
                ((ImageView) view.findViewById(R.id.emoticonChat)).setImageResource(resID);
            }

        } catch (NullPointerException ex) {

        }
        ((TextView) view.findViewById(R.id.txtTitleQuestion)).setText(answerObject.getQuestionText());
        ((RobotoTextView) view.findViewById(R.id.txtAnswer)).setText(answerObject.getAnswerText());
        ((RobotoTextView) view.findViewById(R.id.txtAnswerName)).setText(answerObject.getUserName());
        ((TextView) view.findViewById(R.id.txtAnswerEmail)).setText(answerObject.getEmailUser());
        ((TextView) view.findViewById(R.id.txtAnswerIDChat)).setText(answerObject.getId_Chat());
        ((TextView) view.findViewById(R.id.txtAnswerGender)).setText(answerObject.getGender());
        // Matched ignoring case, so "male" and "MALE" both count. Any other value, or none, leaves
        // the background as it was, which on a recycled row is the previous row's.
        if ("Male".equalsIgnoreCase(answerObject.getGender())) {
            Log.d("Gender Question : ", answerObject.getGender());
            view.findViewById(R.id.ivGenderAnswer).setBackgroundResource(R.drawable.male_profile);
        } else if ("Female".equalsIgnoreCase(answerObject.getGender())) {
            Log.d("Gender Question  : ", answerObject.getGender());
            view.findViewById(R.id.ivGenderAnswer).setBackgroundResource(R.drawable.female_profile);
        }
    }
    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        // listen overwrites childListener, so only the most recently registered listener is
        // removed.
        query.removeEventListener(childListener);
    }

    /**
     * The added, changed and moved callbacks share the same field copy and the same placement
     * after previousChild.
     */
    public void listen(Query query) {
        childListener = query.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        String key = dataSnapshot.getKey();

                        // An unknown key gives null, so nothing is removed, but the view is still
                        // notified.
                        AnswerObject answerObject = answersByKey.get(key);

                        answers.remove(answerObject);

                        answersByKey.remove(key);
                        notifyDataSetChanged();
                    }

                    // A cancelled query is ignored, and the list keeps its last contents.
                    @Override
                    public void onCancelled(FirebaseError firebaseError) {

                    }
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousChild) {

                        // A child with no value is skipped entirely: nothing is stored for its key
                        // and the view is not notified.
                        if (dataSnapshot.getValue() != null) {

                            AnswerObject answer = new AnswerObject();
                            Map<String, String> answerMap = (Map<String, String>) dataSnapshot.getValue();
                            // String.valueOf turns a missing userName into the text "null", so
                            // this log line cannot throw.
                            Log.d("username My Question", String.valueOf(answerMap.get("userName")));
                            try {


                                // Fields are read in this order, and toString on a missing key
                                // throws at that step. For example, with no "gender" key,
                                // answerText, userName and emailUser are set, while gender,
                                // id_Chat, questionText, id_Question and emoticon are never set.
                                answer.setAnswerText(answerMap.get("answerText").toString());
                                answer.setUserName(answerMap.get("userName").toString());
                                answer.setEmailUser(answerMap.get("emailUser").toString());
                                answer.setGender(answerMap.get("gender").toString());
                                answer.setId_Chat(answerMap.get("id_Chat").toString());
                                answer.setQuestionText(answerMap.get("questionText").toString());
                                answer.setId_Question(answerMap.get("id_Question").toString());
                                answer.setEmoticon(answerMap.get("emoticon").toString());
                            } catch (NullPointerException ex) {
                                return;
                            } finally {
                                // Runs even when a field is missing, so partially filled answers are still listed
                                answersByKey.put(dataSnapshot.getKey(), answer);
                                // A null previousChild puts the answer first. Otherwise it goes
                                // right after the answer stored under previousChild. With answers
                                // [A, B] and previousChild naming A, nextIndex is 1, giving [A, X,
                                // B].
                                if (previousChild == null) {
                                    answers.add(0, answer);
                                } else {
                                    AnswerObject previousAnswer = answersByKey.get(previousChild);
                                    int previousIndex = answers.indexOf(previousAnswer);
                                    int nextIndex = previousIndex + 1;
                                    if (nextIndex == answers.size()) {
                                        answers.add(answer);
                                    } else {
                                        answers.add(nextIndex, answer);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String previousChild) {
                        // Replaces the answer in place, and previousChild is not read. There is no
                        // null-value check here, so a null value makes the first map get throw.
                        // The catch then lets the finally block store an AnswerObject with no
                        // fields set.
                        String key = dataSnapshot.getKey();
                        AnswerObject oldAnswer = answersByKey.get(key);
                        AnswerObject newAnswer = new AnswerObject();
                        Map<String, String> answerMap = (Map<String, String>) dataSnapshot.getValue();
                        try {


                            newAnswer.setAnswerText(answerMap.get("answerText").toString());
                            newAnswer.setUserName(answerMap.get("userName").toString());
                            newAnswer.setEmailUser(answerMap.get("emailUser").toString());
                            newAnswer.setGender(answerMap.get("gender").toString());
                            newAnswer.setId_Chat(answerMap.get("id_Chat").toString());
                            newAnswer.setQuestionText(answerMap.get("questionText").toString());
                            newAnswer.setId_Question(answerMap.get("id_Question").toString());
                            newAnswer.setEmoticon(answerMap.get("emoticon").toString());
                        } catch (NullPointerException ex) {
                            return;
                        } finally {


                            // The old object is located by indexOf and replaced at that index. The
                            // map is then repointed so both structures hold newAnswer.
                            int index = answers.indexOf(oldAnswer);
                            answers.set(index, newAnswer);

                            answersByKey.put(key, newAnswer);

                            notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String previousChild) {
                        // Follows the same copy-then-finally pattern as onChildChanged, so a
                        // missing field still moves the row, holding only the fields read before
                        // the gap.
                        String key = dataSnapshot.getKey();
                        AnswerObject oldAnswer = answersByKey.get(key);
                        AnswerObject newAnswer = new AnswerObject();
                        Map<String, String> answerMap = (Map<String, String>) dataSnapshot.getValue();
                        try {

                            newAnswer.setAnswerText(answerMap.get("answerText").toString());
                            newAnswer.setUserName(answerMap.get("userName").toString());
                            newAnswer.setEmailUser(answerMap.get("emailUser").toString());
                            newAnswer.setGender(answerMap.get("gender").toString());
                            newAnswer.setId_Chat(answerMap.get("id_Chat").toString());
                            newAnswer.setQuestionText(answerMap.get("questionText").toString());
                            newAnswer.setId_Question(answerMap.get("id_Question").toString());
                            newAnswer.setEmoticon(answerMap.get("emoticon").toString());
                        } catch (NullPointerException ex) {
                            return;
                        } finally {

                            // The old entry is removed before placement, so previousChild's index
                            // is measured without it.
                            int index = answers.indexOf(oldAnswer);
                            answers.remove(index);
                            answersByKey.put(key, newAnswer);

                            if (previousChild == null) {
                                answers.add(0, newAnswer);
                            } else {
                                AnswerObject previousAnswer = answersByKey.get(previousChild);
                                int previousIndex = answers.indexOf(previousAnswer);
                                // With [A, B, C] left after removing X, previousChild naming C
                                // gives nextIndex 3, which equals the size, so X is appended. A
                                // null previousChild puts X at index 0 instead.
                                int nextIndex = previousIndex + 1;
                                if (nextIndex == answers.size()) {
                                    answers.add(newAnswer);
                                } else {
                                    answers.add(nextIndex, newAnswer);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
    }


    public int getCount() {
        return answers.size();
    }

    public Object getItem(int i) {
        // The same forward order as getView
        return answers.get(i);
    }

    /**
     * The position serves as the id, so ids shift when rows are inserted above.
     */
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; a recycled one is rebound by bindView, which leaves some
        // views untouched, as noted there.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }

        // Unlike the question and notification adapters, rows are in query order: position 0 is
        // answers.get(0).
        AnswerObject answerObject = answers.get(i);

        bindView(view, answerObject, i, answers);
        return view;
    }
}
