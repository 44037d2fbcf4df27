/*
 * Shows the official channels from "community_list/" through OfficialAdapter, under a header with
 * the current user's total love count and a news line. onCreate builds three references. One is
 * the channel list. One is users/<uid>/total_love for the session's user, kept synced. One is
 * news/news. onCreateView reads the love count and the news once each to fill the header, then
 * binds the adapter and the click handlers. Tapping the love count opens LoveActivity. Tapping any
 * row except the placeholder opens ListExpertActivity. This tab has no connection listener: its
 * first status comes from ConnectionDetector in onActivityCreated. onDestroyView detaches the
 * adapter.
 */
package com.melrotec.persona.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.melrotec.persona.activity.ListExpertActivity;
import com.melrotec.persona.activity.LoveActivity;
import com.melrotec.persona.adapter.OfficialAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.views.Transition;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import com.melrotec.persona.widget.RobotoTextView;

public class ChannelExpertFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    private Firebase communityRef;
    private Firebase totalLoveRef;
    /**
     * Supplies the uid that picks this user's total_love node.
     */
    private SessionManager sessionManager;
    private Firebase newsRef;

    RobotoTextView totalLoveView;
    RobotoTextView newsView;
    private ListView channelList;
    private int position;
    private OfficialAdapter communityAdapter;
    private SmoothProgressBar progressBar;
    private LinearLayout statusLayout;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both views exist. Offline shows the status layout and hides
        // the bar.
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
        Firebase.setAndroidContext(getActivity());
        sessionManager = new SessionManager(getActivity());
        communityRef = new Firebase(ApplicationConstants.FIREBASE_URL + "community_list/");
        // The path is users/<uid>/total_love, so a uid must be available from the session before
        // this fragment is created.
        totalLoveRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/").child(sessionManager.getUid()).child("total_love");
        newsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "news/").child("news");
        // keepSynced keeps a local copy of this path up to date, so the one-shot read in
        // onCreateView can be answered from that copy.
        totalLoveRef.keepSynced(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.channel_with_header_activity, null);
        progressBar = (SmoothProgressBar) v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        statusLayout = (LinearLayout) v.findViewById(R.id.statusLayout);
        channelList = (ListView) v.findViewById(R.id.listViewChannel);
        totalLoveView = (RobotoTextView) v.findViewById(R.id.txtTotalLoveSender);
        newsView = (RobotoTextView) v.findViewById(R.id.txtNews);
        // A TextView runs a marquee only while selected, if its layout sets one.
        newsView.setSelected(true);
        totalLoveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoveActivity.class);
                startActivity(intent);
                Transition.apply(getActivity());
            }
        });
        // Read once for each view that is created, so later changes show only when the view is
        // built again. A null value leaves the layout's default text.
        totalLoveRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    totalLoveView.setText(dataSnapshot.getValue().toString());
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        // No news node hides the line, and any value is shown as its string form.
        newsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    newsView.setVisibility(View.VISIBLE);
                    newsView.setText(dataSnapshot.getValue().toString());
                } else {
                    newsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


        // Scroll events go to onScroll, which forwards them to the tab holder.
        channelList.setOnScrollListener(this);
        // The adapter is kept in a field, so onDestroyView can detach it. It gets the same status
        // and progress views that this fragment toggles.
        communityAdapter = new OfficialAdapter(communityRef, R.layout.channel_list_item_activity, getActivity(), channelList, statusLayout, progressBar);
        channelList.setAdapter(communityAdapter);
        communityAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row opens nothing.
                if (communityAdapter.getItemViewType(position) != 1) {
                    try {
                        // These ids belong to the expert row layout, unlike the clubs_ ids that
                        // the other channel tabs use.
                        ImageView v = (ImageView) view.findViewById(R.id.icon_view_channel);
                        v.buildDrawingCache();
                        Bitmap imageBitmap = v.getDrawingCache();
                        Intent i = new Intent(getActivity(), ListExpertActivity.class);
                        i.putExtra("Id_Channel", ((TextView) view.findViewById(R.id.nama_channel_id)).getText().toString());
                        i.putExtra("Nama_Channel", ((TextView) view.findViewById(R.id.nama_channel)).getText().toString());
                        i.putExtra("Desc_Channel", ((TextView) view.findViewById(R.id.desc_channel)).getText().toString());
                        Log.d("isisisis", ((TextView) view.findViewById(R.id.desc_channel)).getText().toString());
                        i.putExtra("Icon_Channel", imageBitmap);
                        // From is ListExpertActivity here, while the other channel tabs send
                        // ListChannelActivity.
                        i.putExtra("From", ListExpertActivity.class.toString());
                        i.putExtra("Fragment", ChannelExpertFragment.class.toString());
                        startActivity(i);
                        Transition.apply(getActivity());
                    } catch (NullPointerException e) {

                    }
                }
            }
        });


        return v;
    }


    @Override
    public void onDestroyView() {
        // onCreateView listens again with the next view
        communityAdapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events are dropped until a holder is set.
        if (scrollTabHolder != null)
            scrollTabHolder.onTabListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
