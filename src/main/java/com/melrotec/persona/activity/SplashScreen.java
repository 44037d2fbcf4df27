/*
 * Shows the splash layout and, three seconds after creation, opens TourActivity and finishes
 * itself, so the splash leaves the back stack. BACK does nothing while it waits. A nested
 * animation listener performs the same hand-off when an animation ends, through the screen
 * reference it holds.
 */
package com.melrotec.persona.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotec.persona.R;

public class SplashScreen extends Activity {
	// Declare Variables
	private ImageView logoView;
	private TextView titleView;

	/**
	 * The override is empty, so BACK cannot close the splash before the delayed hand-off runs.
	 */
	@Override
	public void onBackPressed() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);

		logoView = (ImageView) findViewById(R.id.logo_view);
		titleView = (TextView) findViewById(R.id.title_view);

		// Open the tour after the splash delay
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(getApplicationContext(), TourActivity.class);
				startActivity(i);
				finish();
			}
		}, 3000);
	}

	private static class SplashAnimationListener implements Animation.AnimationListener {
		/**
		 * This must be set before onAnimationEnd runs, because that callback dereferences it to
		 * start the tour and finish.
		 */
		SplashScreen screen;

		@Override
		public void onAnimationEnd(Animation animation) {
			Intent intent = new Intent(screen.getApplicationContext(), TourActivity.class);
			screen.startActivity(intent);
			screen.finish();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
}
