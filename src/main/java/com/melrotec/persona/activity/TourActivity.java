/*
 * Runs a tap-through tour of seven slides and hands off to HomescreenActivity after the last one.
 * Each slide is a TourFragment added on top of the previous one in the container. The activity
 * adds slide 0 only on a fresh start, and jumps straight to ListChannelActivity when the session
 * reports a logged-in user. Each fragment reads its index from its arguments, then paints its
 * color and image. It reveals its content after the first layout, and on a tap adds the next slide
 * to the back stack.
 */
package com.melrotec.persona.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.melrotec.persona.R;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.RevealLayout;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.RobotoTextView;

public class TourActivity extends FragmentActivity {
	private SessionManager sessionManager;

	/**
	 * Super is not called, so BACK closes the whole tour at once instead of popping stacked
	 * slides, and plays the shared transition.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Transition.apply(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tour);

		// On recreation the fragment manager restores the stacked slides itself, so adding slide 0
		// again would duplicate it.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, TourActivity.TourFragment.newInstance(0))
					.commit();
		}

		// Skip the tour for a user who is already logged in
		sessionManager = new SessionManager(getApplicationContext());
		if (sessionManager.isLoggedIn()) {
			Intent intent = new Intent(getApplicationContext(), ListChannelActivity.class);
			startActivity(intent);
			Transition.apply(this);
			finish();
		}
	}

	public static class TourFragment extends Fragment {
		/**
		 * These are color ints indexed by slide index, with eight entries covering indices 0 to 7.
		 */
		private static final int[] backgroundColors = {
			-1968642,
			-3155748,
			-657931,
			-1596,
			-5138,
			-1968642,
			-657931,
			-1596
		};
		/**
		 * There are seven images, for indices 0 to 6. The index < 7 check in onCreateView keeps
		 * lookups inside this array.
		 */
		private static final int[] slideImages = {
			R.drawable.slide7,
			R.drawable.slide2,
			R.drawable.slide3,
			R.drawable.slide4,
			R.drawable.slide5,
			R.drawable.slide6,
			R.drawable.slide1
		};
		int index;
		RevealLayout revealLayout;
		private RobotoTextView titleText;
		private View backgroundView;
		private ImageView imageView;

		/**
		 * The index travels in the arguments bundle, so it is still there when the fragment is
		 * recreated from saved state.
		 */
		public static TourActivity.TourFragment newInstance(int index) {
			TourActivity.TourFragment f = new TourActivity.TourFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			f.setArguments(bundle);
			return f;
		}


		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.layout_tour_simple, container, false);

			index = getArguments().getInt("index");

			titleText = ((RobotoTextView) view.findViewById(R.id.title_text));

			// Index 6 is the last slide reachable by taps, so its title reads Finish.
			if (index == 6) {
				titleText.setText("Finish");
			}

			backgroundView = view.findViewById(R.id.background_view);
			backgroundView.setBackgroundColor(backgroundColors[index]);

			imageView = (ImageView) view.findViewById(R.id.image_view);

			if (index < 7) {
				imageView.setImageResource(slideImages[index]);
			} else {
				Log.d("Warna", "Done");
			}

			revealLayout = (RevealLayout) view.findViewById(R.id.reveal_layout);
			revealLayout.setContentShown(false);
			// Reveal the content once the layout has been measured
			revealLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The listener removes itself on its first call, so show() is scheduled only
					// once. It is then delayed by 50 ms after that layout pass.
					revealLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					revealLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							revealLayout.show();
						}
					}, 50);
				}
			});
			revealLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// ++index advances this fragment's own field as well as passing the new value.
					// For example, tapping slide 2 adds slide 3 and leaves this fragment's index
					// at 3, so tapping this same fragment again would add slide 4. Tapping slide 6
					// ends the tour instead.
					if(index < 6){
						getFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container, TourActivity.TourFragment.newInstance(++index)).commit();
					}else{
						Log.d("Fragment", "Nothing views");
						Intent i = new Intent(getActivity(), HomescreenActivity.class);
						startActivity(i);
						Transition.apply(getActivity());
						getActivity().finish();
					}
					// This runs on both branches, hiding this slide's reveal layout after the next
					// slide or screen has been started.
					revealLayout.hide(2000);
				}
			});
			return view;
		}
	}
}
