package com.melrotec.persona.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;

class ListQuestionActivity$8 implements AdapterView.OnItemClickListener {
	final ListQuestionActivity activity;

	ListQuestionActivity$8(ListQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		Intent personalChatIntent = new Intent(activity, ChatActivity.class);
		TextView mPeopleChatIdView = (TextView) view
				.findViewById(R.id.user_chat_id);
		TextView mTypeView = (TextView) view.findViewById(R.id.view_type_chat);
		TextView mChatId = (TextView) view.findViewById(R.id.view_chat_id);
		TextView textResourceEmoticon = (TextView) view
				.findViewById(R.id.view_resources_emoticon);
		TextView userEmail = (TextView) view.findViewById(R.id.user_email);
		TextView userName = (TextView) view.findViewById(R.id.user_name);
		TextView userGender = (TextView) view.findViewById(R.id.user_gender);
		TextView questionId = (TextView) view.findViewById(R.id.question_id);
		String resourceEmoticon = textResourceEmoticon.getText().toString();

		ImageView mResourcesEmoticon = (ImageView) view
				.findViewById(R.id.imageView_icon_channel);
		mResourcesEmoticon.buildDrawingCache();
		// Replaces the activity's channelIcon with the icon from the clicked row.
		this.activity.channelIcon = mResourcesEmoticon.getDrawingCache();

		// Checked in order. The user's own question opens its answer list. A private question with
		// one of the six expert emoticon names needs love points. Any non-private question opens
		// the public chat. The rest open a private chat, and "Answered" rows only add a toast. The
		// "Your Question" and "Answered" checks ignore case; the others must match exactly.
		if (mPeopleChatIdView.getText().toString().equalsIgnoreCase("Your Question")) {
			Toast.makeText(activity.getApplicationContext(),"This Is Your Question", Toast.LENGTH_LONG).show();
			this.activity.openAnswerList(view, userEmail.getText().toString(),
					userName.getText().toString(), userGender.getText().toString(),
					questionId.getText().toString());
		} else if ((mTypeView.getText().toString().equals("private") && textResourceEmoticon
				.getText().toString().equals("expert_business"))
				|| (mTypeView.getText().toString().equals("private") && textResourceEmoticon
						.getText().toString().equals("expert_developer"))
				|| (mTypeView.getText().toString().equals("private") && textResourceEmoticon
						.getText().toString().equals("expert_healthcare"))
				|| (mTypeView.getText().toString().equals("private") && textResourceEmoticon
						.getText().toString().equals("expert_love"))
				|| (mTypeView.getText().toString().equals("private") && textResourceEmoticon
						.getText().toString().equals("ic_expert_default"))
				|| (mTypeView.getText().toString().equals("private") && textResourceEmoticon
						.getText().toString().equals("expert_psychologist"))) {
			// The balance is stored under the session uid. The reference is kept on the activity
			// because the confirm handler reaches it there.
			this.activity.totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/")
					.child(this.activity.sessionManager.getUid()).child("total_love");
			this.activity.totalLoveRef.addListenerForSingleValueEvent(
					new ListQuestionActivity$8$1(this, personalChatIntent,
							userName.getText().toString(),
							questionId.getText().toString(), resourceEmoticon,
							userEmail.getText().toString(), userGender
									.getText().toString(), view));
		} else if (!mTypeView.getText().toString().equals("private")) {
			Intent chatPublicIntent = new Intent(this.activity, ChatPublicActivity.class);
			this.activity.startPublicChat(view, mChatId, userEmail.getText()
					.toString(), userName.getText().toString(), userGender
					.getText().toString(), questionId.getText().toString(),
					resourceEmoticon, chatPublicIntent);
		} else if (mPeopleChatIdView.getText().toString().equalsIgnoreCase("Answered")) {
			Toast.makeText(activity.getApplicationContext(),"You Have Answered this Question", Toast.LENGTH_LONG).show();
			this.activity.startQuestionChat(personalChatIntent,
					userName.getText().toString(), questionId.getText()
							.toString(), resourceEmoticon, userEmail.getText()
							.toString(), userGender.getText().toString(), view);
		} else {
			this.activity.startQuestionChat(personalChatIntent,
					userName.getText().toString(), questionId.getText()
							.toString(), resourceEmoticon, userEmail.getText()
							.toString(), userGender.getText().toString(), view);
		}
	}
}
