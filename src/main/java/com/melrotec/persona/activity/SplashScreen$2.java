package com.melrotec.persona.activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the animation ends, it opens the tour and finishes the splash. screen must be set before
 * then.
 */
class SplashScreen$2 implements Animation.AnimationListener {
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
