// Stand-in for the Facebook SDK 3.x Session the app calls (the SDK needs Facebook's servers). A login opens it for
// the account a test or the runner supplies: setTestAccount(...), or else the system properties facebook.first_name,
// facebook.last_name, facebook.email, facebook.gender and facebook.token. Without a token the session stays unopened.
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static final String[] KEYS = {"first_name", "last_name", "email", "gender", "token"};
    private static String[] testAccount;
    private static Session activeSession;

    private final StatusCallback callback;
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    GraphUser user;

    Session(StatusCallback callback) {
        this.callback = callback;
        activeSession = this;
    }

    // email may be null (a Facebook account without one); a null accessToken removes the account.
    public static void setTestAccount(String firstName, String lastName, String email, String gender,
                                      String accessToken) {
        testAccount = accessToken == null ? null
                : new String[] {firstName, lastName, email, gender, accessToken};
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    // What the login dialog does: opens the session for the supplied account; email is shared only if asked for.
    public boolean open(List<String> readPermissions) {
        String[] account = testAccount;
        if (account == null) {
            account = new String[KEYS.length];
            for (int i = 0; i < KEYS.length; i++) {
                account[i] = System.getProperty("facebook." + KEYS[i]);
            }
        }
        if (account[4] == null) {
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < 4; i++) {
            if (account[i] != null && (i != 2 || readPermissions.contains("email"))) {
                map.put(KEYS[i], account[i]);
            }
        }
        user = new GraphUser(map);
        accessToken = account[4];
        state = SessionState.OPENED;
        callback.call(this, state, null);
        return true;
    }

    public final String getAccessToken() {
        return accessToken;
    }
}
