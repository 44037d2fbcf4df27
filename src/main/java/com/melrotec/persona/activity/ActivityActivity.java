/*
 * Hosts a swipeable set of list tabs below a toolbar header that follows the user's finger while
 * the current tab's list is dragged, then snaps fully open or fully closed on release.
 * onScrollChanged moves the header directly, and onUpOrCancelMotionEvent picks showHeader or
 * hideHeader. Both of those animate the header and then call syncOtherFragments, so lists in tabs
 * that are not on screen line up with the header's new position. The menu offers leaving the
 * screen and a confirmed reset that deletes the user's answers in Firebase. The scroll callbacks
 * use toolbar, headerView, adapter and viewPager, so they assume onCreate has already run.
 */
package com.melrotec.persona.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.adapter.ActivityAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import com.melrotec.persona.widget.BaseActivity;
import com.melrotec.persona.widget.RobotoTextView;
import com.melrotec.persona.widget.SlidingTabLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import id.ligadigital.ApiClient;

import java.util.HashMap;

public class ActivityActivity extends BaseActivity implements ObservableScrollViewCallbacks {

    private ActivityAdapter adapter;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private View headerView;
    private RobotoTextView titleView;
    private String userName;
    private String userEmail;
    SessionManager sessionManager;
    public String appCode= "26";
    public ApiClient apiClient;
    /**
     * Scroll position taken at the start of a drag. The header's offset is measured from this
     * value, and it is set back to 0 on every release.
     */
    private int scrollOffset;
    Firebase firebase;

    /**
     * Also passes the target scroll to the adapter, for fragments it creates later. If the header
     * is shown, lists scrolled below the top jump back to row 0. If it is hidden, lists scrolled
     * less than one toolbar height select row 1, so nothing is left uncovered under the missing
     * header.
     */
    private void syncOtherFragments(boolean isHeaderShown) {
        int toolbarHeight = toolbar.getHeight();
        adapter.setScrollY(isHeaderShown ? 0 : toolbarHeight);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != viewPager.getCurrentItem()) {
                Fragment f = adapter.getItemAt(i);
                if (f != null) {
                    ObservableListView listView = (ObservableListView) f.getView().findViewById(R.id.scroll);
                    if (isHeaderShown) {
                        if (listView.getCurrentScrollY() > 0) {
                            listView.setSelection(0);
                        }
                    } else {
                        if (listView.getCurrentScrollY() < toolbarHeight) {
                            listView.setSelection(1);
                        }
                    }
                }
            }
        }
    }

    private Fragment getCurrentFragment() {
        return adapter.getItemAt(viewPager.getCurrentItem());
    }

    /**
     * Exact float comparison. While the header is partly slid, this method and isHeaderHidden both
     * return false.
     */
    final boolean isHeaderShown() {
        return ViewHelper.getTranslationY(headerView) == 0;
    }

    private boolean isHeaderHidden() {
        return ViewHelper.getTranslationY(headerView) == -toolbar.getHeight();
    }

    /**
     * Any running animation is cancelled first so a hide that is still running cannot fight the
     * show. Other tabs are synced even when the header was already at 0.
     */
    private void showHeader() {
        if (ViewHelper.getTranslationY(headerView) != 0) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0).setDuration(200).start();
        }
        syncOtherFragments(true);
    }

    private void hideHeader() {
        float currentHeaderTranslationY = ViewHelper.getTranslationY(headerView);
        int toolbarHeight = toolbar.getHeight();
        // The 200 ms slide runs only when the header is not already at the hidden offset, but the
        // sync still runs either way.
        if (currentHeaderTranslationY != -toolbarHeight) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(-toolbarHeight).setDuration(200).start();
        }
        syncOtherFragments(false);
    }

    @Override
    public void onBackPressed() {
        finish();
        Transition.exit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // appCode is passed into the API client built here.
        apiClient = new ApiClient(getApplicationContext(), appCode);
        sessionManager = new SessionManager(getApplicationContext());

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));

        headerView = findViewById(R.id.header);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.tab_height));
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_action_end);


        titleView = (RobotoTextView)toolbar.findViewById(R.id.title);
        titleView.setText(R.string.action_m);

        // Must run before the reset handler constructs a Firebase reference.
        Firebase.setAndroidContext(getApplicationContext());

