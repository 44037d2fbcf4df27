/*
 * Shows the trending channels from the trends_list node in a list topped by a header row. onCreate
 * needs a "position" integer in the arguments and builds the trends reference; onCreateView wires
 * the header, TrendsChannelAdapter, an observer that moves the selection to the end on each data
 * change, and row clicks that open ListQuestionActivity. A listener on the database's
 * .info/connected location toggles the progress bar and offline layout on each connection change,
 * replacing the first state set by onActivityCreated from ConnectionDetector. onDestroyView
 * removes that listener and detaches the adapter, and scrolls are forwarded to the tab holder with
 * this tab's position.
 */
package com.melrotec.persona.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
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
import com.melrotec.persona.adapter.TrendsChannelAdapter;
import com.melrotec.persona.views.ProgressBarCircularIndetermininate;

public class ChannelTrendsFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    /**
     * Root of the trends list; getRoot on it also reaches the .info/connected location.
     */
    private Firebase trendsRef;
    TrendsChannelAdapter adapter;
    ListView listView;
    ProgressBarCircularIndetermininate progressBar;
    LinearLayout offlineLayout;
    private ConnectionDetector connectionDetector;
    /**
     * Kept so onDestroyView removes the same listener instance that onCreateView added.
     */
    private ValueEventListener connectedListener;

    private int position;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so both views exist here.
        connectionDetector = new ConnectionDetector(getActivity());
        if (!connectionDetector.isConnected()) {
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

        Firebase.setAndroidContext(getActivity());
        trendsRef = new Firebase(ApplicationConstants.FIREBASE_URL + "trends_list/");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_channel, null);

        progressBar = (ProgressBarCircularIndetermininate) view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        offlineLayout = (LinearLayout) view.findViewById(R.id.offline);

        listView = (ListView) view.findViewById(R.id.list_view_channel);

        // The header is inflated against the list for its layout params without being attached,
        // and is added before setAdapter, which older Android versions require for header views.
        View header = inflater.inflate(R.layout.header_channel_trends, listView, false);
        listView.addHeaderView(header);
        listView.setOnScrollListener(this);

        // The adapter gets the list, offline layout and progress bar along with the trends
        // reference.
        adapter = new TrendsChannelAdapter(trendsRef, R.layout.item_view_channel, getActivity(), listView, offlineLayout, progressBar);
        listView.setAdapter(adapter);

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Runs on every adapter data change and moves the selection toward the end of the
                // list.
                // The header takes position 0, so the last row is at the adapter's count.
                listView.setSelection(adapter.getCount());
            }
        });

        // The handler reads ids from the clicked view, not the position, so the header's offset of
        // one does not matter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // A row missing any looked-up view throws a NullPointerException that is caught,
                // and nothing opens.
                try {
                    ImageView iconView = ((ImageView)view.findViewById(R.id.icon_view_channel));
                    iconView.buildDrawingCache();
                    Bitmap logoChannel = iconView.getDrawingCache();
                    Intent i = new Intent(getActivity(), ListQuestionActivity.class);
                    i.putExtra("Id_Channel", ((TextView)view.findViewById(R.id.nama_channel_id)).getText().toString());
                    i.putExtra("Nama_Channel", ((TextView)view.findViewById(R.id.nama_channel)).getText().toString());
                    // Unlike the official tab, no description is passed and no transition follows.
                    i.putExtra("Icon_Channel", logoChannel);
                    i.putExtra("From", ListChannelActivity.class.toString());
                    startActivity(i);
                } catch (NullPointerException e) { }
            }
        });

        // Firebase reports the client's connection state at .info/connected, sending the current
        // value on registration and again on each change.
        connectedListener = trendsRef.getRoot().child(".info/connected").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                boolean connected = (Boolean) dataSnapshot.getValue();
                if (connected) {
                    // INVISIBLE keeps the bar's space while connected; offline, both the bar and
                    // the offline layout show.
                    progressBar.setVisibility(View.INVISIBLE);
                    offlineLayout.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    offlineLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(final FirebaseError error) {
            }
        });

        return view;
    }

    /**
     * The connection listener is removed from the same .info/connected path it was added to.
     */
    @Override
    public void onDestroyView() {
        // onCreateView listens again with the next view
        trendsRef.getRoot().child(".info/connected").removeEventListener(connectedListener);
        adapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollTabHolder != null)
            scrollTabHolder.onTabListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // nothing
    }

}
