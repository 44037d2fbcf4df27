/*
 * Wraps the "PersonaPref" shared preferences file. Every setter writes through one editor and
 * commits at once, and getters read with fixed defaults. Login state, profile fields, tokens,
 * Twitter credentials and settings all share the file, and logout() and clearSession() wipe all of
 * it. Several public key constants have equal values, so the register and login variants read and
 * write the same entries.
 */
package com.melrotec.persona.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melrotec.persona.activity.HomescreenActivity;

import java.util.HashMap;

/**
 * Login session and user settings stored in shared preferences.
 */
public class SessionManager {

    // Shared Preferences
    SharedPreferences prefs;
    private static final String KEY_ISNEARBY = "KEY_Nearby";
    private static final String KEY_NOTIFICATION = "is_notif";

    private static final String KEY_AppVersion = "KEY_AppVersion";
    private static final String KEY_gcm = "KEY_gcm";
    private static final String KEY_IS_GCM_REGISTERED_TO_SERVER= "KEY_IS_GCM_REGISTERED_TO_SERVER";

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int mode = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "PersonaPref";

    /**
     * Read by getSexFilter(), which falls back to "All".
     */
    private static final String KEY_FILTERSEX = "KEY_FILTERSEX";
    // USERNAME (make variable public to access from outside)
    public static final String KEY_USERNAME = "Username";

    // EMAIL address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";
    //for TOKEN
    public static final String KEY_TOKEN= "tokenAndroid";

    //for user id from the server
    public static final String KEY_UID_SERVER= "KEY_UID_SERVER";

    //for user id
    public static final String KEY_UID= "key_uid";

    //facebook login
    public  static final  String is_logged= "sample_fb_pref";

    //for register Username
    public static final String KEY_USERNAME_REGISTER= "Username";

    //for password
    public static final String KEY_PASSWORD= "PassBrow";

    /**
     * Same string as KEY_EMAIL, and KEY_USERNAME_REGISTER equals KEY_USERNAME, so setEmail and
     * setUsername overwrite what saveLoginDetails stored.
     */
    public static final String KEY_EMAIL_REGISTER = "email";
    public static final String KEY_GENDER_BROW = "GenderBrow";
    /**
     * Same value as KEY_PASSWORD, so both constants name one entry.
     */
    public static final String KEY_PASSWORD_BROW = "PassBrow";
    /**
     * Read by isLoggedIn(). saveLoginDetails is the method here that sets it to true, and only
     * wiping the file removes it.
     */
    private static final String KEY_LOGIN = "LagiLogin";

    public static final String KEY_TYPE_USER = "KEY_TYPE_USER";

    public static final String TWITTER_USER_NAME = "twitter_user_name";
    public static final String TWITTER_ACCESS_TOKEN = "oauth_token";
    public static final String TWITTER_ACCESS_TOKEN_SECRET = "oauth_token_secret";

    /**
     * Twitter's own login flag, kept apart from KEY_LOGIN, so isTwitterLoggedIn and isLoggedIn can
     * differ.
     */
    private static final String IS_LOGIN = "is_twitter_loggedin";

    //Digunakan untuk memasukkan lokasi dengan single Shared Preference.
    private static final String KEY_LOCATION="Location";

    /**
     * Constructor
     *
     * @param context
     */
    public SessionManager(Context context) {
        this._context = context;
        // Instances built on the same context get one shared preferences object, so a commit
        // through one is seen by the others.
        prefs = _context.getSharedPreferences(PREF_NAME, mode);
        editor = prefs.edit();
    }

    public void putFlag(String key, boolean value) {
        editor.putBoolean( key, value );
        // commit() writes to disk before returning, as every setter in this class does.
        editor.commit();
    }
    public void setTypeUser(String typeUser) {
        editor.putString(KEY_TYPE_USER, typeUser);
        editor.commit();
    }
    public boolean getFlag(String key) {
        // false for any key never stored.
        return prefs.getBoolean(key, false);
    }
    /**
     * Menyimpan Notification sesuai settings
     */
    public void setNotification(boolean value) {
        editor.putBoolean(KEY_NOTIFICATION, value);
        // Commit the edits!
        editor.commit();
    }
    /**
     * Getter KEY_NOTIFICATION
     */
    public boolean getNotification(){

        // Defaults to true, so notifications stay on until setNotification(false). After a logout
        // wipes the file they are on again.
        return prefs.getBoolean(KEY_NOTIFICATION,true);
    }



