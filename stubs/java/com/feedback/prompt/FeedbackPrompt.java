// Stand-in for the feedback-prompt library the app calls (not available): create() counts a launch per address in
// SharedPreferences; show() asks for feedback by mail on the first and second set counts, until the user sends it.
package com.feedback.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class FeedbackPrompt {

    private int firstCount = 3;
    private int secondCount = 7;
    private String email;
    private int launches;

    public void setFirstCount(int count) {
        firstCount = count;
    }

    public void setSecondCount(int count) {
        secondCount = count;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("feedback_prompt", Context.MODE_PRIVATE);
    }

    public FeedbackPrompt create(Context context) {
        launches = prefs(context).getInt(email, 0);
        // -1 means the feedback was sent: stop counting.
        if (launches >= 0) {
            prefs(context).edit().putInt(email, ++launches).apply();
        }
        return this;
    }

    public void show(final Activity activity) {
        if (launches != firstCount && launches != secondCount) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Feedback")
                .setMessage("Enjoying the app? Tell us what you think by mail.")
                .setPositiveButton("Send feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(activity).edit().putInt(email, -1).apply();
                        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
