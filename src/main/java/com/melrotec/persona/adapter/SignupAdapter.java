/*
 * Runs a four-page signup flow in a NonSwipeableViewPager: every page inflates the same
 * swipe_pager layout, and instantiateItem shows the username (0), password (1), email (2) or
 * gender (3) widgets by position. The listeners on each page validate input and save it to
 * SessionManager and, for username, email and gender, to the shared UserObject, then move the
 * pager one page forward. The final button reads all four values back from the session and calls
 * Firebase createUser with this adapter as the result handler. onSuccess then signs in through
 * SignInHandler, which stores the profile and opens ListChannelActivity, and a failure at either
 * step brings the form back through showForm.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListChannelActivity;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.UserObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ButtonRectangle;
import com.melrotec.persona.views.NonSwipeableViewPager;
import com.melrotec.persona.widget.RobotoTextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class SignupAdapter extends PagerAdapter implements Firebase.ResultHandler
{
    private LayoutInflater inflater;
    Activity activity;
    /**
     * SignupClickListener reads the entered values back through getUSerRegister under the keys
     * Username, email, PassBrow and GenderBrow.
     */
    SessionManager session;
    /**
     * Filled page by page; onSuccess signs in with its email and SignInHandler stores it once the
     * uid is known.
     */
    UserObject user;
    /**
     * Last gender picked, set by GenderChangeListener.
     */
    String gender ;
    public SignupAdapter(Activity activity)
    {
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        session = new SessionManager(activity);
        // Firebase needs the Android context set before the references created later in the
        // listeners and callbacks.
        Firebase.setAndroidContext(activity);
        user = new UserObject();
    }
    /**
     * False for null or empty input; otherwise the whole string must match the platform email
     * pattern, so an address followed by extra text fails.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    @Override
    public int getItemPosition(Object obj)
    {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState()
    {
        // No pager state is saved; pages are rebuilt from their position alone.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        // Every page starts from the same layout and the branches below choose what shows; the
        // typeface is loaded from assets on each page creation and applied to both gender buttons.
        View view = inflater.inflate(R.layout.swipe_pager, null);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Effra_Std_Rg.ttf");
        ImageView headerImage = (ImageView)view.findViewById(R.id.icon_header);
        ImageView forYou = (ImageView)view.findViewById(R.id.foryou);
        ImageView arrowBack = (ImageView)view.findViewById(R.id.arrow_back);
        ImageView nextButton = (ImageView)view.findViewById(R.id.btNext);
        ImageView signupButton = (ImageView)view.findViewById(R.id.btnSignup);
        RobotoTextView title = (RobotoTextView)view.findViewById(R.id.cta);
        final EditText usernameText =(EditText)view.findViewById(R.id.usernameText);
        final  EditText passwordText =(EditText)view.findViewById(R.id.password);
        final  EditText confirmPassword =(EditText)view.findViewById(R.id.confirm_pass);
        final  EditText emailText =(EditText)view.findViewById(R.id.email);
        RelativeLayout usernameLayout = (RelativeLayout)view.findViewById(R.id.l_username);
        RelativeLayout passLayout = (RelativeLayout)view.findViewById(R.id.l_pass);
        RelativeLayout genderLayout = (RelativeLayout)view.findViewById(R.id.l_all);
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
        RadioButton maleButton = (RadioButton)view.findViewById(R.id.radiomale);
        RadioButton femaleButton = (RadioButton)view.findViewById(R.id.radiofemale);
        maleButton.setTypeface(typeface);
        femaleButton.setTypeface(typeface);
        ButtonRectangle sbtnSignup = (ButtonRectangle)view.findViewById(R.id.sbtnSignup) ;
        // The sign-up and gender listeners are attached on every page; only the position 3 branch
        // sets the sign-up button and gender layout visible.
        sbtnSignup.setOnClickListener(new SignupClickListener(this));
        radioGroup.setOnCheckedChangeListener(new GenderChangeListener(this, view));
        // Position 0 shows the username field; each later branch hides the previous page's fields,
        // shows its own and sets its header, icons and prompt.
        if(position == 0)
        {
            headerImage.setImageResource(R.drawable.foryou);
            nextButton.setImageResource(R.drawable.btn_next);
            arrowBack.setImageResource(R.drawable.btn_prev);
            title.setText(R.string.cta_username);
            usernameText.setVisibility(View.VISIBLE);

        }
        else if(position == 1)
        {
            headerImage.setImageResource(R.drawable.password);
            forYou.setImageResource(R.drawable.lock);
            arrowBack.setImageResource(R.drawable.btn_prev_false);
            title.setText(R.string.cta_password);
            usernameText.setVisibility(View.GONE);
            nextButton.setImageResource(R.drawable.btn_next_true);
            passwordText.setVisibility(View.VISIBLE);
            passLayout.setVisibility(View.VISIBLE);
        }
        else if(position == 2)
        {
            headerImage.setImageResource(R.drawable.scribe);
            arrowBack.setImageResource(R.drawable.btn_prev_true);
            title.setText(R.string.cta_email);
            nextButton.setImageResource(R.drawable.btn_next);
            passwordText.setVisibility(View.GONE);
            passLayout.setVisibility(View.GONE);
            emailText.setVisibility(View.VISIBLE);
        }
        else if(position == 3)
        {
            headerImage.setImageResource(R.drawable.icon_persona_double);
            title.setText(R.string.cta_gender);
            emailText.setVisibility(View.GONE);
            genderLayout.setVisibility(View.VISIBLE);
            headerImage.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            sbtnSignup.setVisibility(View.VISIBLE);

        }
        // Both listeners capture this page's position: NextClickListener acts only at 0 and 2, and
        // PasswordClickListener, on the btnSignup image, acts only at 1.
        nextButton.setOnClickListener(new NextClickListener(this, position, usernameText, container, emailText));
        signupButton.setOnClickListener(new PasswordClickListener(this, position, passwordText, confirmPassword, container));

        ((NonSwipeableViewPager)container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj)
    {
        // obj is the page View returned by instantiateItem, so it can be removed directly.
        container.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view.equals(obj);
    }
    @Override
    public void onError(FirebaseError firebaseError) {
        // A known error code shows its own message first; the generic failure toast and showForm
        // follow for every code, so those cases show two toasts.
        switch (firebaseError.getCode()) {
            case FirebaseError.USER_DOES_NOT_EXIST:
                Toast.makeText(activity,"Email Not Registered",Toast.LENGTH_LONG).show();
                break;
            case FirebaseError.INVALID_PASSWORD:
                Toast.makeText(activity,"Wrong Password",Toast.LENGTH_LONG).show();
                break;
            case FirebaseError.INVALID_EMAIL:
                Toast.makeText(activity,"Email Not Valid",Toast.LENGTH_LONG).show();
                break;
            case FirebaseError.EMAIL_TAKEN:
                Toast.makeText(activity,"Email Already Registered",Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        Toast.makeText(activity,"Failed Create User",Toast.LENGTH_LONG).show();
        showForm();
    }

    // Undoes what SignupClickListener does while createUser runs, for another try
    void showForm() {
        activity.findViewById(R.id.loading_signup).setVisibility(View.GONE);
        activity.findViewById(R.id.form_signup).setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount()
    {
        // Fixed at four pages: username, password, email and gender.
        return 4;
    }

    @Override
    public void onSuccess() {
        // Reached after createUser succeeds. Signs in at once with the email held in user, set on
        // page 2, and the password the session saved under PassBrow on page 1.
        Toast.makeText(activity,"User Succesfully Created",Toast.LENGTH_LONG).show();
        SignInHandler handler = new SignInHandler();
        handler.adapter = this;
        new Firebase(ApplicationConstants.FIREBASE_URL).authWithPassword(user.getEmail(), session.getUSerRegister().get("PassBrow"), handler);
    }

    /**
     * Final submit on page 3. All four values come from the session, not the UserObject, and the
     * first missing or empty one shows a toast and stops the submit.
     */
    private static class SignupClickListener
        implements View.OnClickListener
    {

        final SignupAdapter adapter;

        SignupClickListener(SignupAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view)
        {
            Log.d("daftar", "Akhirnya daftar");
            HashMap<String, String> user = adapter.session.getUSerRegister();
            String name = user.get("Username");
            String email = user.get("email");
            String pass = user.get("PassBrow");
            String gender = user.get("GenderBrow");
            if(name == null || name.equals(""))
            {
                Toast.makeText(adapter.activity,"Username is Missing",Toast.LENGTH_LONG).show();
                return;
            }
            else if(email == null || email.equals(""))
            {
                Toast.makeText(adapter.activity,"Email is Missing",Toast.LENGTH_LONG).show();
                return;
            }
            else if(pass == null || pass.equals(""))
            {
                Toast.makeText(adapter.activity,"Password is Missing",Toast.LENGTH_LONG).show();
                return;
            }
            else if(gender == null || gender.equals(""))
            {
                Toast.makeText(adapter.activity,"Gender is Missing",Toast.LENGTH_LONG).show();
                return;
            }
            Log.d("userName",name);
            Log.d("Email",email);
            Log.d("Gender",gender);
            // createUser is asynchronous and reports to the adapter's onSuccess or onError; the
            // loading view is switched on right after the call.
            Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
            ref.createUser(email, pass, adapter);
            // loading_signup is shown and form_signup hidden, the state showForm reverses.
            RelativeLayout formAct = (RelativeLayout)adapter.activity.findViewById(R.id.loading_signup);
            LinearLayout loadingScreen = (LinearLayout)adapter.activity.findViewById(R.id.form_signup);
            formAct.setVisibility(View.VISIBLE);
            loadingScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the checked button to a gender: radiofemale gives Female and any other id gives Male.
     * The value goes to the gender field, the UserObject and the session, where
     * SignupClickListener later checks for it.
     */
    private static class GenderChangeListener
        implements RadioGroup.OnCheckedChangeListener
    {

        final SignupAdapter adapter;
        final View view;

        GenderChangeListener(SignupAdapter adapter, View view)
        {
            this.adapter = adapter;
            this.view = view;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // view is this page's root, so the lookup finds the checked button within this page.
            RadioButton radioButton = (RadioButton)view.findViewById(checkedId);
            Log.d("radio Button", "radio: " + radioButton.getText());
            if(radioButton.getId() == R.id.radiofemale)
            {
                Log.d("radio Button","awewe");
                adapter.gender = "Female";
                adapter.user.setGender("Female");
                adapter.session.setGender(adapter.gender);

            }
            else
            {
                Log.d("radio Button","lalaki ");
                adapter.gender = "Male";
                adapter.user.setGender("Male");
                adapter.session.setGender(adapter.gender);

            }
        }
    }

    /**
     * Handles the next arrow for the page at position. Page 0 stores the username; page 2 stores
     * the email once it matches the email pattern. Each value goes to both session and UserObject,
     * then the pager advances one page; other positions do nothing.
     */
    private static class NextClickListener
        implements View.OnClickListener
    {

        final SignupAdapter adapter;
        final int position;
        final EditText usernameText;
        final ViewGroup pager;
        final EditText emailText;

        NextClickListener(SignupAdapter adapter, int position, EditText usernameText, ViewGroup pager, EditText emailText)
        {
            this.adapter = adapter;
            this.position = position;
            this.usernameText = usernameText;
            this.pager = pager;
            this.emailText = emailText;
        }

        @Override
        public void onClick(View view)
        {
            switch(position)
            {
                case 0:
                {
                    String usernameValue = usernameText.getText().toString();
                    // An empty field shows a toast and stays on the page; any other text, even
                    // only spaces, is accepted.
                    if(usernameValue.equals("") || usernameValue == null)
                    {
                        Toast.makeText(adapter.activity,"Please Fill Username Field",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        adapter.session.setUsername(usernameValue);
                        adapter.user.setUserName(usernameValue);
                        ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);
                    }

                    break;
                }
                case 2:
                {
                    String email = emailText.getText().toString();
                    // Empty input gets one message and a non-empty value failing isValidEmail
                    // another; only a matching address advances to page 3.
                    if(email.equals("") || email == null)
                    {
                        Toast.makeText(adapter.activity,"Please Fill Email Field",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if(SignupAdapter.isValidEmail(email))
                        {
                            adapter.session.setEmail(email);
                            adapter.user.setEmail(email);
                            ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);
                        }
                        else{
                            Toast.makeText(adapter.activity,"Please Insert Valid Email Address",Toast.LENGTH_LONG).show();
                        }

                    }
                    break;
                }
            }
        }
    }

    /**
     * Acts only on page 1. The password must be non-empty and equal to the confirm field; it is
     * then stored in the session, not the UserObject, and the pager moves to page 2.
     */
    private static class PasswordClickListener
        implements View.OnClickListener
    {

        final SignupAdapter adapter;
        final int position;
        final EditText passwordText;
        final EditText confirmPassword;
        final ViewGroup pager;

        PasswordClickListener(SignupAdapter adapter, int position, EditText passwordText, EditText confirmPassword, ViewGroup pager)
        {
            this.adapter = adapter;
            this.position = position;
            this.passwordText = passwordText;
            this.confirmPassword = confirmPassword;
            this.pager = pager;
        }

        @Override
        public void onClick(View v)
        {
            switch(position)
            {
                case 1:
                {
                    String passwordValue = passwordText.getText().toString();
                    if(passwordValue.equals("") || passwordValue == null)
                    {
                        Toast.makeText(adapter.activity,"Please Fill Password Field First",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Example: password abc with confirm abc advances; abc with abd shows the
                        // mismatch toast and keeps the page.
                        if(passwordValue.equals(confirmPassword.getText().toString()))
                        {
                            adapter.session.setPassword(passwordValue);
                            ((NonSwipeableViewPager)pager).setCurrentItem(position + 1);

                        }
                        else
                        {
                            Toast.makeText(adapter.activity,"Password doesn't match, please re-type password",Toast.LENGTH_LONG).show();
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * On success, writes user under users/<uid>/user_object and a total_love of 0, saves the login to session and
     * opens ListChannelActivity. adapter is read in every callback, so it must be assigned before the
     * handler is used.
     */
    private static class SignInHandler
        implements Firebase.AuthResultHandler
    {

        SignupAdapter adapter;

        @Override
        public void onAuthenticated(AuthData authData)
        {
            System.out.println("User ID: " + authData.getUid() + ", Provider: " + authData.getProvider());
            // The intent marks the arrival as coming from Register and carries the username and
            // email to ListChannelActivity.
            Intent intent = new Intent(adapter.activity, ListChannelActivity.class);
            intent.putExtra("From", "Register");
            intent.putExtra("UserNameINI", adapter.user.getUserName());
            intent.putExtra("EmailUserINI", adapter.user.getEmail());
            // Keyed by uid, as every users/<uid>/... path and the sign-in read it.
            adapter.session.saveUid(authData.getUid());
            Firebase firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + authData.getUid() + "/user_object");
            firebase.setValue(adapter.user);
            // A new account starts with no love; every reader of total_love expects a value.
            new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + authData.getUid() + "/total_love").setValue(0);
            try
            {
                Log.e("Email", adapter.user.getEmail());
                final JSONObject objRef = new JSONObject();
                objRef.put("$email", adapter.user.getEmail());
                objRef.put("userName", adapter.user.getUserName());
                objRef.put("gender", adapter.user.getGender());
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("$email", adapter.user.getEmail());
                jsonobject.put("userName", adapter.user.getUserName());
                jsonobject.put("gender", adapter.user.getGender());
            }
            catch(JSONException jsonException)
            {
                jsonException.printStackTrace();
            }
            // Login details are saved before the next activity starts, so they are in the session
            // by then.
            adapter.session.saveLoginDetails(adapter.user.getUserName(), adapter.user.getEmail(), adapter.user.getGender());
            // These flags start a fresh task and clear the old one, so back does not return to
            // signup; finish ends this activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            adapter.activity.startActivity(intent);
            adapter.activity.finish();
        }

        @Override
        public void onAuthenticationError(FirebaseError firebaseError)
        {
            // The account exists but the sign-in failed: say so and give the form back
            Toast.makeText(adapter.activity, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
            adapter.showForm();
        }
    }
}