    public void setIsGcmRegistered(boolean isRegistered){
        editor.putBoolean(KEY_IS_GCM_REGISTERED_TO_SERVER, isRegistered);
        editor.commit();
    }



    public void setGcmID(String gcmID){
        editor.putString(KEY_gcm, gcmID);
        editor.commit();
    }

    public String getGcmID() {
        // Empty string, not null, when no id is stored.
        return prefs.getString(KEY_gcm,"");
    }

    public boolean getIsGCmRegistered(){
        // false until setIsGcmRegistered(true) is called.
        return prefs.getBoolean(KEY_IS_GCM_REGISTERED_TO_SERVER,false);
    }

    public void setAppVersion(int version) {
        editor.putInt(KEY_AppVersion, version);
        editor.commit();
    }

    public int getAppVersion(){
        // Integer.MIN_VALUE marks a version never saved, so any real version code, such as 12,
        // compares different from it.
        return prefs.getInt(KEY_AppVersion,Integer.MIN_VALUE);
    }
    /**
     * Getter KEY_TYPE_USER
     */
    public String getTypeUser(){

        // Empty string when no user type is stored.
        return prefs.getString(KEY_TYPE_USER,"");
    }

    /**
     * All four values go into one commit, so the login flag and the profile fields are written
     * together.
     */
    public void saveLoginDetails(String nama, String emailUser, String sex) {
        // Storing login value as TRUE
        editor.putBoolean(KEY_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_USERNAME, nama);

        // Storing gender in pref
        editor.putString(KEY_GENDER_BROW, sex);

        // Storing email in pref
        editor.putString(KEY_EMAIL, emailUser);
        // commit changes
        editor.commit();
    }

    public void saveUsername(String nama) {
        // Storing name in pref
        editor.putString(KEY_USERNAME, nama);
        // Writes the same "Username" entry as setUsername().
        editor.commit();
    }
    public void setGender(String gender) {
        editor.putString(KEY_GENDER_BROW, gender);
        editor.commit();
    }

    public void setPassword(String password) {
        editor.putString(KEY_PASSWORD_BROW, password);
        editor.commit();
    }
    public void setEmail(String email) {
        editor.putString(KEY_EMAIL_REGISTER, email);
        editor.commit();
    }
    public void setUsername(String nama) {
        editor.putString(KEY_USERNAME_REGISTER, nama);
        editor.commit();
    }
    /**
     * Menyimpan lokasi
     */
    public void saveLocation(String alamat) {
        // Storing location in pref
        editor.putString(KEY_LOCATION, alamat);
        editor.commit();
    }
    public String getLocation(){

        // null until saveLocation is called.
        return prefs.getString(KEY_LOCATION, null);
    }


    public String getUid(){

        // null until saveUid is called; PersonaService builds its Firebase path from this value.
        return prefs.getString(KEY_UID, null);
    }
    public void saveUid(String uid) {

            editor.putString(KEY_UID, uid);

        editor.commit();
    }
    public String getUidServer(){
        // Empty string, not null, when no server id is stored.
        return prefs.getString(KEY_UID_SERVER, "");
    }
    public void setUidServer(String uid) {
        editor.putString(KEY_UID_SERVER, uid);
        editor.commit();
    }


    public boolean isLoggedIn(){
        return prefs.getBoolean(KEY_LOGIN, false);
    }

