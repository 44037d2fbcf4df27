/*
 * Tests the Facebook login path of HomescreenActivity, with the SDK's Session primed through
 * setTestAccount. facebookLogin builds the screen, taps the login button, waits until the activity
 * is finishing and returns the intent it started. Afterwards the SessionManager holds what the
 * login stored, and the Backend helpers read the user node it registered. The @After hook clears
 * the primed account so one test's login cannot carry into the next. The last test calls the
 * activity's callbacks directly to reach its failure branches.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.volley.VolleyError;
import com.facebook.Session;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.session.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomescreenActivityTest {

    /**
     * Kept in a field so login and assertLoginGivenBack can reach the screen under test.
     */
    private HomescreenActivity activity;

    @After
    public void forgetAccount() {
        // Runs after every test, whether it passed or failed.
        Session.setTestAccount(null, null, null, null, null);
    }

    /**
     * The email has mixed case, and the first test expects the session to keep it exactly as
     * given.
     */
    private Intent facebookLogin(String token) throws Exception {
        Session.setTestAccount("Ana", "Putri", "Ana@Mail.example", "female", token);
        return facebookLogin();
    }

    private Intent facebookLogin() throws Exception {
        activity = Robolectric.setupActivity(HomescreenActivity.class);
        activity.findViewById(R.id.login_facebook_start).performClick();
        // A successful login ends with the activity finishing, so waiting for that covers the
        // whole asynchronous sign-in.
        Backend.awaitFinishing(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void facebookLoginRegistersAndOpensTheChannels() throws Exception {
        // A fresh token per run makes this a first-time registration.
        Intent next = facebookLogin("fb-token-" + System.nanoTime());

        assertNotNull("Google's play-services dialog", ShadowDialog.getLatestDialog());
        assertEquals(ListChannelActivity.class.getName(), next.getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertTrue(session.getUid().startsWith("facebook:"));
        assertTrue(session.getToken().length() > 0);
        assertEquals("Ana@Mail.example", session.getUserDetails().get(SessionManager.KEY_EMAIL));
        String username = session.getUserDetails().get("Username");
        assertEquals(6, username.length());
        // The pattern fixes the shape: six letters that alternate between letters of the first and
        // last name and a vowel. For example, Putara matches.
        assertTrue(username.matches("[AnaPutri][aiueo][AnaPutri][aiueo][AnaPutri][aiueo]"));

        // awaitNode waits until the registration write has landed.
        JSONObject user = Backend.awaitNode("users/" + session.getUid() + "/user_object");
        assertEquals(username, user.getString("userName"));
        assertEquals("female", user.getString("gender"));
        // A newly registered user starts with a total_love of 0.
        Backend.awaitLove(session.getUid(), "0");
    }

    @Test
    public void knownUserIsLoggedInAfterTheServerRefusesTheRegistration() throws Exception {
        String token = "fb-token-" + System.nanoTime();
        facebookLogin(token);
        String firstToken = new SessionManager(RuntimeEnvironment.getApplication()).getToken();
        String uid = new SessionManager(RuntimeEnvironment.getApplication()).getUid();
        Backend.awaitLove(uid, "0");
        // Love changes between the two logins, so the second login can show that existing data
        // survives.
        Backend.setLove(uid, 35);
        Backend.awaitLove(uid, "35");

        // Logs in again with the same token, so the user is already registered.
        Intent next = facebookLogin(token);

        assertEquals(ListChannelActivity.class.getName(), next.getComponent().getClassName());
        String secondToken = new SessionManager(RuntimeEnvironment.getApplication()).getToken();
        // A new, non-empty token shows that a fresh sign-in took place.
        assertTrue(secondToken.length() > 0 && !secondToken.equals(firstToken));
        // total_love still reads 35, so the second login did not reset the user.
        assertEquals("35", Backend.read("users/" + uid + "/total_love"));
    }

    @Test
    public void userSharingNeitherEmailNorGenderIsRegistered() throws Exception {
        Session.setTestAccount("Ana", "Putri", null, null, "fb-token-" + System.nanoTime());

        assertEquals(ListChannelActivity.class.getName(), facebookLogin().getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Without an email the session stores the literal anonymous, and without a gender the user
        // object gets an empty string.
        assertEquals("anonymous", session.getUserDetails().get(SessionManager.KEY_EMAIL));
        assertEquals("", Backend.awaitNode("users/" + session.getUid() + "/user_object").getString("gender"));
    }

    @Test
    public void failedRequestSignInAndEmptyTokenShowTheirToastsAndTheLoginButton() throws Exception {
        Session.setTestAccount("Ana", "Putri", "Ana@Mail.example", "female", "fb-token-" + System.nanoTime());
        activity = Robolectric.setupActivity(HomescreenActivity.class);
        // each time the session opens and the login waits; the failure arrives before its answer
        login();
        // Calls the request's error callback directly, as if the network had failed.
        activity.onErrorResponse(new VolleyError("no route"));
        assertLoginGivenBack("Failed To Login, We're sorry for this");
        login();
        activity.onAuthenticationError(new FirebaseError(FirebaseError.NETWORK_ERROR, "offline"));
        assertLoginGivenBack("Failed To Login, We're sorry for this");
        login();
        // An ok answer with an empty token takes a separate failure branch with its own toast.
        activity.onResponse("{\"status\":\"ok\",\"resultType\":1,\"token\":\"\"}");
        assertLoginGivenBack("Somethings Wrong, its not your fault");
        // None of the three failures finishes the screen, so the user can try again.
        assertTrue(!activity.isFinishing());
    }

    private void login() {
        activity.findViewById(R.id.login_facebook_start).performClick();
        // The login button hides while a login runs, so each failure must bring it back.
        assertEquals(View.GONE, activity.findViewById(R.id.login_facebook_start).getVisibility());
    }

    private void assertLoginGivenBack(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_facebook_start).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar_facebook).getVisibility());
    }
}
