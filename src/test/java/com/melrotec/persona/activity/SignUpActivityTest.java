/*
 * Robolectric tests of the paged sign-up screen. Helpers find a view on the page where it is
 * shown, type into it, click and flush the main looper. signUp drives the whole flow from the home
 * screen's button through the username, password, email and gender pages, and returns the intent
 * the finished activity started. Tests check the saved session and stored user object, that a new
 * user has no love and is refused an expert question, each page's validation, and back navigation.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.melrotec.persona.fragment.ChannelExpertFragment;
import com.melrotec.persona.session.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity activity;

    /** The pager's page on which the view with this id is shown. */
    private View page(int shownId) {
        // Pages are separate pager children and ids such as btNext occur on more than one page, so
        // the view is taken from the child where it is actually shown; if no child shows it the
        // test fails.
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(shownId).isShown()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + shownId);
    }

    private void type(int id, String text) {
        ((EditText) page(id).findViewById(id)).setText(text);
    }

    private void click(int shownId, int buttonId) {
        page(shownId).findViewById(buttonId).performClick();
        // Flushing the main looper lets page changes and toasts queued by the click take effect
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    private int currentPage() {
        return ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Signs up from the home screen's button through the pages and returns the screen it opens. */
    private Intent signUp(String email) throws Exception {
        HomescreenActivity home = Robolectric.setupActivity(HomescreenActivity.class);
        home.findViewById(R.id.button_sign_up).performClick();
        activity = Robolectric.buildActivity(SignUpActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Pages in order: username (0), password and confirmation (1), email (2), then gender with
        // the final button.
        type(R.id.usernameText, "Citra");
        click(R.id.usernameText, R.id.btNext);
        type(R.id.password, "secret");
        type(R.id.confirm_pass, "secret");
        click(R.id.password, R.id.btnSignup);
        type(R.id.email, email);
        click(R.id.email, R.id.btNext);
        click(R.id.sbtnSignup, R.id.radiofemale);
        click(R.id.sbtnSignup, R.id.sbtnSignup);
        // The last click starts user creation asynchronously; the started activity is read only
        // once the screen is finishing.
        Backend.awaitFinishing(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signUpThroughThePagesOpensTheChannels() throws Exception {
        String email = "citra" + System.nanoTime() + "@mail.example";
        Intent next = signUp(email);
        assertEquals(ListChannelActivity.class.getName(), next.getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals("Citra", session.getUserDetails().get("Username"));
        assertEquals(email, session.getUserDetails().get("email"));
        // The female choice is saved with a capital letter in both the session and the stored user
        // object.
        assertEquals("Female", session.getUserDetails().get("GenderBrow"));
        JSONObject user = Backend.awaitNode("users/" + session.getUid() + "/user_object");
        assertEquals("Citra", user.getString("userName"));
        assertEquals(email, user.getString("email"));
        assertEquals("Female", user.getString("gender"));
    }

    @Test
    public void aNewUserHasNoLoveAndOpensAnExpertChannel() throws Exception {
        ListChannelActivityTest channels = new ListChannelActivityTest();
        // A ListChannelActivityTest instance is used for its tab and tap helpers, with its
        // activity set to the channel screen that sign-up opened.
        channels.activity = Robolectric.buildActivity(ListChannelActivity.class, signUp("citra" + System.nanoTime() + "@mail.example")).setup().get();
        // A new user's love counter shows 0, as does the love-sender total above the expert list.
        Backend.awaitText(channels.activity.getWindow().getDecorView(), R.id.title_counter, "0");
        ListView experts = channels.tab(2, ChannelExpertFragment.class, R.id.listViewChannel, 3);
        Backend.awaitText((View) experts.getParent(), R.id.txtTotalLoveSender, "0");

        Intent expert = channels.tap(experts, 0);
        ListQuestionActivityTest.channelId = expert.getStringExtra("Id_Channel");
        String key = "q" + System.nanoTime();
        // A uniquely keyed question is seeded in the tapped expert channel so its row can be found
        // by its text.
        ListQuestionActivityTest.seed(key, "expert", "private", "expert_love");
        ListExpertActivity questions = Robolectric.buildActivity(ListExpertActivity.class, expert).setup().get();
        ListView rows = (ListView) questions.findViewById(R.id.observable_scroll);
        Backend.tapRow(questions, rows, Backend.row(rows, R.id.question_text, "Question " + key));
        // With 0 love, tapping the question is refused with the 20-point minimum toast.
        Backend.awaitToast("You should had minimum 20 love point");
    }

    @Test
    public void eachPageKeepsAWrongValueAndAMissingGenderOrTakenEmailCreatesNoOne() throws Exception {
        // Signing in an existing user yields an email that is already registered; the session is
        // then cleared.
        Backend.signIn("Fajar", "male");
        String taken = new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("email");
        // As HomescreenActivity leaves it before its sign-up button.
        new SessionManager(RuntimeEnvironment.getApplication()).clearSession();
        activity = Robolectric.setupActivity(SignUpActivity.class);

        click(R.id.usernameText, R.id.btNext);
        assertEquals("Please Fill Username Field", ShadowToast.getTextOfLatestToast());
        type(R.id.usernameText, "Fajar");
        click(R.id.usernameText, R.id.btNext);
        type(R.id.password, "secret");
        // The confirmation differs only in letter case, so the pager must stay on page 1.
        type(R.id.confirm_pass, "Secret");
        click(R.id.password, R.id.btnSignup);
        assertEquals("Password doesn't match, please re-type password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, currentPage());
        type(R.id.confirm_pass, "secret");
        click(R.id.password, R.id.btnSignup);
        // This address is refused as invalid and the pager stays on page 2.
        type(R.id.email, "fajar@mail");
        click(R.id.email, R.id.btNext);
        assertEquals("Please Insert Valid Email Address", ShadowToast.getTextOfLatestToast());
        assertEquals(2, currentPage());
        // The taken email passes this page; it is only rejected when the user is created.
        type(R.id.email, taken);
        click(R.id.email, R.id.btNext);

        // Without a gender nothing is sent and the loading view stays gone.
        click(R.id.sbtnSignup, R.id.sbtnSignup);
        assertEquals("Gender is Missing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_signup).getVisibility());

        click(R.id.sbtnSignup, R.id.radiomale);
        click(R.id.sbtnSignup, R.id.sbtnSignup);
        // Creation fails with Failed Create User, and Email Already Registered has also been
        // shown; the form comes back and the activity stays open.
        Backend.awaitToast("Failed Create User");
        assertTrue(ShadowToast.showedToast("Email Already Registered"));
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_signup).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_signup).getVisibility());
    }

    @Test
    public void backGoesToTheFirstPageAndASecondBackLeaves() {
        activity = Robolectric.setupActivity(SignUpActivity.class);
        type(R.id.usernameText, "Gita");
        click(R.id.usernameText, R.id.btNext);
        assertEquals(1, currentPage());

        // The first back returns from page 1 to page 0 and only warns; the second back finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(0, currentPage());
        assertEquals("Please click BACK again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
