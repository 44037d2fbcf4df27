/*
 * Receives the result of password sign-in for SignInActivity and acts through that activity's
 * fields. On success it stores the uid, reads users/<uid>/user_object once and keeps it as
 * activity.user. It then calls signedIn, which saves name, email and gender and opens
 * ListChannelActivity as the root of a new task. On failure it shows a message, restores the form
 * and prints the error. activity must be assigned before the handler is passed to
 * authWithPassword.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.UserObject;

import org.json.JSONException;
import org.json.JSONObject;

class SignInAuthHandler
  implements Firebase.AuthResultHandler
{
  /**
   * Set by SignInActivity.getUserAndPass, and dereferenced by all three callbacks.
   */
  SignInActivity activity;

  @Override
  public void onAuthenticated(final AuthData authData)
  {
    // The uid keys users/<uid>/..., and the user object stored there gives name, email and gender.
    activity.session.saveUid(authData.getUid());
    // The profile read starts only after the uid is saved. signedIn runs only inside its callback,
    // so activity.user is filled before it is used.
    new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + authData.getUid() + "/user_object").addListenerForSingleValueEvent(new ValueEventListener()
    {
      @Override
      public void onDataChange(DataSnapshot snapshot)
      {
        activity.user = snapshot.getValue(UserObject.class);
        signedIn(authData);
      }

      @Override
      public void onCancelled(FirebaseError firebaseError)
      {
      }
    });
  }

  /**
   * Reads activity.user throughout, so it runs only after the profile read has set it.
   */
  void signedIn(AuthData authData)
  {
    System.out.println("User ID: " + authData.getUid() + ", Provider: " + authData.getProvider());
    activity.session.saveLoginDetails(activity.user.getUserName(), activity.user.getEmail(), activity.user.getGender());
    activity.loggedIn = true;
    Intent intent = new Intent(activity, ListChannelActivity.class);
    // NEW_TASK with CLEAR_TASK empties the existing task, so pressing back on the channel list
    // cannot return to sign-in.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("From", SignInActivity.class.toString());
    // The channel list gets the user's email and name under the keys "EmailUserINI" and
    // "UserNameINI".
    intent.putExtra("EmailUserINI", activity.user.getEmail());
    intent.putExtra("UserNameINI", activity.user.getUserName());
    JSONObject json = new JSONObject();
    try
    {
      json.put("$email", activity.user.getEmail());
      json.put("userName", activity.user.getUserName());
      json.put("gender", activity.user.getGender());
      JSONObject json2 = new JSONObject();
      json2.put("$email", activity.user.getEmail());
      json2.put("userName", activity.user.getUserName());
      json2.put("gender", activity.user.getGender());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // Progress and form are both hidden while the screen switches.
    activity.progressBar.setVisibility(View.INVISIBLE);
    activity.formLayout.setVisibility(View.INVISIBLE);
    activity.startActivity(intent);
    // Here the transition comes before finish, the reverse of the order in onBackPressed.
    activity.finishWithTransition();
    activity.finish();
  }

  @Override
  public void onAuthenticationError(FirebaseError firebaseError)
  {
    // An unregistered email and a wrong password get their own message. Other codes show the
    // error's own message; each case gives the form back for another try.
    switch (firebaseError.getCode())
    {
    case FirebaseError.USER_DOES_NOT_EXIST:
      Toast.makeText(activity.getApplicationContext(), "Email Not Registered", Toast.LENGTH_LONG).show();
      activity.progressBar.setVisibility(View.INVISIBLE);
      // The form is shown again for another try.
      activity.formLayout.setVisibility(View.VISIBLE);
      break;
    case FirebaseError.INVALID_PASSWORD:
      Toast.makeText(activity.getApplicationContext(), "Wrong Password", Toast.LENGTH_LONG).show();
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.formLayout.setVisibility(View.VISIBLE);
      break;
    default:
      Toast.makeText(activity.getApplicationContext(), firebaseError.getMessage(), Toast.LENGTH_LONG).show();
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.formLayout.setVisibility(View.VISIBLE);
      break;
    }
    // These three lines run after the switch, whatever the error code was.
    System.out.println("Error Sign in : " + firebaseError.toString());
    System.out.println("Error Sign in : " + firebaseError.getMessage());
    System.out.println("Error Sign in : " + firebaseError.getDetails());
  }
}
