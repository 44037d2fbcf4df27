/*
 * Email and password sign-in screen built on Firebase authentication, plus a dialog that requests
 * a password reset email. onCreate clears the stored session, so opening this screen drops any
 * earlier login, and then creates the users/ reference used for sign-in. getUserAndPass hands a
 * SignInAuthHandler to authWithPassword. That handler works through the package-visible fields
 * session, user, loggedIn, progressBar and formLayout, and starts the next screen. onStart and
 * onStop report the screen to Google Analytics.
 */
package com.melrotec.persona.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.object.UserObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ButtonFlat;
import com.melrotec.persona.views.ButtonRectangle;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;
import com.google.android.gms.analytics.GoogleAnalytics;

public class SignInActivity extends Activity implements Firebase.AuthResultHandler {

	private EditText emailField;
	private EditText passwordField;
	/**
	 * Root users/ reference on which authWithPassword is called.
	 */
	private Firebase usersRef;
	/**
	 * Filled by SignInAuthHandler from users/<uid>/user_object after a successful sign-in.
	 */
	UserObject user;
	/**
	 * Set to true only by SignInAuthHandler.signedIn.
	 */
	boolean loggedIn = false;
	ProgressBarCircularIndetermininate progressBar;
	LinearLayout formLayout;
	SessionManager session;

	final void finishWithTransition() {
		Transition.apply(this);
	}

	/**
	 * Ignores the clicked view and starts the sign-in check.
	 */
	public void LoginBrow(View v) {
		getUserAndPass();
	}

	public void bindViews() {
		emailField = (EditText) findViewById(R.id.email_login);
		passwordField = (EditText) findViewById(R.id.password_login);
	}

	/**
	 * Password sign-in passes a SignInAuthHandler, so its results arrive there rather than in
	 * these two callbacks.
	 */
	@Override
	public void onAuthenticated(AuthData authData) {

	}

	@Override
	public void onAuthenticationError(FirebaseError firebaseError) {

	}

	/**
	 * Sends the request and dismisses the dialog right away. The success or error toast arrives
	 * later from the callback, after the dialog is gone.
	 */
	public void sendPasswordReset(String email, final Dialog dialog) {
		Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
		ref.resetPassword(email, new Firebase.ResultHandler() {
			@Override
			public void onSuccess() {
				Toast.makeText(getApplicationContext(),
						"Please Check Your Email For New Password",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(FirebaseError firebaseError) {
				Toast.makeText(getApplicationContext(),
						"Error Resetting Password", Toast.LENGTH_LONG).show();
			}
		});
		dialog.dismiss();
	}

	/**
	 * Hides the form and shows progress before checking the input. If email or password is empty,
	 * it restores both views and shows a toast. Whitespace-only input passes the check.
	 * Otherwise it signs in, and SignInAuthHandler takes the answer.
	 */
	public void getUserAndPass() {

		String email = emailField.getText().toString();
		String password = passwordField.getText().toString();
		progressBar.setVisibility(View.VISIBLE);
		formLayout.setVisibility(View.INVISIBLE);
		if (email.equals("") || password.equals("")) {
			Toast.makeText(getApplicationContext(),
					"Please Fill Email and Password", Toast.LENGTH_LONG).show();
			progressBar.setVisibility(View.INVISIBLE);
			formLayout.setVisibility(View.VISIBLE);
		} else {
			// activity must be set before the callback fires, because every callback path reads
			// fields through it.
			SignInAuthHandler handler = new SignInAuthHandler();
			handler.activity = this;
			usersRef.authWithPassword(email, password, handler);
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		finishWithTransition();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		final AppController application = (AppController) getApplication();
		ButtonRectangle loginButton = (ButtonRectangle) findViewById(R.id.button_login);
		progressBar = (ProgressBarCircularIndetermininate) findViewById(R.id.progress_login);
		formLayout = (LinearLayout) findViewById(R.id.form_login);
		bindViews();
		session = new SessionManager(getApplicationContext());
		// Runs before anything reads the session, so the handler saves the new uid and details
		// into a fresh session.
		session.clearSession();
		// Must come before creating the Firebase reference below.
		Firebase.setAndroidContext(this);
		usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
		user = new UserObject();
		RobotoTextView forgetPassword = (RobotoTextView) findViewById(R.id.forget_your_password);
		forgetPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(SignInActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_reset_password);
				final EditText email = (EditText) dialog.findViewById(R.id.email);
				ButtonFlat reset = (ButtonFlat) dialog.findViewById(R.id.reset_button);
				reset.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String emailAddress = email.getText().toString();

						// An empty field keeps the dialog open and shows a toast; any other text,
						// even spaces, is sent as the address.
						if (!emailAddress.equals("")) {
							sendPasswordReset(emailAddress, dialog);
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Please Fill Email Field Only",
									Toast.LENGTH_LONG).show();
						}
					}
				});
				ButtonFlat cancel = (ButtonFlat) dialog
						.findViewById(R.id.cancel_button);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
