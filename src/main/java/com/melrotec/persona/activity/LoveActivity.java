/*
 * Shows the user's love total from users/<uid>/total_love and turns it into a level title, badge
 * image and background color. onCreate starts a ripple animation. Three seconds later, through the
 * main-thread Handler, it reveals the badge and level text and starts a Timer that adds randomly
 * colored flying hearts. onResume reads the total once and calls showLevel with it, or with 0 when
 * no value exists. onDestroy removes the pending start and cancels the timer, which the
 * constructor created.
 */
package com.melrotec.persona.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;
import com.skyfishjy.library.RippleBackground;
import com.melrotec.persona.widget.RobotoTextView;

import id.ligadigital.ActivityTracker;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

public class LoveActivity extends ActionBarActivity {

	private ImageView badgeImage;
	private TextView levelText;
	private RelativeLayout background;
	private Random random = new Random();
	/**
	 * Created in the constructor and cancelled in onDestroy. A cancelled Timer cannot be scheduled
	 * again, and startHeartAnimation is reached from a single delayed post in onCreate.
	 */
	private Timer timer;
	/**
	 * Runs the delayed reveal; onDestroy removes its pending callbacks.
	 */
	private Handler handler;
	private SessionManager session;
	Firebase totalLoveRef;
	RobotoTextView totalLoveText;
    ActivityTracker helper;
    String appCode = "26";

	/**
	 * The timer is made at construction, before onCreate, so it exists when startHeartAnimation
	 * runs.
	 */
	public LoveActivity() {
		timer = new Timer();
	}

	/**
	 * Maps the total to one of eight bands with lower bounds 0, 201, 401, 1001, 3001, 5001, 8001
	 * and 10001; any value up to 200, negatives included, lands in the first. For example, 350
	 * fails the first test and passes 201..400, giving "a Love Giver" with the super_sprout badge.
	 * The Cupid and Heart Warmer bands share md_red_500, and the top two bands share
	 * md_orange_500.
	 */
	private void showLevel(int amount) {
		if (amount <= 200) {
			levelText.setText("You're a Lover");
			badgeImage.setImageResource(R.drawable.sprout);
			background.setBackgroundColor(getResources().getColor(
					R.color.love_level_1));
		} else if (amount >= 201 && amount <= 400) {
			levelText.setText("a Love Giver");
			badgeImage.setImageResource(R.drawable.super_sprout);
			background.setBackgroundColor(getResources().getColor(
					R.color.blue_background));
		} else if (amount >= 401 && amount <= 1000) {
			levelText.setText("a Love Spreader");
			badgeImage.setImageResource(R.drawable.lover_trophy);
			background.setBackgroundColor(getResources().getColor(
					R.color.dark_blue_background));
		} else if (amount >= 1001 && amount <= 3000) {
			levelText.setText("a Love Messenger");
			badgeImage.setImageResource(R.drawable.bird);
			background.setBackgroundColor(getResources().getColor(
					R.color.light_blue_background));
		} else if (amount >= 3001 && amount <= 5000) {
			levelText.setText("The Lover");
			badgeImage.setImageResource(R.drawable.cupid);
			background.setBackgroundColor(getResources().getColor(
					R.color.md_red_500));
		} else if (amount >= 5001 && amount <= 8000) {
			levelText.setText("Heart Warmer");
			badgeImage.setImageResource(R.drawable.heart_warmer);
			background.setBackgroundColor(getResources().getColor(
					R.color.md_red_500));
		} else if (amount >= 8001 && amount <= 10000) {
			levelText.setText("Angel of Love");
			badgeImage.setImageResource(R.drawable.level_8);
			background.setBackgroundColor(getResources().getColor(
					R.color.md_orange_500));
		} else if (amount >= 10001) {
			levelText.setText("God of Love");
			badgeImage.setImageResource(R.drawable.jesus_badge);
			background.setBackgroundColor(getResources().getColor(
					R.color.md_orange_500));
		}
	}

