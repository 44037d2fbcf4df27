/*
 * Keeps a list view of question records in step with a live Firebase query, showing the newest
 * first. The constructor calls listen, which registers one child listener. Its callbacks turn each
 * snapshot's string map into a QuestionObject and update two shared structures together: the
 * questions list, kept in query order, and the questionsByKey map from snapshot key to the same
 * object. Each callback then calls notifyDataSetChanged. getView and getItem read the list back to
 * front, and bindView copies an object's fields into the row's text views. Until detach is called,
 * the callbacks keep editing both structures.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.object.QuestionObject;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionListAdapter extends BaseAdapter {
    private Query query;
    private QuestionObject template;
    private Context context;
    /**
     * Holds the same objects as questions, so a callback can look a row up by key and then find it
     * in the list with indexOf or remove. Every callback updates both structures before notifying
     * the view.
     */
    Map<String, QuestionObject> questionsByKey;
    private LayoutInflater inflater;
    /**
     * Stored in the order the query reports. getView and getItem reverse it.
     */
    public List<QuestionObject> questions;
    private int layoutResId;
    /**
     * Returned by addChildEventListener and kept so detach can remove this exact listener.
     */
    private ChildEventListener childListener;

    public MyQuestionListAdapter(
            Query query,
            int layoutResId, Activity activity) {

        this.query = query;
        template = new QuestionObject();
        this.layoutResId = layoutResId;
        context = activity;
        inflater = activity.getLayoutInflater();
        questions = new ArrayList<QuestionObject>();
        questionsByKey = new HashMap<String, QuestionObject>();
        listen(query);
    }
    /**
     * Fills one row from a question; the i and questionList arguments are not read. Tabs, newlines
     * and carriage returns in the question text become spaces, so "a\nb" shows as "a b". The
     * question text must be non-null, since replaceAll is called on it before the try block.
     */
    protected void bindView(View view, QuestionObject questionObject, int i, List<QuestionObject> questionList) {

        String question = questionObject.getQuestionText().replaceAll("[\\t\\n\\r]"," ");
        ((RobotoTextView) view.findViewById(R.id.txtQuestion)).setText(question);
        ((RobotoTextView) view.findViewById(R.id.txtUserName)).setText(questionObject.getUserName());
        ((RobotoTextView) view.findViewById(R.id.txtLocation)).setText(questionObject.getLocation());
        ((TextView) view.findViewById(R.id.txtEmailQuestion)).setText(questionObject.getEmailUser());
        ((TextView) view.findViewById(R.id.txtGenderQuestion)).setText(questionObject.getGender());
        ((TextView) view.findViewById(R.id.txtIdQuestion)).setText(questionObject.getIdQuestion());
        ((TextView) view.findViewById(R.id.txtIdChannelQuestion)).setText(questionObject.getIdChannel());



        // A NullPointerException in this block is swallowed, so the row keeps the fields bound
        // above. Empty type fields are shown empty.
        try {

            if (questionObject.getType_question() != null && !questionObject.getType_question().equals(""))
            {
                ((TextView) view.findViewById(R.id.txtTypeQuestion)).setText(questionObject.getType_question());


            } else {
                // A recycled row must not keep another question's type
                ((TextView) view.findViewById(R.id.txtTypeQuestion)).setText("");
            }
            // Same rule as the type: null or empty clears the view.
            if (questionObject.getType_question_id() != null && !questionObject.getType_question_id().equals(""))
            {

                ((TextView) view.findViewById(R.id.txtTypeQuestionId)).setText(questionObject.getType_question_id());

            } else {
                ((TextView) view.findViewById(R.id.txtTypeQuestionId)).setText("");
            }
        } catch (NullPointerException ex) {

        }


    }
    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        // listen overwrites childListener, so if listen has been called more than once, only the
        // latest listener is removed here.
        query.removeEventListener(childListener);
    }

    /**
     * Every callback changes the list, the map or both, then calls notifyDataSetChanged so the
     * list view redraws.
     */
    public void listen(Query query) {

        childListener = query.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        String key = dataSnapshot.getKey();

                        // An unknown key gives null here. remove(null) and the map removal then
                        // change nothing, but the view is still notified.
                        QuestionObject question = questionsByKey.get(key);

                        questions.remove(question);

                        questionsByKey.remove(key);


                        notifyDataSetChanged();
                    }

                    // A cancelled query is ignored, and the list keeps its last contents.
                    @Override
                    public void onCancelled(FirebaseError firebaseError) {

                    }
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousChild) {
                        QuestionObject question = new QuestionObject();
                        // The child's value is read as a map of strings and copied field by field.
                        // A missing key gives null for that field.
                        Map<String, String> questionMap = (Map<String, String>) dataSnapshot.getValue();
                        question.setQuestionText(questionMap.get("questionText"));
                        question.setUserName(questionMap.get("userName"));
                        question.setChannelName(questionMap.get("channelName"));
                        question.setEmailUser(questionMap.get("emailUser"));
                        question.setGender(questionMap.get("gender"));
                        question.setIdChannel(questionMap.get("idChannel"));
                        question.setIdQuestion(questionMap.get("idQuestion"));
                        question.setLocation(questionMap.get("location"));
                        question.setType_question(questionMap.get("type_question"));
                        question.setType_question_id(questionMap.get("type_question_id"));
                        // Recorded before placement, so later callbacks that name this key as
                        // previousChild can find the object.
                        questionsByKey.put(dataSnapshot.getKey(), question);

                        // A null previousChild means the child comes first in query order, so it
                        // goes to index 0.
                        if (previousChild == null) {
                            questions.add(0, question);
                        } else {
                            QuestionObject previousQuestion = questionsByKey.get(previousChild);
                            // With questions [A, B, C] and previousChild naming B, previousIndex
                            // is 1 and the new item goes to index 2, giving [A, B, X, C]. Naming C
                            // gives nextIndex 3, which equals the size, so the item is appended. A
                            // previousChild key that is not in the map gives indexOf -1 and
                            // nextIndex 0, so the item goes to the front.
                            int previousIndex = questions.indexOf(previousQuestion);
                            int nextIndex = previousIndex + 1;
                            if (nextIndex == questions.size()) {
                                questions.add(question);
                            } else {
                                questions.add(nextIndex, question);
                            }
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String previousChild) {
                        String key = dataSnapshot.getKey();

                        QuestionObject oldQuestion = questionsByKey.get(key);
                        // Builds a fresh object instead of editing the old one. previousChild is
                        // not read, so the row keeps its position.
                        QuestionObject newQuestion = new QuestionObject();
                        Map<String, String> questionMap = (Map<String, String>) dataSnapshot.getValue();
                        newQuestion.setQuestionText(questionMap.get("questionText"));
                        newQuestion.setUserName(questionMap.get("userName"));
                        newQuestion.setChannelName(questionMap.get("channelName"));
                        newQuestion.setEmailUser(questionMap.get("emailUser"));
                        newQuestion.setGender(questionMap.get("gender"));
                        newQuestion.setIdChannel(questionMap.get("idChannel"));
                        newQuestion.setIdQuestion(questionMap.get("idQuestion"));
                        newQuestion.setLocation(questionMap.get("location"));
                        newQuestion.setType_question(questionMap.get("type_question"));
                        newQuestion.setType_question_id(questionMap.get("type_question_id"));

                        // The old object is located by indexOf and replaced at the same index. The
                        // map is then repointed so later callbacks find the new object.
                        int index = questions.indexOf(oldQuestion);
                        questions.set(index, newQuestion);

                        questionsByKey.put(key, newQuestion);

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String previousChild) {
                        // The child is removed first and reinserted after previousChild, so
                        // previousChild's index is measured in the list without the moved item.
                        String key = dataSnapshot.getKey();

                        QuestionObject oldQuestion = questionsByKey.get(key);
                        QuestionObject newQuestion = new QuestionObject();
                        Map<String, String> questionMap = (Map<String, String>) dataSnapshot.getValue();
                        newQuestion.setQuestionText(questionMap.get("questionText"));
                        newQuestion.setUserName(questionMap.get("userName"));
                        newQuestion.setChannelName(questionMap.get("channelName"));
                        newQuestion.setEmailUser(questionMap.get("emailUser"));
                        newQuestion.setGender(questionMap.get("gender"));
                        newQuestion.setIdChannel(questionMap.get("idChannel"));
                        newQuestion.setIdQuestion(questionMap.get("idQuestion"));
                        newQuestion.setLocation(questionMap.get("location"));
                        newQuestion.setType_question(questionMap.get("type_question"));
                        newQuestion.setType_question_id(questionMap.get("type_question_id"));

                        int index = questions.indexOf(oldQuestion);
                        // Removes by index, the position indexOf just found.
                        questions.remove(index);
                        questionsByKey.put(key, newQuestion);

                        if (previousChild == null) {
                            questions.add(0, newQuestion);
                        } else {
                            // Same placement as onChildAdded. For example, after removing X from
                            // [A, X, B], previousChild naming B gives nextIndex 2, which equals
                            // the size, so X is appended, giving [A, B, X].
                            QuestionObject previousQuestion = questionsByKey.get(previousChild);
                            int previousIndex = questions.indexOf(previousQuestion);
                            int nextIndex = previousIndex + 1;
                            if (nextIndex == questions.size()) {
                                questions.add(newQuestion);
                            } else {
                                questions.add(nextIndex, newQuestion);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
    }


    public int getCount() {
        return questions.size();
    }

    public Object getItem(int i) {
        // Mirrors getView's reversed index: with 3 questions, position 0 returns questions.get(2).
        return questions.get(questions.size() - 1 - i);
    }

    public long getItemId(int i) {
        // The row position serves as the id, so an item's id changes when rows are added above it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; a recycled row is reused and rebound by bindView. The
        // parent is passed for layout parameters with attach set to false, since the list view
        // adds the row itself.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }

        // Shown in reverse order, newest first
        QuestionObject questionObject = questions.get(getCount() - 1 - i);

        bindView(view, questionObject, i, questions);
        return view;
    }
}
