/*
 * Hosts tabbed list pages in a ViewPager under a toolbar header that slides up as the current
 * page's list is dragged, then settles open or shut when the touch ends. onScrollChanged moves the
 * header with the finger, and onUpOrCancelMotionEvent settles it through showHeader or hideHeader.
 * Those two methods and page selection all call adjustOtherFragments, which scrolls the lists on
 * the other pages to match the header. Header state is read back from the header's translationY: 0
 * when shown, minus the toolbar height when hidden. The options menu can also delete the signed-in
 * user's friend_request node in Firebase.
 */
package com.melrotec.persona.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.firebase.client.Firebase;
import com.melrotec.persona.R;
import com.melrotec.persona.adapter.FriendAdapter;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.widget.BaseActivity;
import com.melrotec.persona.widget.RobotoTextView;
import com.melrotec.persona.widget.SlidingTabLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.HashMap;

public class FriendActivity extends BaseActivity implements ObservableScrollViewCallbacks{
    private View headerView;
    private Toolbar toolbar;
    /**
     * Scroll offset at which the current drag began moving the header; reset to 0 when the finger
     * lifts.
     */
    private int baseScrollY;
    private ViewPager viewPager;
    private RobotoTextView titleView;
    FriendAdapter adapter;
    /**
     * Read from the session once in onCreate and used to build the Firebase key for the settings
     * action.
     */
    private String userEmail;
    /**
     * Points at the users/ node, whose children are keyed by encoded email.
     */
    Firebase firebase;
    SessionManager sessionManager;

    /**
     * Lines up each other page with the header: a shown header scrolls that page's list to the
     * top, and a hidden one moves it to at least row 1. The current page is skipped because its
     * own scroll drives the header.
     */
    private void adjustOtherFragments(boolean isShowHeader) {
        int headerHeight = toolbar.getHeight();
        // The adapter also receives the offset, 0 or the toolbar height, besides the pages that
        // exist now.
        adapter.setScrollY(isShowHeader ? 0 : headerHeight);
        for (int i = 0; i < adapter.getCount(); i++) {
            if(i == viewPager.getCurrentItem()){
                continue;
            }
            Fragment f = adapter.getItemAt(i);
            // A page held off screen may have no view yet, or no longer
            if (f != null && f.getView() != null) {
                View view = f.getView();
                ObservableListView list = (ObservableListView) view.findViewById(R.id.scroll);
                if (isShowHeader) {
                    if (list.getCurrentScrollY() > 0){
                        list.setSelection(0);
                    }
                } else {
                    if (list.getCurrentScrollY() < headerHeight){
                        list.setSelection(1);
                    }
                }
            }
        }
    }

    private Fragment getCurrentFragment() {
        return adapter.getItemAt(viewPager.getCurrentItem());
    }

    final boolean isHeaderShown() {
        return ViewHelper.getTranslationY(headerView) == 0;
    }

    private boolean isHeaderHidden() {
        // This is an exact float match, so a header caught mid-slide counts as neither shown nor
        // hidden.
        return ViewHelper.getTranslationY(headerView) == -toolbar.getHeight();
    }
    private void showHeader() {
        // Cancel first so a running hide animation cannot keep writing translationY after this 200
        // ms slide starts.
        if (ViewHelper.getTranslationY(headerView) != 0) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0).setDuration(200).start();
        }
        adjustOtherFragments(true);
    }
    private void hideHeader() {
        float headerTranslationY = ViewHelper.getTranslationY(headerView);
        int toolbarHeight = toolbar.getHeight();
        if (headerTranslationY != -toolbarHeight) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(-toolbarHeight).setDuration(200).start();
        }
        adjustOtherFragments(false);
    }

    // Scroll Interface Methods
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Scrolls reported while the finger is not dragging leave the header where it is.
        if(!dragging){
            return;
        }
        int headerHeight = toolbar.getHeight();
        float headerTranslationY = ViewHelper.getTranslationY(headerView);
        // The drag is anchored only while the header is not fully hidden. Otherwise baseScrollY
        // stays 0, so a hidden header reappears only as scrollY nears 0.
        if (firstScroll && -headerHeight < headerTranslationY) {
            baseScrollY = scrollY;
        }
        // Example with a 56 px toolbar and baseScrollY 100: scrollY 130 gives -30. scrollY 200
        // gives -100, clamped to -56 (hidden). scrollY 80 gives 20, clamped to 0 (shown).
        float ty = ScrollUtils.getFloat(-(scrollY - baseScrollY), -headerHeight, 0);
        // Stops any settle animation so it cannot overwrite the translation set directly here.
        ViewPropertyAnimator.animate(headerView).cancel();
        ViewHelper.setTranslationY(headerView, ty);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        baseScrollY = 0;
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }

        ObservableListView list = (ObservableListView) view.findViewById(R.id.scroll);
        if(list != null) {
            int scrollY = list.getCurrentScrollY();
            // DOWN always shows the header. UP hides it only once the list has scrolled at least
            // one toolbar height, and otherwise keeps it shown.
            if (scrollState == ScrollState.DOWN) {
                showHeader();
            } else if (scrollState == ScrollState.UP) {
                int toolbarHeight = toolbar.getHeight();
                if (toolbarHeight <= scrollY) {
                    hideHeader();
                } else {
                    showHeader();
                }
            } else {
                // With no clear direction, a header left partway snaps open; a settled header just
                // resyncs the other pages.
                if (!isHeaderShown() && !isHeaderHidden()) {
                    showHeader();
                } else {
                    adjustOtherFragments(isHeaderShown());
                }
            }
        }
    }

    @Override
    public void onDownMotionEvent() {
        //It's not used for ListView
    }
    //Override Activity Class
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_friend));

        headerView = findViewById(R.id.header_2);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.tab_height));
        toolbar = (Toolbar) findViewById(R.id.toolbar_friend);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        titleView = (RobotoTextView) toolbar.findViewById(R.id.title);
        titleView.setText(R.string.friend);

        // Firebase needs the Android context before the references below are created.
        Firebase.setAndroidContext(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        firebase = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");

        HashMap<String, String> loginDetails = sessionManager.getUserDetails();
        userEmail = loginDetails.get("email");
        headerView = findViewById(R.id.header_2);
        ViewCompat.setElevation(headerView, getResources().getDimension(R.dimen.tab_height));

        adapter = new FriendAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager_2);
        viewPager.setAdapter(adapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs_2);
        slidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.tab_item));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);

        // Selecting a page realigns the pages now off screen with the current header position.
        slidingTabLayout.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //Not Used in This Case
            }
            @Override
            public void onPageSelected(int position) {
                adjustOtherFragments(isHeaderShown());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                //Not Used in This case
            }
        });
        // Initial alignment; before layout the toolbar height can still be 0.
        adjustOtherFragments(isHeaderShown());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_friend, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_condition;
        switch (item.getItemId()) {
            // The toolbar's back arrow closes the activity.
            case android.R.id.home:
                finish();
                return_condition = true;
                break;
            case R.id.action_settings:
                Toast.makeText(getApplicationContext(),"Delete Request Friend", Toast.LENGTH_LONG).show();
                // Writing null deletes the friend_request node under the user's encoded email,
                // with all its children.
                Firebase userRef = firebase.child(ApplicationConstants.encodeEmail(userEmail)).child("friend_request");
                userRef.setValue(null);
                return_condition = true;
                break;
            default:
                // Other items fall through to the base class.
                return_condition = super.onOptionsItemSelected(item);
                break;
        }
        return return_condition;
    }

}
