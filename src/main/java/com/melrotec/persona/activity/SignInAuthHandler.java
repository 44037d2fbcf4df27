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

/**
 * Auth callbacks for SignInActivity that read and write its package-visible fields. activity must
 * be set before any callback arrives.
 */
class SignInAuthHandler
  implements Firebase.AuthResultHandler
{
  SignInActivity activity;

  @Override
  public void onAuthenticated(final AuthData paramAuthData)
  {
    // The uid keys users/<uid>/..., and the user object stored there gives name, email and gender.
    activity.session.saveUid(paramAuthData.getUid());
    new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + paramAuthData.getUid() + "/user_object").addListenerForSingleValueEvent(new ValueEventListener()
    {
      @Override
      public void onDataChange(DataSnapshot paramDataSnapshot)
      {
        activity.user = paramDataSnapshot.getValue(UserObject.class);
        signedIn(paramAuthData);
      }

      @Override
      public void onCancelled(FirebaseError paramFirebaseError)
      {
      }
    });
  }

  void signedIn(AuthData paramAuthData)
  {
    System.out.println("User ID: " + paramAuthData.getUid() + ", Provider: " + paramAuthData.getProvider());
    // The session is saved from the activity's user object, not from the auth data.
    activity.session.saveLoginDetails(activity.user.getUserName(), activity.user.getEmail(), activity.user.getGender());
    activity.loggedIn = true;
    Intent localIntent = new Intent(activity, ListChannelActivity.class);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    localIntent.putExtra("From", SignInActivity.class.toString());
    localIntent.putExtra("EmailUserINI", activity.user.getEmail());
    localIntent.putExtra("UserNameINI", activity.user.getUserName());
    JSONObject localJSONObject1 = new JSONObject();
    try
    {
      localJSONObject1.put("$email", activity.user.getEmail());
      localJSONObject1.put("userName", activity.user.getUserName());
      localJSONObject1.put("gender", activity.user.getGender());
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put("$email", activity.user.getEmail());
      localJSONObject2.put("userName", activity.user.getUserName());
      localJSONObject2.put("gender", activity.user.getGender());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    // Progress and form are both hidden while the screen switches.
    activity.progressBar.setVisibility(View.INVISIBLE);
    activity.formLayout.setVisibility(View.INVISIBLE);
    activity.startActivity(localIntent);
    activity.finishWithTransition();
    // Finishing removes sign-in from the back stack, so back does not return here.
    activity.finish();
  }

  @Override
  public void onAuthenticationError(FirebaseError paramFirebaseError)
  {
    // An unregistered email and a wrong password get their own message. Other codes show the
    // error's own message; each case gives the form back for another try.
    switch (paramFirebaseError.getCode())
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
      Toast.makeText(activity.getApplicationContext(), paramFirebaseError.getMessage(), Toast.LENGTH_LONG).show();
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.formLayout.setVisibility(View.VISIBLE);
      break;
    }
    System.out.println("Error Sign in : " + paramFirebaseError.toString());
    System.out.println("Error Sign in : " + paramFirebaseError.getMessage());
    System.out.println("Error Sign in : " + paramFirebaseError.getDetails());
  }
}
