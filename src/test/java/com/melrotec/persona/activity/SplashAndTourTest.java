/*
 * Robolectric tests of the app's opening screens. They cover the splash screen's delayed move to
 * the tour and the tour's redirect when a session is saved. They also cover the tour's slides,
 * where each tap adds the next slide until the last slide opens the home screen.
 */
package com.melrotec.persona.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melrotec.persona.R;
import com.melrotec.persona.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashAndTourTest {

    @Test
    public void splashOpensTheTourAfterThreeSeconds() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // At 2900 ms nothing has started; the further 100 ms reaches 3000 ms, when the tour starts
        // and the splash finishes.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(TourActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserSkipsTheTour() {
        // A saved login makes the tour go straight to the channel list during setup.
        new SessionManager(RuntimeEnvironment.getApplication()).saveLoginDetails("ana", "ana@mail.example", "female");
        TourActivity tour = Robolectric.setupActivity(TourActivity.class);
        assertEquals(ListChannelActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }

    @Test
    public void tapRevealsTheNextSlideAndTheLastOpensTheHomeScreen() {
        TourActivity tour = Robolectric.setupActivity(TourActivity.class);
        // Each tap on the newest slide adds one fragment: after tap 1 there are 2 fragments and
        // the new one has index 1, so after tap 6 there are 7, indexed up to 6.
        for (int slide = 1; slide <= 6; slide++) {
            List<Fragment> slides = tour.getSupportFragmentManager().getFragments();
            slides.get(slides.size() - 1).getView().findViewById(R.id.reveal_layout).performClick();
            ShadowLooper.idleMainLooper();
            slides = tour.getSupportFragmentManager().getFragments();
            assertEquals(slide + 1, slides.size());
            assertEquals(slide, slides.get(slide).getArguments().getInt("index"));
        }
        assertNull(shadowOf(tour).getNextStartedActivity());

        List<Fragment> slides = tour.getSupportFragmentManager().getFragments();
        // A tap on the seventh slide, index 6, opens the home screen and finishes the tour.
        slides.get(6).getView().findViewById(R.id.reveal_layout).performClick();
        Intent next = shadowOf(tour).getNextStartedActivity();
        assertEquals(HomescreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }
}
