/*
 * Robolectric tests of the love screen. Each test signs in a user, sets that user's love total in
 * the backend and opens LoveActivity. It then waits until the screen shows that total before
 * checking the level text, badge drawable, ripple, floating hearts and back button. awaitShown is
 * the shared wait-then-check step, and the thresholds test reuses one activity through pause and
 * resume so each new total is loaded again.
 */
package com.melrotec.persona.activity;

import static com.melrotec.persona.Backend.text;
import static com.melrotec.persona.activity.ListQuestionActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrotec.persona.Backend;
import com.melrotec.persona.R;
import com.skyfishjy.library.RippleBackground;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

    @Before
    public void signIn() throws Exception {
        // A fresh ListQuestionActivityTest instance performs its sign-in, so every test here runs
        // with a signed-in session for the statically imported uid.
        new ListQuestionActivityTest().signIn();
    }

    /**
     * Polls until the total text equals the expected value and only then asserts the level, so the
     * level is read after the screen has caught up with the backend rather than racing it.
     */
    private static void awaitShown(final LoveActivity love, final String total, final String level) throws Exception {
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(love.getWindow().getDecorView(), R.id.total_love).equals(total);
            }
        });
        assertEquals(level, text(love.getWindow().getDecorView(), R.id.love_badge_text));
    }

    @Test
    public void levelOfTheTotalLoveAppearsAfterTheRippleWithFloatingHearts() throws Exception {
        Backend.setLove(uid, 350);
        // Waits for the backend to hold 350 before the activity starts, so its first load sees it;
        // 350 lies between 201 and 400, the Love Giver band.
        Backend.awaitLove(uid, "350");
        final LoveActivity love = Robolectric.setupActivity(LoveActivity.class);
        awaitShown(love, "350", "a Love Giver");
        ImageView badge = (ImageView) love.findViewById(R.id.love_badge_image);
        assertEquals(R.drawable.super_sprout, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertTrue(((RippleBackground) love.findViewById(R.id.heart_background)).isRippleAnimationRunning());
        // Advancing the main looper by three seconds lets the delayed steps after the ripple run,
        // after which badge and level text must be visible.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, love.findViewById(R.id.love_badge_text).getVisibility());
        final List<View> hearts = new ArrayList<View>();
        ((ViewGroup) love.findViewById(R.id.heart_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        Backend.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hearts.size() >= 2;
            }
        });

        love.findViewById(R.id.back_from_love_activity).performClick();
        assertTrue(love.isFinishing());
    }

    @Test
    public void levelsFollowTheLoveThresholds() throws Exception {
        ActivityController<LoveActivity> controller = Robolectric.buildActivity(LoveActivity.class).setup();
        // No love has been set for this user yet, so the first load shows 0 and the lowest level.
        awaitShown(controller.get(), "0", "You're a Lover");
        // Totals pair with levels by index and sit on both sides of each boundary: 200 still gives
        // You're a Lover while 201 gives a Love Giver, and 10000 gives Angel of Love while 10001
        // gives God of Love.
        int[] totals = {200, 201, 400, 401, 1000, 1001, 3001, 5001, 8000, 8001, 10000, 10001};
        String[] levels = {"You're a Lover", "a Love Giver", "a Love Giver", "a Love Spreader", "a Love Spreader",
                "a Love Messenger", "The Lover", "Heart Warmer", "Heart Warmer", "Angel of Love", "Angel of Love", "God of Love"};
        for (int i = 0; i < totals.length; i++) {
            Backend.setLove(uid, totals[i]);
            // Pausing and resuming makes the same activity load the new total, which awaitShown
            // then waits for.
            controller.pause().resume();
            awaitShown(controller.get(), String.valueOf(totals[i]), levels[i]);
        }
    }
}
