package com.melrotec.persona.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Firebase.AuthResultHandler;
import com.melrotec.persona.AppController;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.object.UserObject;
import com.melrotec.persona.requestNetwork.CostumRequestString;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.storageMemory.SavingFile;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;
import com.melrotec.persona.views.Transition;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login Or New Registration
 */

public class HomescreenActivity extends Activity implements ErrorListener, Listener<String>
        , Request.GraphUserCallback, AuthResultHandler {
    //This Graph User Call Back is Facebook Permited to Get User Information

    private List<String> permissions = new ArrayList<String>();
    private UiLifecycleHelper uiLifecycleHelper;
    private Firebase firebase;
    private SessionManager sessionManager;
    private Session session;
    private Context context;
    private UserObject userObject;
    LoginButton loginButton;
    ProgressBarCircularIndetermininate progressBar;
    @Bind(R.id.agreement) TextView agreementText;
    private String uid;
    //Before Login To firebase, It is Key To Get Facebook Alive If Window ShouldClose
    private Session.StatusCallback statusCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState sessionState, Exception e) {
            //Check State Session
            if (sessionState.isOpened()) {
                progressBar.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.GONE);
                //Calling fetch facebook user
                fetchFacebookUser(session);
            } else if (sessionState.isClosed()) {
            }
        }
    };
    //Povide To Firebase OAuth Tokken for Facebook so That Firebase Generate AuthData
    private void loginWithFacebook(Session session) {
        //AuthData ->> Authorization Token -> "Facebook"
        firebase.authWithOAuthToken("facebook", session.getAccessToken(), this);
    }
    //Check Service Google Play is Available, On Open Application
    private boolean checkGooglePlayServices() {
        int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (checkGooglePlayServices !=
                ConnectionResult.SUCCESS) {
            /*
            * google play services is missing or update is required
            *  return code could be
            * SUCCESS,
            * SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
            * SERVICE_DISABLED, SERVICE_INVALID.
            */
            if (GooglePlayServicesUtil.isUserRecoverableError(
                    checkGooglePlayServices) ) {
                GooglePlayServicesUtil.getErrorDialog
                        (checkGooglePlayServices, this,
                                9000).show();
            }else {
                Toast.makeText(getApplicationContext(),"Please Install GooglePlay Service", Toast.LENGTH_LONG).show();
                this.finish();
            }
            return false;
        }
        return true;
    }
    //Change That Transition On Class Transition
    private void showTransition() {
        Transition.animate(HomescreenActivity.this);
    }
    //After Permission Granted From The User And Login Succes, Facebook List Permission That Can Be Taken is List of Word on Top
    //This permission will return object json that saved on Request from facebook
    //GraphUser Is Extends From JsonObject So That It can Be Saved
    private void fetchFacebookUser(Session session) {
        this.session = session;
        Request request = Request.newMeRequest(session, this);
        request.executeAsync();
    }

    /**
     * This method will handle the user once the user logs in
     * successfully with facebook
     * @param  userID Generate from Firebase Auth
     */
    private void completeLogin(String userID) {
        //This is for facebook Case
        sessionManager.saveUid(userID);
        //After successfully login go to ListChannelActivity
        Intent intent = new Intent(HomescreenActivity.this, ListChannelActivity.class);
        intent.putExtra("From", "Register");
        intent.putExtra("UserNameINI", userObject.getUserName());
        intent.putExtra("EmailUserINI", userObject.getEmail());
        // create the firebase connection
        Firebase userObjectRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + userID + "/user_object");
        userObjectRef.setValue(userObject, new Firebase.CompletionListener() {
            @Override
            public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                //Not Used in this case
            }
        });
        try {
            Log.e("Email", userObject.getEmail());
            JSONObject json = new JSONObject();
            json.put("$email", userObject.getEmail());
            json.put("userName", userObject.getUserName());
            json.put("gender", userObject.getGender());
            JSONObject json2 = new JSONObject();
            json2.put("$email", userObject.getEmail());
            json2.put("userName", userObject.getUserName());
            json2.put("gender", userObject.getGender());
            AppController.getTracker().send(new EventBuilder().setAction("Login Facebook").setCategory("Login").setLabel("User Register").
                    build());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sessionManager.saveLoginDetails(userObject.getUserName() , userObject.getEmail(), userObject.getGender());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        progressBar.setVisibility(View.GONE);
        //End Register Track
        startActivity(intent);
        finish();
    }

    //Generate Username From Facebook Name
    private String generateUsername(String nameUser){
        String username = null;
        char [] vowels = {'a', 'i', 'u', 'e', 'o'};
        char [] nameChars = nameUser.toCharArray();
        ArrayList<Character> consonants = new ArrayList<>();
        for(int i = 0; i < nameChars.length; i++){
            if (Character.isLetter(nameChars[i])) {
                consonants.add(nameChars[i]);
            }
        }
        username = "";
        for(int i = 0; i < 6; i++){
            if(i % 2 == 0 || i == 0){
                username += (consonants.get(new Random().nextInt(consonants.size())));
            } else {
                int randomIndex = new Random().nextInt(vowels.length);
                username += String.valueOf(vowels[randomIndex]);
            }
        }
        return username;
    }
    //This Method Just For Setting,
    private void setupLoginButton() {
        //Permition Model List
        permissions.add(0, "public_profile");
        permissions.add(1, "email");
        //Here we Declare Facebook Button For login
        loginButton = (LoginButton) findViewById(R.id.login_facebook_start);
        loginButton.setReadPermissions(permissions);
        loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            //Permission fetching user request
            @Override
            public void onUserInfoFetched(GraphUser graphUser) {
            }
        });
    }
    private void registerOnServer(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userObject.getUserName());
        params.put("email", userObject.getEmail());
        params.put("passwordBrow", userObject.getEmail().toLowerCase());
        params.put("gender", userObject.getGender());
        String token = "check";
        params.put("gcmID", token);
        params.put("uidUser", uid);

        // Volley Request To The Server
        CostumRequestString registerRequest =
                new CostumRequestString(Method.POST, ApplicationConstants.API_URL + "register/", params, this, this);
        registerRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, 0, 1));
        AppController.getInstance().addToRequestQueue
                (registerRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(getApplicationContext(), "Failed To Login, We're sorry for this", Toast
                .LENGTH_LONG).show();
        // Give the login button back for another try
        progressBar.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
        String error_message = volleyError.getMessage();
        Log.d("Error", String.valueOf(error_message));
    }
    @Override
    public void onAuthenticated(AuthData authData) {
        uid = authData.getUid();
        registerOnServer();
    }

    @Override
    public void onAuthenticationError(FirebaseError firebaseError) {
        Toast.makeText(getApplicationContext(), "Failed To Login, We're sorry for this", Toast
                .LENGTH_LONG).show();
        progressBar.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json_register = new JSONObject(response);
            Log.d("response", response);
            String status = json_register.getString("status");
            if(status.equalsIgnoreCase("ok")){
                int resultType = json_register.getInt("resultType")
                ;
                switch (resultType){
                    case 0:
                        // Registered just now: a new user starts with no love.
                        new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + uid + "/total_love").setValue(0);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uidUser", uid);
                        String hash_identity = userObject.getEmail().toLowerCase();
                        params.put("passwordBrow", hash_identity);
                        // Volley Request To The Server
                        CostumRequestString loginRequest =
                                new CostumRequestString(Method.POST, ApplicationConstants.API_URL + "login/", params, this, this);
                        loginRequest.setRetryPolicy(new
                                DefaultRetryPolicy(
                                5000, 0, 1));
                        AppController.getInstance().addToRequestQueue
                                (loginRequest);
                        break;
                    case 1:
                        String token = json_register.getString("token");
                        //If Token Is Empty Or Null Give Ready
                        if(token != null && !token.equals("")){
                            sessionManager.setToken(json_register.getString
                                    ("token"));
                            //RegisterUserPersonaTalk
                            completeLogin(uid);
                        } else
                        {
                            Toast.makeText(getApplicationContext(), "Somethings Wrong, its not your fault", Toast.LENGTH_LONG).show();
                            progressBar.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            } else {
                //-- Return Status Result Is Error
                int resultType = json_register.getInt("resultType");
                switch (resultType){
                    case 15:
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uidUser", uid);
                        String hash_identity = userObject.getEmail().toLowerCase();
                        params.put("passwordBrow", hash_identity);
                        // Volley Request To The Server
                        CostumRequestString loginRequest =
                                new CostumRequestString(Method.POST, ApplicationConstants.API_URL + "login/", params, this, this);
                        loginRequest.setRetryPolicy(new
                                DefaultRetryPolicy(
                                5000, 0, 1));
                        AppController.getInstance().addToRequestQueue
                                (loginRequest);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Facebook Handle From UiLifeCycle Helper
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        this.finish();
        showTransition();
    }
    //Email Sign In And Sign Up, From The Buttons In activity_homescreen
    public void signIn(View view) {
        startActivity(new Intent(this, SignInActivity.class));
    }

    public void signUp(View view) {
        startActivity(new Intent(this, SignUpActivity.class));
    }
    // After Download, We Must Check Whats is Next Plan ?
    @Override
    public void onCompleted(GraphUser user, Response response) {
        //Graph User Is Granted Successfully From Facebook
        //Facebook Shipping Json About All information About User, Login, and Facebook's Service
        //This Condition for All The information On Facebook
        String userNameUse;
        if (user != null) {
            try {
                userNameUse =
                        // You Get Key inside Object From Facebook, "name", "gender", "email" etc from GraphUser as class
                        generateUsername(user.getFirstName() + user.getLastName());
                sessionManager.setGender(user.asMap().get("gender").toString());
                sessionManager.setEmail(user.asMap().get("email").toString());
                sessionManager.setUsername(userNameUse);
                userObject.setEmail(user.asMap().get("email").toString());
                userObject.setGender(user.asMap().get("gender").toString());
                userObject.setUserName(userNameUse);
                loginWithFacebook(session);
            }
            //Case Jika Facebook User Have No Email, or shares no gender
            catch(NullPointerException e){
                e.printStackTrace();
                userNameUse =
                        generateUsername(user.getFirstName() + user.getLastName());
                Object gender = user.asMap().get("gender");
                sessionManager.setGender(gender == null ? "" : gender.toString());
                sessionManager.setEmail("anonymous");
                sessionManager.setUsername(userNameUse);
                userObject.setEmail("anonymous");
                userObject.setGender(gender == null ? "" : gender.toString());
                userObject.setUserName(userNameUse);
                loginWithFacebook(session);
                AppController.getTracker().send(new EventBuilder().setAction("Facebook" +
                        " Login").setCategory("Home Screen").setLabel("Facebook").
                        build());
            }
        }
    }

    //Organizing ActiviyLifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //This ContentView From Xml Resource Shall Declared at First Time
        setContentView(R.layout.activity_homescreen);
        ButterKnife.bind(this);

        checkGooglePlayServices();
        context = getApplicationContext();
        //First Section At bottom, we declare self - made customize progressbar
        progressBar = (ProgressBarCircularIndetermininate) findViewById(R.id.progressBar_facebook);

        //Firebase is RunOnAndroid
        Firebase.setAndroidContext(getApplicationContext());
        //Assigning
        firebase = new Firebase(ApplicationConstants.FIREBASE_URL);

        uiLifecycleHelper = new UiLifecycleHelper(this, statusCallback);
        uiLifecycleHelper.onCreate(savedInstanceState);


        //Login Manager For this Session LOGIN
        sessionManager = new SessionManager(getApplicationContext());
        // Clear Login Manager For Login Again
        sessionManager.clearSession();

        //Get All Information via Social Account
        userObject = new UserObject();

        SavingFile savingFile = new SavingFile(getApplicationContext(), "hello", null);
        savingFile.save();
        //Set that Button For Login
        setupLoginButton();

        String text = "By signing up, you agree to the <a " +
                "href='http://www.site.example/tos'>Term of Use</a> and " +
                "acknowledge that you have read the <a href='http://www" +
                ".site.example/privacy'>Privacy Policy</a>.";
        agreementText.setText(Html.fromHtml(text));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiLifecycleHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiLifecycleHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiLifecycleHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        uiLifecycleHelper.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop
                (this);
    }
}