//        Get User Data
        if(sessionManager.isLoggedIn()){
            HashMap<String, String> user = sessionManager.getUserDetails();
            userEmail = user.get("email");
            userName = user.get("Username");
        }

        headerView = findViewById(R.id.header);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.tab_height));


        adapter = new ActivityAdapter(getSupportFragmentManager());

        viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs);

        slidingTabLayout.setCustomTabView(R.layout.tab_view, android.R.id.text1);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.tab_selected));
        slidingTabLayout.setDistributeEvenly(true);
        // Binds the tabs to the pager before the page listener below is registered on the tab
        // layout.
        slidingTabLayout.setViewPager(viewPager);

        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs that are now off screen are lined up with whatever header state the
                // previous page left.
                syncOtherFragments(isHeaderShown());
            }
        });

        // Initial sync when the activity is created, based on the header's current translation.
        syncOtherFragments(isHeaderShown());

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Only finger drags move the header. Scroll caused by a fling or by setSelection is
        // ignored here.
        if (dragging) {
            int toolbarHeight = toolbar.getHeight();
            float currentHeaderTranslationY = ViewHelper.getTranslationY(headerView);
            // On the first event of a drag, the current scroll becomes the base unless the header
            // is already fully hidden. In that case the base stays 0, which was set on the last
            // release.
            if (firstScroll) {
                if (-toolbarHeight < currentHeaderTranslationY) {
                    scrollOffset = scrollY;
                }
            }
            // Worked example: with toolbar 56, base 100 and scrollY 130, the value is -30, so the
            // header moves up 30 px. At scrollY 200 the value -100 is clamped to -56. At scrollY
            // 90 the value 10 is clamped to 0.
            float headerTranslationY = ScrollUtils.getFloat(-(scrollY - scrollOffset), -toolbarHeight, 0);
            // Stops a snap animation from overwriting the position the finger sets.
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewHelper.setTranslationY(headerView, headerTranslationY);
        }
    }



    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Clears the base so the next drag computes it again.
        scrollOffset = 0;
        Fragment f = getCurrentFragment();
        // No fragment, view or list means nothing to measure, and the header is left wherever it
        // stopped.
        if (f == null) {
            return;
        }
        View view = f.getView();
        if (view == null) {
            return;
        }
        int toolbarHeight = toolbar.getHeight();
        final ObservableListView listView = (ObservableListView) view.findViewById(R.id.scroll);
        if (listView == null) {
            return;
        }
        int scrollY = listView.getCurrentScrollY();
        // A downward scroll state always reveals the header.
        if (scrollState == ScrollState.DOWN) {
            showHeader();
        } else if (scrollState == ScrollState.UP) {
            // An upward scroll hides the header only once the list has scrolled at least one
            // toolbar height. For example, with toolbar 56 and scrollY 40, it stays shown.
            if (toolbarHeight <= scrollY) {
                hideHeader();
            } else {
                showHeader();
            }
        } else {
            // With no direction, a header stuck partway snaps open. A header already at either end
            // just gets the other tabs synced.
            if (!isHeaderShown() && !isHeaderHidden()) {
                showHeader();
            } else {
                syncOtherFragments(isHeaderShown());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The toolbar navigation icon leaves the screen the same way the back button does.
            case android.R.id.home:
                finish();
                Transition.exit(this);
                return true;
            case R.id.action_reset:

                // Asks for confirmation first. Only the positive button writes to Firebase; the
                // negative one leaves the data alone.
                new AlertDialog.Builder(ActivityActivity.this)
                        .setTitle(R.string.reset_answer)
                        .setMessage(R.string.reset_prompt)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/" + sessionManager.getUid() +
                                        "/answer/");
                                // Writing null to the reference removes the answer node under the
                                // signed-in user's uid.
                                firebase.setValue(null);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(R.drawable.ic_llowarning)
                        .show();

                // The dialog is asynchronous, so the item counts as handled whatever the user
                // later chooses.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
