package com.melrotec.persona.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.UserObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.ButtonRectangle;
import com.melrotec.persona.views.NonSwipeableViewPager;
import com.melrotec.persona.widget.RobotoTextView;

/**
 * Four-page signup pager: username, password, email, gender. Each page's button saves its value
 * before moving on. The adapter also receives the createUser result.
 */
public class SignupAdapter extends PagerAdapter implements Firebase.ResultHandler
{
    private LayoutInflater inflater;
    Activity activity;
    SessionManager session;
    UserObject user;
    String gender ;
    public SignupAdapter(Activity activity)
    {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        this.activity = activity;
        session = new SessionManager(activity);
        // Firebase needs the Android context before any Firebase reference is created. This runs
        // before any click handler can create one.
        Firebase.setAndroidContext(activity);
        user = new UserObject();
    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    @Override
    public int getItemPosition(Object obj)
    {
        // -2 is POSITION_NONE, so notifyDataSetChanged destroys and recreates every page.
        return -2;
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null means the pager restores no adapter state.
        return null;
    }

    /**
     * Every page inflates the same layout, and the position branches change only what differs from
     * it.
     */
    @Override
    public Object instantiateItem(ViewGroup viewgroup, final int position)
    {
        View view = inflater.inflate(R.layout.swipe_pager, null);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Effra_Std_Rg.ttf");
        String s = ((EditText)view.findViewById(R.id.usernameText)).getText().toString();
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
        RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.l_username);
        RelativeLayout passLayout = (RelativeLayout)view.findViewById(R.id.l_pass);
        RelativeLayout gender = (RelativeLayout)view.findViewById(R.id.l_all);
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
        RadioButton radioButton1 = (RadioButton)view.findViewById(R.id.radiomale);
        RadioButton radioButton2 = (RadioButton)view.findViewById(R.id.radiofemale);
        radioButton1.setTypeface(typeface);
        radioButton2.setTypeface(typeface);
        ButtonRectangle sbtnSignup = (ButtonRectangle)view.findViewById(R.id.sbtnSignup) ;
        // Both listeners are set on every page, but the signup button and gender group are made
        // visible only on page 3.
        sbtnSignup.setOnClickListener(new SignupAdapter$1(this));
        radioGroup.setOnCheckedChangeListener(new SignupAdapter$2(this, view));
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
            gender.setVisibility(View.VISIBLE);
            headerImage.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            sbtnSignup.setVisibility(View.VISIBLE);

        }
        // The next handler acts only on pages 0 and 2, and the btnSignup handler only on page 1.
        // Other positions fall through their switch.
        nextButton.setOnClickListener(new SignupAdapter$3(this, position, usernameText, viewgroup, emailText));
        signupButton.setOnClickListener(new SignupAdapter$4(this, position, passwordText, confirmPassword, viewgroup));

        ((NonSwipeableViewPager)viewgroup).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view1, Object obj)
    {
        // The page object is the view itself, so identity decides the match.
        return view1.equals(obj);
    }
    @Override
    public void onError(FirebaseError firebaseError) {
        // Known codes get a specific toast, and the general failure toast then always follows.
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

    // Undoes what SignupAdapter$1 does while createUser runs, for another try
    void showForm() {
        activity.findViewById(R.id.loading_signup).setVisibility(View.GONE);
        activity.findViewById(R.id.form_signup).setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount()
    {
        // Fixed at four pages; positions 0 to 3 match the branches in instantiateItem.
        return 4;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(activity,"User Succesfully Created",Toast.LENGTH_LONG).show();
        SignupAdapter$5 handler = new SignupAdapter$5();
        handler.adapter = this;
        new Firebase(ApplicationConstants.FIREBASE_URL).authWithPassword(user.getEmail(), session.getUSerRegister().get("PassBrow"), handler);
    }

}
