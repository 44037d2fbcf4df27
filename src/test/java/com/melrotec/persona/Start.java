/*
 * Boots the app's launcher activity under Robolectric with the real Application and follows the
 * chain of screens it starts on its own, up to ten. Each pass builds the activity from the current
 * intent and idles the main looper so posted work runs. It prints every visible non-empty text by
 * recursing through the decor view, then draws that view into a PNG named by step number and
 * simple class name. After a longer idle it takes the next activity the application started, and
 * the walk ends when there is none.
 */
package com.melrotec.persona;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part: launches the manifest's MAIN/LAUNCHER activity with the real Application, lets its
 * timers run, and follows each screen it opens, printing the activity and its texts and saving a
 * picture of it to target/screens/. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The walk stops after ten screens or as soon as no further activity was started, so a
        // chain that keeps starting screens is cut off at step ten.
        for (int n = 1; intent != null && n <= 10; n++) {
            // The intent must name an explicit component; asSubclass throws if the named class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-thread tasks due within one simulated second, so content posted after
            // creation is on screen before it is read and drawn.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen " + n + ": " + type.getName());
            printTexts(root);
            // The decor view has been laid out at the configured 360x640dp size, so both
            // dimensions are positive; createBitmap rejects a zero width or height.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File(dir, n + "-" + type.getSimpleName() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("  picture: " + file);
            // Five more simulated seconds give delayed work the chance to start another activity
            // before the next started intent is checked.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so text
        // inside hidden containers is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