    /**
     * If the user is not logged in, go to the home screen as logout() does.
     */
    public void checkLogin(){
        // NEW_TASK lets this start from a non-activity context, and CLEAR_TASK with it drops the
        // current back stack, so Back does not return to an earlier screen.
        if (!isLoggedIn()) {
            Intent i = new Intent(_context, HomescreenActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            _context.startActivity(i);
        }
    }
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<>();
        // All three keys are always present, holding null when unset.
        user.put(KEY_USERNAME, prefs.getString(KEY_USERNAME, null));
        user.put(KEY_EMAIL, prefs.getString(KEY_EMAIL, null));
        user.put(KEY_GENDER_BROW, prefs.getString(KEY_GENDER_BROW, null));
        return user;
    }
    public HashMap<String, String> getUSerRegister(){
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_USERNAME_REGISTER, prefs.getString(KEY_USERNAME_REGISTER, null));
        user.put(KEY_EMAIL_REGISTER, prefs.getString(KEY_EMAIL_REGISTER, null));
        user.put(KEY_GENDER_BROW, prefs.getString(KEY_GENDER_BROW, null));
        // The password comes from the PassBrow entry and is returned under KEY_PASSWORD, which is
        // the same string.
        user.put(KEY_PASSWORD, prefs.getString(KEY_PASSWORD_BROW, null));
        return user;
    }

    /**
     * Cek Login
     */
    public boolean hasFacebookPref(){
        // Check login status
        return prefs.getBoolean(is_logged, false);
    }

    public void saveTwitterSession(String oauth_token, String oauth_token_secret, boolean isLoggedIn, String user_name) {

        // Saving twitter configurations.
        editor.putString(TWITTER_ACCESS_TOKEN, oauth_token);
        editor.putString(TWITTER_ACCESS_TOKEN_SECRET, oauth_token_secret);

        // Saving a flag to check whether twitter is configured or off
        editor.putBoolean(IS_LOGIN, isLoggedIn);
        editor.putString(TWITTER_USER_NAME, user_name);

        editor.commit();
    }

    public HashMap<String, String> getUserTwitter(){
        HashMap<String, String> user = new HashMap<>();
        // Missing Twitter values come back as empty strings, not null.
        user.put(TWITTER_ACCESS_TOKEN, prefs.getString(TWITTER_ACCESS_TOKEN, ""));
        user.put(TWITTER_ACCESS_TOKEN_SECRET, prefs.getString(TWITTER_ACCESS_TOKEN_SECRET, ""));
        user.put(TWITTER_USER_NAME, prefs.getString(TWITTER_USER_NAME, ""));
        return user;
    }
    public boolean isTwitterLoggedIn() {
        return prefs.getBoolean(IS_LOGIN, false);
    }

    /**
     * Removes only the four Twitter entries; the app login and other settings stay.
     */
    public void clearTwitterSession() {
        editor.remove(TWITTER_ACCESS_TOKEN);
        editor.remove(TWITTER_ACCESS_TOKEN_SECRET);
        editor.remove(IS_LOGIN);
        editor.remove(TWITTER_USER_NAME);
        editor.commit();
    }







    /**
     * Clear session details
     */
    public void clearSession() {

        // Clearing all data from Shared Preferences

        editor.clear();
        // Removes every entry, the uid and the notification setting included, but unlike logout()
        // starts no screen.
        editor.commit();
    }

    /**
     * Logout Persona
     */
    public void logout(){
        // Clearing all data from Shared Preferences
        editor.clear();
        // The wipe is committed before the activity starts, so the home screen already reads a
        // logged-out state.
        editor.commit();

        // After logout go back to the home screen in a fresh task
        Intent i = new Intent(_context, HomescreenActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        _context.startActivity(i);
    }


    public void setToken(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public String getToken(){
        // null when no token is stored.
        return prefs.getString(KEY_TOKEN, null);
    }



    /**
     * Getter KEY_NEARBY
     */
    public Boolean getSessionNearby(){
        // A boxed Boolean that is not null here, since the default is false.
        return prefs.getBoolean(KEY_ISNEARBY,false);
    }

    public String getSexFilter(){
        // Defaults to "All" when no filter is stored.
        return prefs.getString(KEY_FILTERSEX,"All");
    }

}