	// Start the heart animation
	final void startHeartAnimation() {
		// Final so the timer task below can use the same view on every tick.
		final HeartLayout heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
		// thread for displaying the HeartLayout heart flying
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				heartLayout.post(new Runnable() {
					@Override
					public void run() {
						heartLayout.addHeart(randomColor(),
								R.drawable.right_heart_mask,
								R.drawable.left_heart_mask);
					}
				});
			}
		}, 1000, 700);
	}

	// Animates the badge and reveals the level text
	final void revealLevelText() {
		// Same 400 ms pop as revealBadge, with a scale of 0 to a 1.2 overshoot and back to 1. This
		// variant makes the level text visible and again scales the badge, not the text.
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(400L);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		ArrayList<Animator> animatorList = new ArrayList<Animator>();
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(badgeImage,
				"ScaleX", 0f, 1.2f, 1f);
		animatorList.add(scaleXAnimator);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(badgeImage,
				"ScaleY", 0f, 1.2f, 1f);
		animatorList.add(scaleYAnimator);
		animatorSet.playTogether(animatorList);
		// The text becomes visible at once; the animation only scales badgeImage.
		levelText.setVisibility(View.VISIBLE);
		animatorSet.start();
	}

	// Animates the badge into the UI
	final void revealBadge() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(400L);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		ArrayList<Animator> animatorList = new ArrayList<Animator>();
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(badgeImage,
				"ScaleX", 0f, 1.2f, 1f);
		animatorList.add(scaleXAnimator);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(badgeImage,
				"ScaleY", 0f, 1.2f, 1f);
		animatorList.add(scaleYAnimator);
		animatorSet.playTogether(animatorList);
		// Made visible right before the animation starts, so the growth from scale 0 is what
		// appears.
		badgeImage.setVisibility(View.VISIBLE);
		animatorSet.start();
	}

	// Generates a random color
	final int randomColor() {
		// nextInt(255) gives 0 to 254 for each of red, green and blue, and Color.rgb makes every
		// heart fully opaque.
		return Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love);
        helper = new ActivityTracker(this.getApplicationContext(),appCode);
		session = new SessionManager(getApplicationContext());
		Firebase.setAndroidContext(getApplicationContext());

		final RippleBackground rippleBackground = (RippleBackground) findViewById(R.id.heart_background);
		handler = new Handler();
		badgeImage = (ImageView) findViewById(R.id.love_badge_image);
		levelText = (TextView) findViewById(R.id.love_badge_text);
		background = (RelativeLayout) findViewById(R.id.love_layout_background);
		totalLoveText = (RobotoTextView) findViewById(R.id.total_love);
		
		ImageView backFromLove = (ImageView) findViewById(R.id.back_from_love_activity);
		backFromLove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rippleBackground.startRippleAnimation();
		// After 3000 ms the badge, text and hearts appear together; the ripple runs alone until
		// then. revealBadge and revealLevelText start overlapping scale animations on the same
		// badge.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				revealBadge();
				revealLevelText();
				startHeartAnimation();
			}
		}, 3000);
	}

    @Override
    protected void onDestroy() {
        // No hearts for a closed screen: the delayed start and the timer both end here
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on every resume, so the total is read again each time the screen returns to the
        // front.
        totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/")
        .child(session.getUid())
        .child("total_love");
        totalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is converted through its string form; a stored 350 becomes the int 350
                // for showLevel.
                if(dataSnapshot.getValue()!=null) {
                    totalLoveText.setText(dataSnapshot.getValue().toString());
                    showLevel(Integer.parseInt(dataSnapshot.getValue().toString()));
                } else {
                    // A missing node counts as zero love, which shows the first level.
                    totalLoveText.setText("0");
                    showLevel(0);
                }
                System.out.println("Total Love " + dataSnapshot.getValue());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
}
