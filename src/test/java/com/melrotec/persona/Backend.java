package com.melrotec.persona;

import static org.junit.Assert.fail;

import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** Test helpers for jobs that run against the stand-in servers that .ci/test starts. */
public final class Backend {

    private Backend() {
    }

    /** Runs the main looper (Firebase and Volley answer on it) until the condition holds, 20 s at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Reads a database path as JSON through firebase-server's REST interface. */
    public static String read(String path) throws Exception {
        InputStream in = new URL("http://127.0.0.1:5000/" + path + ".json").openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /**
     * Makes a new email account, signs Firebase in with it and keeps the session as a signed-in user's:
     * uid, name, email and gender. Returns the uid.
     */
    public static String signIn(String name, String gender) throws Exception {
        final Firebase ref = new Firebase(ApplicationConstants.FIREBASE_URL);
        final String email = name.toLowerCase() + System.nanoTime() + "@mail.example";
        final AtomicReference<String> uid = new AtomicReference<String>();
        ref.createUser(email, "secret", new Firebase.ResultHandler() {
            @Override
            public void onSuccess() {
                ref.authWithPassword(email, "secret", new Firebase.AuthResultHandler() {
                    @Override
                    public void onAuthenticated(AuthData authData) {
                        uid.set(authData.getUid());
                    }

                    @Override
                    public void onAuthenticationError(FirebaseError error) {
                        uid.set("error " + error.getMessage());
                    }
                });
            }

            @Override
            public void onError(FirebaseError error) {
                uid.set("error " + error.getMessage());
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uid.get() != null;
            }
        });
        if (uid.get().startsWith("error")) {
            fail(uid.get());
        }
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveUid(uid.get());
        session.saveLoginDetails(name, email, gender);
        return uid.get();
    }
}
