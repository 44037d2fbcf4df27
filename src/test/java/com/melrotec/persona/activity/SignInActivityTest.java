/*
 * Robolectric tests of email sign-in and password reset against the live backend. The account
 * helper creates a signed-in user with a stored user object, and signIn fills the login form and
 * presses the button. The tests check the full path from the home screen to the channel list and
 * the saved session. They also check the toasts and form visibility for each rejected input and
 * each reset result.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.firebase.client.Firebase;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.UserObject;
import com.melrotec.persona.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity activity;

    /** An email account with password "secret" and its users/<uid>/user_object; returns the email. */
    private String account(String name, String gender) throws Exception {
        // Backend.signIn leaves the session holding this user's email, which is then copied into
        // the user object stored under FIREBASE_URL at users/<uid>/user_object.
        String uid = Backend.signIn(name, gender);
        UserObject user = new UserObject();
        user.setUserName(name);
        user.setEmail(new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("email"));
        user.setGender(gender);
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/user_object").setValue(user);
        return user.getEmail();
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.email_login)).setText(email);
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void emailSignInFromTheHomeScreenOpensTheChannels() throws Exception {
        String email = account("Budi", "male");
        // Read before the flow so the test can assert that signing in by email lands on the same
        // uid.
        String uid = new SessionManager(RuntimeEnvironment.getApplication()).getUid();
        HomescreenActivity home = Robolectric.setupActivity(HomescreenActivity.class);
        home.findViewById(R.id.button_sign_in).performClick();
        // The sign-in screen is built from the intent the home screen's button actually started,
        // so that launch path is covered too.
        Intent intent = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();

        signIn(email, "secret");
        // Sign-in completes asynchronously; the started activity is read only once this activity
        // is finishing.
        Backend.awaitFinishing(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListChannelActivity.class.getName(), next.getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals(uid, session.getUid());
        // The session keeps name, email and gender under the keys Username, email and GenderBrow.
        assertEquals("Budi", session.getUserDetails().get("Username"));
        assertEquals(email, session.getUserDetails().get("email"));
        assertEquals("male", session.getUserDetails().get("GenderBrow"));
    }

    @Test
    public void emptyFieldsUnknownEmailAndWrongPasswordGiveTheirToasts() throws Exception {
        String email = account("Dewi", "female");
        activity = Robolectric.setupActivity(SignInActivity.class);

        // An empty email is rejected without a request: the toast is immediate and the form never
        // hides.
        signIn("", "secret");
        assertEquals("Please Fill Email and Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_login).getVisibility());

        // nanoTime makes the address unique so it cannot be registered; the form hides at once
        // while the request runs and reappears with the toast.
        signIn("nobody" + System.nanoTime() + "@mail.example", "secret");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.form_login).getVisibility());
        Backend.awaitToast("Email Not Registered");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_login).getVisibility());

        // A value with no domain is refused with the backend's invalid-address message, and the
        // form comes back.
        signIn("dewi", "secret");
        Backend.awaitToast("The specified email address is invalid.");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_login).getVisibility());

        // After a wrong password the progress view is hidden again and the activity stays open.
        signIn(email, "wrong");
        Backend.awaitToast("Wrong Password");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_login).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_login).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPasswordNeedsAnEmailThenToastsTheResetResult() throws Exception {
        String email = account("Eka", "female");
        activity = Robolectric.setupActivity(SignInActivity.class);
        // Each row pairs the dialog's input with the expected toast: empty input, the registered
        // email, and a unique unregistered address.
        String[][] cases = {
            {"", "Please Fill Email Field Only"},
            {email, "Please Check Your Email For New Password"},
            {"nobody" + System.nanoTime() + "@mail.example", "Error Resetting Password"},
        };
        for (String[] c : cases) {
            // Each pass opens a new dialog through the link and takes the latest one shown.
            activity.findViewById(R.id.forget_your_password).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.email)).setText(c[0]);
            dialog.findViewById(R.id.reset_button).performClick();
            Backend.awaitToast(c[1]);
            // The dialog stays open only for empty input; any submitted address closes it, whether
            // the reset succeeds or fails.
            assertEquals(c[0].isEmpty(), dialog.isShowing());
        }
    }
}
