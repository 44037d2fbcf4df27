package com.melrotec.persona;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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

    /** Waits until the database path reads as expected. */
    public static void awaitRead(final String path, final String expected) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return read(path).equals(expected);
            }
        });
    }

    /** Waits until the database path holds something and returns it. */
    public static JSONObject awaitNode(final String path) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !read(path).equals("null");
            }
        });
        return new JSONObject(read(path));
    }

    /**
     * Pushes the value under the path through this app's own Firebase client, and waits until the client has raised
     * its events: then every listener still on the path, a closed screen's too, has had the new child. Returns the
     * child.
     */
    public static Firebase pushAndAwait(String path, Object value) throws Exception {
        Firebase child = new Firebase(ApplicationConstants.FIREBASE_URL + path).push();
        final boolean[] seen = new boolean[1];
        ValueEventListener listener = child.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen[0] = snapshot.exists();
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        child.setValue(value);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return seen[0];
            }
        });
        child.removeEventListener(listener);
        return child;
    }

    /** Waits until this app's Firebase client reports the connection state. */
    public static void awaitConnected(final boolean connected) throws Exception {
        final Boolean[] state = new Boolean[1];
        Firebase info = new Firebase(ApplicationConstants.FIREBASE_URL + ".info/connected");
        ValueEventListener listener = info.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                state[0] = (Boolean) snapshot.getValue();
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Boolean.valueOf(connected).equals(state[0]);
            }
        });
        info.removeEventListener(listener);
    }

    /** Sets a user's total_love. */
    public static void setLove(String user, int love) {
        new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(user).child("total_love").setValue(love);
    }

    /** Waits until a user's total_love reads as expected. */
    public static void awaitLove(String user, String love) throws Exception {
        awaitRead("users/" + user + "/total_love", love);
    }

    /** The API token HomescreenActivity gets: /register/ then /login/ on the stand-in. */
    public static String token(String uid) throws Exception {
        String form = "uidUser=" + URLEncoder.encode(uid, "UTF-8") + "&passwordBrow=pw";
        post("register/", form);
        return new JSONObject(post("login/", form)).getString("token");
    }

    /** Posts a form to the stand-in API and returns the answer. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApplicationConstants.API_URL + path).openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Waits until the latest toast shows the text. */
    public static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the TextView with this id under the view shows the text. */
    public static void awaitText(final View view, final int id, final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(view, id).equals(text);
            }
        });
    }

    /** Waits until the view has the visibility. */
    public static void awaitVisibility(final View view, final int visibility) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == visibility;
            }
        });
    }

    /** Waits until the list's adapter holds this many rows. */
    public static void awaitCount(final ListView list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == count;
            }
        });
    }

    /** Waits until the activity is finishing. */
    public static void awaitFinishing(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits for the next activity started and returns its intent. */
    public static Intent awaitStart(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Waits until the latest dialog is an AlertDialog and returns it. */
    public static AlertDialog awaitDialog() throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits until the list shows a row holding the text, and returns that row. */
    public static View row(final ListView list, final int id, final String text) throws Exception {
        final View[] found = new View[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView view = (TextView) list.getChildAt(i).findViewById(id);
                    if (view != null && view.getText().toString().equals(text)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Taps the row in the list and returns the next activity started. */
    public static Intent tapRow(Activity activity, ListView list, View row) {
        list.performItemClick(row, list.getPositionForView(row), 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree, the view itself included. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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
