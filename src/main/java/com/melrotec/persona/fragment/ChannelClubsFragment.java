/*
 * Shows the community channels stored under "community_list/" in a list that CommunityAdapter
 * fills, inside a tab that reports its scrolling to scrollTabHolder. onCreate reads the tab
 * position and builds the Firebase reference. onCreateView wires the adapter, the row clicks and a
 * listener on ".info/connected" that switches the progress bar and the offline status layout.
 * onActivityCreated runs after that and sets the first state from ConnectionDetector. A tapped row
 * opens ListQuestionActivity with that row's text and icon. onDestroyView removes the connection
 * listener and detaches the adapter, so each new view registers its own.
 */
package com.melrotec.persona.fragment;

import android.database.DataSetObserver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.melrotec.persona.adapter.CommunityAdapter;
import com.melrotec.persona.views.Transition;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ChannelClubsFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener{

    private Firebase communityRef;
    private CommunityAdapter communityAdapter;
    private ListView channelList;
    SmoothProgressBar progressBar;
    LinearLayout statusLayout;
    /**
     * Tab index from the "position" argument, passed back with every scroll event so the holder
     * can tell which tab scrolled.
     */
    private int position;
    /**
     * Kept so that onDestroyView can remove this exact listener.
     */
    private ValueEventListener connectedListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so both views exist here. When offline, the status layout shows
        // and the bar hides; later connection events can override this.
        if (!new ConnectionDetector(getActivity()).isConnected()) {
            statusLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            statusLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without an arguments Bundle gets null from getArguments(), and this
        // line throws.
        position = getArguments().getInt("position");
        // Firebase needs the Android context set before any reference is built.
        Firebase.setAndroidContext(getActivity());
        communityRef = new Firebase(ApplicationConstants.FIREBASE_URL + "community_list/");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.channel_with_header_activity, null);

        progressBar = (SmoothProgressBar) v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        statusLayout = (LinearLayout) v.findViewById(R.id.statusLayout);
        channelList = (ListView) v.findViewById(R.id.listViewChannel);
        channelList.setOnScrollListener(this);
        // The adapter receives the same status and progress views that this fragment toggles.
        communityAdapter = new CommunityAdapter(communityRef,R.layout.channel_list_item_activity, getActivity(), channelList, statusLayout, progressBar);
        channelList.setAdapter(communityAdapter);
        // The observer adds nothing beyond the base onChanged.
        communityAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A NullPointerException anywhere in this block is swallowed, so the tap opens
                // nothing. For example, a row without one of these views throws one.
                try {

                    // The icon's drawing cache becomes the bitmap extra, so the next screen gets
                    // the image exactly as drawn in the row.
                    ImageView v = (ImageView) view.findViewById(R.id.clubs_icon_image);
                    v.buildDrawingCache();
                    Bitmap imageBitmap = v.getDrawingCache();
                    Intent i = new Intent(getActivity(), ListQuestionActivity.class);
                    // The id, name and description are read from the row's TextViews, not from the
                    // adapter's data.
                    i.putExtra("Id_Channel", ((TextView) view.findViewById(R.id.clubs_id)).getText().toString());
                    i.putExtra("Nama_Channel", ((TextView) view.findViewById(R.id.clubs_name)).getText().toString());
                    i.putExtra("Desc_Channel", ((TextView) view.findViewById(R.id.clubs_desc)).getText().toString());
                    i.putExtra("Icon_Channel",imageBitmap);
                    // Class.toString() adds a "class " prefix, e.g. "class
                    // com.melrotec.persona.fragment.ChannelClubsFragment".
                    i.putExtra("From", ListChannelActivity.class.toString());
                    i.putExtra("Fragment", ChannelClubsFragment.class.toString());
                    startActivity(i);
                    // Called after startActivity, so it applies to the transition just started.
                    Transition.apply(getActivity());
                }
                catch (NullPointerException e){

                }
            }
        });

        // ".info/connected" at the database root holds a boolean for the client's connection
        // state. The listener fires with the current value and again on each change.
        connectedListener = communityRef.getRoot().child(".info/connected").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                boolean connected = (Boolean) dataSnapshot.getValue();
                if (connected) {
                    // INVISIBLE keeps the bar's space in the layout, while the offline case below
                    // shows it again.
                    progressBar.setVisibility(View.INVISIBLE);
                    statusLayout.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });


        return v;
    }

    @Override
    public void onDestroyView() {
        // onCreateView listens again with the next view
        communityRef.getRoot().child(".info/connected").removeEventListener(connectedListener);
        communityAdapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The holder may not be set yet, so scroll events are dropped until it is.
        if (scrollTabHolder != null)
            scrollTabHolder.onTabListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
