/*
 * Supplies the two cached pager tabs, LATEST and MY SHARES, and creates their fragments on demand.
 * Each new fragment is seeded with the last scroll offset given to setScrollY, under the argument
 * key ARG_INITIAL_POSITION.
 */
package com.melrotec.persona.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melrotec.persona.fragment.LastestFragment;
import com.melrotec.persona.fragment.MySharesFragment;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

public class ActivityAdapter extends CacheFragmentStatePagerAdapter {
   private static final String[] titles = new String[]{"LATEST", "MY SHARES"};
   /**
    * The offset starts at 0. It is read only when a fragment is created, so a setScrollY call
    * affects only tabs built after it.
    */
   private int scrollY;


   public ActivityAdapter(FragmentManager fm) {
      super(fm);
   }

   @Override
   protected Fragment createItem(int position) {
      Fragment fragment;
      switch(position) {
      case 0:
         fragment = new LastestFragment();
         // LATEST gets the offset even when it is 0, while MY SHARES below needs it positive. For
         // example, scrollY 0 gives LATEST arguments and MY SHARES none.
         if(this.scrollY >= 0) {
            Bundle args = new Bundle();
            args.putInt("ARG_INITIAL_POSITION", this.scrollY);
            fragment.setArguments(args);
         }
         break;
      case 1:
         fragment = new MySharesFragment();
         if(this.scrollY > 0) {
            Bundle args = new Bundle();
            args.putInt("ARG_INITIAL_POSITION", this.scrollY);
            fragment.setArguments(args);
         }
         break;
      // Any position past 1 falls back to a LATEST fragment, though getCount limits positions to 0
      // and 1.
      default:
         fragment = new LastestFragment();
         if(this.scrollY >= 0) {
            Bundle args = new Bundle();
            args.putInt("ARG_INITIAL_POSITION", this.scrollY);
            fragment.setArguments(args);
         }
         break;
      }

      return fragment;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // Position must be 0 or 1; any other value is outside the titles array.
      return titles[position];
   }

   @Override
   public int getCount() {
      return titles.length;
   }

   public void setScrollY(int scrollY) {
      this.scrollY = scrollY;
   }
}
