/*
 * Hosts the sign-up pages in a non-swipeable pager fed by SignupAdapter, with an underline
 * indicator bound to the same pager. BACK is turned into a two-press exit. onBackPressed shares
 * the backPressedOnce flag with a delayed runnable that clears it.
 */
package com.melrotec.persona.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.melrotec.persona.R;
import com.melrotec.persona.adapter.SignupAdapter;
import com.melrotec.persona.views.NonSwipeableViewPager;
import com.melrotec.persona.views.PageIndicator;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.views.UnderlinePageIndicator;

public class SignUpActivity extends Activity {
	
	private NonSwipeableViewPager viewPager;
	private PageIndicator pageIndicator;
	private SignupAdapter adapter;
	
	/**
	 * Set by the first BACK press. The runnable posted in onBackPressed clears it 1.5 seconds
	 * later, so only a press inside that window exits.
	 */
	Boolean backPressedOnce = false;
	/**
	 * The first BACK press returns to page 0 and shows a short toast. A
	 * second press within 1.5 seconds finishes with the shared transition.
	 */
	@Override
	public void onBackPressed() {
		// This runs on every press, before the flag is checked, so even the press that exits first
		// jumps the pager back to page 0.
		viewPager.setCurrentItem(0);
		if(backPressedOnce){
			finish();
			Transition.apply(this);
			super.onBackPressed();
			return;
		}

		this.backPressedOnce = true;
		Toast.makeText(this, "Please click BACK again", Toast.LENGTH_SHORT).show();

		// Forget the first press after a short delay
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				backPressedOnce = false;
			}
		}, 1500);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_sign_up_fragment);
		
		// The adapter is built with this activity and attached before the indicator, because
		// setViewPager is given a pager that already has its pages.
		adapter = new SignupAdapter(this);
		viewPager =(NonSwipeableViewPager)findViewById(R.id.pager);
		viewPager.setAdapter(adapter);
		
		UnderlinePageIndicator indicator = (UnderlinePageIndicator)findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
		// The indicator is kept under its PageIndicator type; onCreate only stores it here.
		pageIndicator = indicator;
	}
	
}
