/*
 * Shows one tab of channels read from the database's channel_list node, with a news banner and the
 * signed-in user's total_love counter above the list. onCreate reads the tab position and builds
 * the three database references, so it must run before onCreateView, which reads news and the
 * counter once and hands the list, offline layout and progress bar to OfficialAdapter.
 * onActivityCreated runs after the views exist and sets the offline and progress visibility from
 * ConnectionDetector. A row click opens ListQuestionActivity with that row's text and icon,
 * scrolls are passed to the tab holder with this tab's position, and onDestroyView detaches the
 * adapter.
 */
package com.melrotec.persona.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListChannelActivity;
import com.melrotec.persona.activity.ListQuestionActivity;
import com.melrotec.persona.adapter.OfficialAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import com.melrotec.persona.widget.RobotoTextView;

public class ChannelOfficialFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {
    private ListView listView;
    private SmoothProgressBar progressBar;
    private LinearLayout offlineLayout;
    private SessionManager sessionManager;
    private Firebase totalLoveRef;
    private Firebase channelListRef;
    private Firebase newsRef;

    private RobotoTextView totalLoveView, newsView;
    /**
     * Tab index taken from the arguments; onScroll passes it on so the holder can tell which tab's
     * list moved.
     */
    private int position;
    private OfficialAdapter adapter;

    /**
     * Stores the position under the "position" key that onCreate reads back, so the fragment needs
     * these arguments to be created.
     */
    public static Fragment newInstance(int position) {
        ChannelOfficialFragment f = new ChannelOfficialFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When offline, the offline layout replaces the progress bar; when online, the bar that
        // onCreateView showed stays visible.
        if (!new ConnectionDetector(getActivity()).isConnected()) {
            offlineLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        else {
            offlineLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        position = getArguments().getInt("position");

        // The Android context is set before any Firebase reference is built below.
        Firebase.setAndroidContext(getActivity());
        sessionManager = new SessionManager(getActivity());
        channelListRef = new Firebase(ApplicationConstants.FIREBASE_URL + "channel_list/");
        // The counter lives at users/<uid>/total_love for the uid stored in the session, and
        // keepSynced keeps that node synced locally even without a listener, so the one-shot read
        // in onCreateView can come from the local copy.
        totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(sessionManager.getUid()).child("total_love");
        // News text is read from the child "news" under the news/ node.
        newsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "news/").child("news");
        totalLoveRef.keepSynced(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_channel, null);

        progressBar = (SmoothProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout = (LinearLayout) view.findViewById(R.id.offline);

        listView = (ListView) view.findViewById(R.id.list_view_channel);

        //Instantiating Counter View
        totalLoveView = (RobotoTextView) view.findViewById(R.id.title_counter);
        newsView = (RobotoTextView) view.findViewById(R.id.title_news);
        newsView.setSelected(true);
        // A single-value read fires once, so later news changes appear only when the view is built
        // again; a null value hides the banner, and any other value is shown through its toString.
        newsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    newsView.setVisibility(View.VISIBLE);
                    newsView.setText(dataSnapshot.getValue().toString());
                } else {
                    newsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(final FirebaseError firebaseError) {
            }
        });

        // Read once as well; a null counter leaves the text as the layout sets it.
        totalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    totalLoveView.setText(dataSnapshot.getValue().toString());
                }
            }

            @Override
            public void onCancelled(final FirebaseError firebaseError) {

            }
        });
        listView.setOnScrollListener(this);

        //Instantiating Adapter for List Channel
        adapter = new OfficialAdapter(channelListRef, R.layout.item_view_channel, getActivity(), listView, offlineLayout, progressBar);
        // Besides the channel_list reference, the adapter gets the list, offline layout and
        // progress bar, so it can change their state itself.
        listView.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });

        // The intent carries the row's channel id, name and description read from its TextViews,
        // and its icon as a bitmap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // A click on the placeholder row opens nothing.
                if (adapter.getItemViewType(position) != 1) {
                    // If the row lacks any of the looked-up views, the NullPointerException is
                    // caught and no activity opens.
                    try {
                        ImageView iconView = ((ImageView) view.findViewById(R.id.icon_view_channel));
                        // Building the drawing cache first gives a bitmap of the icon as drawn; a
                        // Bitmap is Parcelable, so it can go into the intent.
                        iconView.buildDrawingCache();
                        Bitmap logoChannel = iconView.getDrawingCache();
                        Intent i = new Intent(getActivity(), ListQuestionActivity.class);
                        i.putExtra("Id_Channel", ((TextView) view.findViewById(R.id.nama_channel_id)).getText().toString());
                        i.putExtra("Nama_Channel", ((TextView) view.findViewById(R.id.nama_channel)).getText().toString());
                        i.putExtra("Desc_Channel", ((TextView) view.findViewById(R.id.desc_channel)).getText().toString());
                        Log.d("isisisis", ((TextView) view.findViewById(R.id.desc_channel)).getText().toString());
                        i.putExtra("Icon_Channel", logoChannel);
                        // Class.toString yields "class " plus the fully qualified name, so a
                        // reader of "From" and "Fragment" sees that form.
                        i.putExtra("From", ListChannelActivity.class.toString());
                        i.putExtra("Fragment", ChannelOfficialFragment.class.toString());
                        startActivity(i);
                        Transition.apply(getActivity());
                    } catch (NullPointerException e) {}
                }
            }
        });
        return view;
    }

    /**
     * The adapter is detached before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        // onCreateView listens again with the next view
        adapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // scrollTabHolder comes from the base class and may be null when no holder is set, in
        // which case scrolls go nowhere.
        if (scrollTabHolder != null) {
            scrollTabHolder.onTabListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // nothing
    }
}
