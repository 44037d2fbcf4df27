/*
 * Keeps a live list of answers from a Firebase query and renders it in a list view, newest first.
 * The constructor attaches a child listener that mirrors additions, removals, changes and moves
 * into two shared structures. One is a list in query order; the other is a key-to-answer map used
 * to locate entries in that list. Every mutation ends with notifyDataSetChanged. getItem and
 * getView read the list from its end, so the last answer in query order shows at the top. detach
 * removes the listener.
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

public class AnswerListAdapter extends BaseAdapter {
	private Context context;
	private Query query;
	private ChildEventListener childListener;
	private AnswerObject template;
	private LayoutInflater inflater;
	private int layoutResId;
	
	/**
	 * Answers are held in query order. Display positions count from the end of this list.
	 */
	List<AnswerObject> answers;
	/**
	 * Each snapshot key maps to the same object stored in answers, so the callbacks can find that
	 * entry's position with indexOf.
	 */
	Map<String, AnswerObject> answersById;
	
	/**
	 * The layout is fixed to item_lastest. The listener is attached here, before any caller can
	 * call detach.
	 */
	public AnswerListAdapter(Query query, Activity activity ) {
		this.query = query;
		this.template = new AnswerObject();
		this.layoutResId = R.layout.item_lastest;
		this.inflater = activity.getLayoutInflater();
		this.context = activity;
		answers = new ArrayList<AnswerObject>();
		answersById = new HashMap<String, AnswerObject>();
		// Listen for answers added, removed, moved and changed
		observeAnswers(query);
	}
	
	/**
	 * Emoticon names are resolved as drawable names, and an unknown name gives id 0. Only Male or
	 * Female in any case sets the icon, so other values, or none, keep what a recycled view last
	 * showed.
	 */
	protected void bindView(View v, AnswerObject model, final int position, List<AnswerObject> data) {
		ImageView emoticon = (ImageView)v.findViewById(R.id.userImageSP);
		RobotoTextView user = (RobotoTextView)v.findViewById(R.id.userNameSP);
		user.setText(model.getUserName());
		// A NullPointerException in the emoticon or chat-type block is caught, so the text fields
		// below are still bound.
		try{
		if(model.getEmoticon() != null && !model.getEmoticon().equals("")){
			int rsId = context.getResources()
			.getIdentifier(model.getEmoticon(), "drawable", context.getPackageName());
			emoticon.setImageResource(rsId);
		}
		
		// A null or empty chat type leaves whatever text a recycled view last showed.
		if(model.getChatType() != null && !model.getChatType().equals("")){
			TextView chatType = (TextView)v.findViewById(R.id.chatTypeSP);
			chatType.setText(model.getChatType());
		}
		}catch(NullPointerException e){}
		TextView chat = (TextView)v.findViewById(R.id.chatTextSP);
		chat.setText(model.getAnswerText());
		
		TextView id_question = (TextView)v.findViewById(R.id.textQuesIDSP);
		id_question.setText(model.getId_Question());
		
		TextView id_chat = (TextView)v.findViewById(R.id.id_chatSP);
		id_chat.setText(model.getId_Chat());
		
		TextView email_user = (TextView)v.findViewById(R.id.emailUserSP);
		email_user.setText(model.getEmailUser());
		
		TextView gender = (TextView)v.findViewById(R.id.genderSP);
		gender.setText(model.getGender());
		
		TextView questionText = (TextView)v.findViewById(R.id.questionTextSP);
		questionText.setText(model.getQuestionText());
		
		TextView idChannel = (TextView)v.findViewById(R.id.idChannelSP);
		idChannel.setText(model.getIdChannel());
		
		// change gender background image
		if("Male".equalsIgnoreCase(model.getGender())){
			Log.d("Gender Question : ", model.getGender());
			ImageView imgSex = (ImageView)v.findViewById(R.id.sexQuesSP);
			imgSex.setBackgroundResource(R.drawable.male);
		}else if("Female".equalsIgnoreCase(model.getGender())){
			Log.d("Gender Question  : ", model.getGender());
			ImageView imgSex = (ImageView)v.findViewById(R.id.sexQuesSP);
			imgSex.setBackgroundResource(R.drawable.female);
		}
		
	}

	/**
	 * Stops listening to the query, for when the screen closes.
	 */
	public void detach() {
		// This removes the listener that observeAnswers stored in childListener.
		query.removeEventListener(childListener);
	}

	public void observeAnswers(Query query){
		childListener = query.addChildEventListener(new ChildEventListener() {
			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
				// For a key not in the map, answerRemove is null and neither structure changes.
				String answerName = snapshot.getKey();
				AnswerObject answerRemove = answersById.get(answerName);
				
				answers.remove(answerRemove);
				answersById.remove(answerName);
				
				notifyDataSetChanged();
				
			}

			@Override
			public void onChildAdded(DataSnapshot snapshot, String prev) {
				AnswerObject answer = new AnswerObject();
				// Each field is read by name from the snapshot's map; a missing field becomes
				// null.
				Map<String, Object> hashMap = (Map<String, Object>) snapshot.getValue();
				answer.setAnswerText((String)hashMap.get("answerText"));
				answer.setEmailUser((String)hashMap.get("emailUser"));
				answer.setGender((String)hashMap.get("gender"));
				answer.setId_Chat((String)hashMap.get("id_Chat"));
				answer.setId_Question((String)hashMap.get("id_Question"));
				answer.setIdChannel((String)hashMap.get("idChannel"));
				answer.setQuestionText((String)hashMap.get("questionText"));
				answer.setUserName((String)hashMap.get("userName"));
				answer.setEmoticon((String)hashMap.get("emoticon"));
				answer.setChatType((String)hashMap.get("chatType"));
				answersById.put(snapshot.getKey(), answer);
				// prev is the key of the sibling this child follows, and null means it comes
				// first, so it goes to index 0. For example, with answers [a, b] and prev a,
				// previousIndex 0 gives nextIndex 1, and the new answer lands between a and b.
				// With prev b, nextIndex 2 equals the size and the answer is appended.
				if (prev == null) {
					answers.add(0, answer);
				} else {
	                AnswerObject previousAnswer = answersById.get(prev);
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

			@Override
			public void onChildChanged(DataSnapshot snapshot, String prev) {
				String answerKey = snapshot.getKey();
				AnswerObject oldAnswer = answersById.get(answerKey);
				
				AnswerObject newAnswer = new AnswerObject();
				Map<String, Object> hashMap = (Map<String, Object>) snapshot.getValue();
				newAnswer.setAnswerText((String)hashMap.get("answerText"));
				newAnswer.setEmailUser((String)hashMap.get("emailUser"));
				newAnswer.setGender((String)hashMap.get("gender"));
				newAnswer.setId_Chat((String)hashMap.get("id_Chat"));
				newAnswer.setIdChannel((String)hashMap.get("idChannel"));
				newAnswer.setId_Question((String)hashMap.get("id_Question"));
				newAnswer.setQuestionText((String)hashMap.get("questionText"));
				newAnswer.setUserName((String)hashMap.get("userName"));
				newAnswer.setEmoticon((String)hashMap.get("emoticon"));
				newAnswer.setChatType((String)hashMap.get("chatType"));
				
				int index = answers.indexOf(oldAnswer);

				answers.set(index, newAnswer);
				answersById.put(answerKey, newAnswer);

				notifyDataSetChanged();
				
			}

			@Override
			public void onChildMoved(DataSnapshot snapshot, String prev) {
				String answerKey = snapshot.getKey();
				AnswerObject oldAnswer = answersById.get(answerKey);
				
				AnswerObject newAnswer = new AnswerObject();
				Map<String, Object> hashMap = (Map<String, Object>) snapshot.getValue();
				newAnswer.setAnswerText((String)hashMap.get("answerText"));
				newAnswer.setEmailUser((String)hashMap.get("emailUser"));
				newAnswer.setGender((String)hashMap.get("gender"));
				newAnswer.setId_Chat((String)hashMap.get("id_Chat"));
				newAnswer.setIdChannel((String)hashMap.get("idChannel"));
				newAnswer.setId_Question((String)hashMap.get("id_Question"));
				newAnswer.setQuestionText((String)hashMap.get("questionText"));
				newAnswer.setUserName((String)hashMap.get("userName"));
				newAnswer.setEmoticon((String)hashMap.get("emoticon"));
				newAnswer.setChatType((String)hashMap.get("chatType"));
				
				// The entry is removed first, so previousIndex is computed on the list without it.
				// For example, moving c after a in [a, b, c] removes c, finds a at 0 and inserts
				// at 1, giving [a, c, b].
				int answersIndex = answers.indexOf(oldAnswer);
				answers.remove(answersIndex);
				answersById.put(answerKey, newAnswer);
				if (prev == null) {
					answers.add(0, newAnswer);
				} else {
					AnswerObject previousAnswer = answersById.get(prev);
					int previousIndex = answers.indexOf(previousAnswer);
					int nextIndex = previousIndex + 1;
					if (nextIndex == answers.size()) {
						answers.add(newAnswer);
					} else {
						answers.add(nextIndex, newAnswer);
					}
				}

				notifyDataSetChanged();
				
			}

			@Override
			public void onCancelled(FirebaseError error) {
				
			}
		});
	}
	
	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int i) {
		// Position i maps to the mirrored index, matching getView. For example, with 5 answers,
		// position 0 reads index 4.
		return answers.get(answers.size() - (1 + i));
	}

	@Override
	public long getItemId(int i) {
		// The id is the display position, not the answer's key, so it shifts as answers arrive.
		return i;
	}
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A recycled view is reused as it is; bindView overwrites most of its fields.
		if (view == null) {
			view = inflater.inflate(layoutResId, viewGroup, false);
		}

		// Newest answers are shown first
		bindView(view, answers.get(getCount() - i - 1), i, answers);		
	
		return view;
	}
}
