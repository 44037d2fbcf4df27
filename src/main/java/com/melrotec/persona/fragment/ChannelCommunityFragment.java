/*
 * Lists the user's college and university communities through CollegeAdapter. A row whose name
 * contains "Add " opens a dialog for joining a community by its code. The code is looked up once
 * under "college_community_list/<code>". When it is found, its NamaChannel, ImageChannel and
 * IdChannel fields and the typed code are saved through DatabaseHelper, and the adapter reloads.
 * Any other row opens ListQuestionActivity. Connection status, tab position and scroll reporting
 * work as in the other channel tabs. Here onDestroyView removes only the connection listener.
 */
package com.melrotec.persona.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.melrotec.persona.ConnectionDetector;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.R;
import com.melrotec.persona.activity.ListChannelActivity;
import com.melrotec.persona.activity.ListQuestionActivity;
import com.melrotec.persona.adapter.CollegeAdapter;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.sqliteHelper.DatabaseHelper;
import com.melrotec.persona.sqliteHelper.object.CollegeObjectSql;
import com.melrotec.persona.views.ButtonFlat;
import com.melrotec.persona.views.Transition;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.Map;

public class ChannelCommunityFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    Firebase collegeRef;
    CollegeAdapter collegeAdapter;
    private SessionManager sessionManager;
    DatabaseHelper databaseHelper;
    ListView channelList;
    private int position;
    /**
     * Kept so that onDestroyView can remove this exact listener.
     */
    private ValueEventListener connectedListener;
    SmoothProgressBar progressBar;
    LinearLayout statusLayout;

    /**
     * Kept as a field so that the asynchronous lookup can read it. Each "Add" tap points it at the
     * newest dialog's input.
     */
    EditText codeInput;

    /**
     * Stores the tab position in the arguments that onCreate reads back. Without this Bundle,
     * getArguments() in onCreate would be null.
     */
    public static Fragment newInstance(int position) {
        ChannelCommunityFragment f = new ChannelCommunityFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both views exist. Offline shows the status layout and hides
        // the bar until a connection event arrives.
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
        position = getArguments().getInt("position");
        sessionManager = new SessionManager(getActivity());
        Firebase.setAndroidContext(getActivity());
        collegeRef = new Firebase(ApplicationConstants.FIREBASE_URL + "college_community_list/");
        // Used by the code dialog to save a community that was found.
        databaseHelper = new DatabaseHelper(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.channel_activity_with_header, null);
        progressBar = (SmoothProgressBar) v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        statusLayout = (LinearLayout) v.findViewById(R.id.statusLayout);
        channelList = (ListView) v.findViewById(R.id.listViewChannel);
        channelList.setOnScrollListener(this);
        // This adapter takes no Firebase reference. After a code is saved, reload() is called on
        // it.
        collegeAdapter = new CollegeAdapter(getActivity(), R.layout.channel_list_item_activity);
        channelList.setAdapter(collegeAdapter);
        collegeAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Every data change jumps to the last row. With 5 rows, the selection goes to
                // index 4.
                channelList.setSelection(collegeAdapter.getCount() - 1);
            }
        });
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ImageView v = (ImageView) view.findViewById(R.id.clubs_icon_image);
                    // The row's displayed name decides the branch and is also sent as
                    // Nama_Channel.
                    String check_name = ((TextView) view.findViewById(R.id.clubs_name)).getText().toString();
                    // The "Add ..." entry opens a dialog for entering a community code
                    if (check_name.contains("Add ")) {
                        Log.d("get code: ", "code insert chanel");
                        // A new dialog is built on each tap of the "Add" row.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialogbox_chanel);
                        TextView how_we_know = (TextView) dialog.findViewById(R.id.txt_how_we_know);
                        how_we_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_VIEW opens the web page in whatever app handles it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-site.example/community"));
                                startActivity(intent);
                            }
                        });
                        codeInput = (EditText) dialog.findViewById(R.id.edit_input_code);
                        ButtonFlat ok_dialog = (ButtonFlat) dialog.findViewById(R.id.button_ok_code);
                        ok_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String fine_code = codeInput.getText().toString();
                                // An empty code shows a prompt toast and sends no query.
                                if (!fine_code.equals("") && fine_code != null) {
                                    // Reads the node once and keeps no listener afterwards.
                                    collegeRef.child(fine_code).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {
                                            // A null value means no node exists for that code,
                                            // which leads to the "Wrong Code" toast.
                                            if (snapshot.getValue() != null) {
                                                // Unchecked cast: the node's value is taken as a map
                                                // of string fields.
                                                Map<String, String> post = (Map<String, String>) snapshot.getValue();
                                                CollegeObjectSql collegeObjectSql = new CollegeObjectSql();
                                                // A missing field makes toString() throw. The catch
                                                // below shows a toast, leaves the dialog open and
                                                // saves nothing.
                                                try {
                                                    Log.d("College Found : ", "true");
                                                    System.out.println("Author: " + post.get("IdChannel"));
                                                    collegeObjectSql.setCollege_name(post.get("NamaChannel").toString());
                                                    collegeObjectSql.setCollege_icon(post.get("ImageChannel").toString());
                                                    collegeObjectSql.setCollege_id(post.get("IdChannel").toString());
                                                    // Reads the input again when the lookup returns,
                                                    // instead of using fine_code.
                                                    collegeObjectSql.setCollege_code(codeInput.getText().toString());
                                                    // An IdChannel equal to "University" in any case,
                                                    // such as "university", is saved as a university.
                                                    // Any other id is saved as a college.
                                                    if (collegeObjectSql.getCollege_id().equalsIgnoreCase("University")) {
                                                        databaseHelper.addUniversity(collegeObjectSql);
                                                        collegeAdapter.reload();
                                                    } else {
                                                        databaseHelper.addCollege(collegeObjectSql);
                                                        collegeAdapter.reload();
                                                    }
                                                    // The dialog closes only after the save and reload
                                                    // succeed.
                                                    dialog.dismiss();

                                                } catch (NullPointerException n) {
                                                    // Shown when any of the reads or the save above
                                                    // throws a NullPointerException.
                                                    Toast.makeText(getActivity(), "Sorry The Problem Occured, Its not your fault", Toast.LENGTH_LONG).show();
                                                }

                                            } else {
                                                Log.d("College Found : ", "false");
                                                Toast.makeText(getActivity(), "Wrong Code", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(FirebaseError firebaseError) {

                                        }
                                    });

                                } else {
                                    Toast.makeText(getActivity(), "Please Insert Code ", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        ButtonFlat cancel_dialog = (ButtonFlat) dialog.findViewById(R.id.button_cancel_code);
                        cancel_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // The icon's drawing cache is sent as a bitmap, along with the id and the
                        // name read from the row.
                        v.buildDrawingCache();
                        Bitmap imageBitmap = v.getDrawingCache();
                        Intent i = new Intent(getActivity(), ListQuestionActivity.class);
                        i.putExtra("Id_Channel", ((TextView) view.findViewById(R.id.clubs_id)).getText().toString());
                        i.putExtra("Nama_Channel", check_name);
                        i.putExtra("Icon_Channel", imageBitmap);
                        i.putExtra("From", ListChannelActivity.class.toString());
                        i.putExtra("Fragment", ChannelCommunityFragment.class.toString());
                        // Here the transition is applied before startActivity. The call after this
                        // if/else then runs as well.
                        Transition.apply(getActivity());
                        startActivity(i);
                    }
                    // Runs after either branch, including when the "Add" dialog was shown.
                    Transition.apply(getActivity());

                } catch (NullPointerException n) {

                }
            }
        });

        // ".info/connected" holds the client's connection state. The listener fires with the
        // current value and on each change, and toggles the bar and status layout.
        connectedListener = collegeRef.getRoot().child(".info/connected").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                boolean connected = (Boolean) dataSnapshot.getValue();
                if (connected) {
                    // INVISIBLE keeps the bar's space in the layout.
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
        collegeRef.getRoot().child(".info/connected").removeEventListener(connectedListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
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
