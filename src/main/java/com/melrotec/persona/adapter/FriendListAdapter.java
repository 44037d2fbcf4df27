/*
 * Shows a friend list fed by a Firebase query, one row per friend with name, email, chat-room id
 * and a round avatar. FriendsListener turns each child's map into a FriendListObject, updates
 * friends and friendsByKey together and calls notifyDataSetChanged. getView then passes the row's
 * friend to bindView, which fills the views and hides emptyView. The constructor starts listening
 * at once, and detach stops it.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.object.FriendListObject;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Adapter over the friends delivered to the given query. Rows are read from the end of friends,
 * and each data change sorts friends by name in place.
 */
public class FriendListAdapter extends BaseAdapter {

    /**
     * Avatar drawables picked at random on each bind, so one friend's icon can change whenever the
     * row is redrawn.
     */
    private static final int[] AVATAR_ICONS = new int[] {
            R.drawable.male_profile, R.drawable.female_profile
    };

    public List<FriendListObject> friends ;
    private LayoutInflater inflater;

    private int layoutId;
    private FriendListObject tempObject;

    private String userId;


    Map<String, FriendListObject> friendsByKey;
    private ChildEventListener childListener;
    private Query query;
    private TextView emptyView;

    /**
     * Orders case-insensitively by userNameFriend; a friend with no userNameFriend makes the sort
     * throw.
     */
    public static Comparator<FriendListObject> BY_NAME_COMPARATOR = new ByNameComparator();

    public FriendListAdapter(Query aQuery, int aLayout, Activity anActivity,String userId,TextView emptyMsg) {
        this.userId = userId;
        this.emptyView = emptyMsg;
        query = aQuery;
        tempObject = new FriendListObject();
        layoutId = aLayout;
        inflater = anActivity.getLayoutInflater();
        friends = new ArrayList<FriendListObject>();
        friendsByKey = new HashMap<String , FriendListObject>();

        // Listening starts after both collections exist, because each event writes into them.
        listenForFriends(query);
    }

    /**
     * Returns a copy of bitmap cut to the oval inscribed in its bounds, a circle when the bitmap
     * is square. The oval is drawn first, and SRC_IN then keeps bitmap pixels only where the oval
     * is opaque, so the red paint supplies only alpha. The input bitmap is recycled and must not
     * be used afterwards.
     */
    private Bitmap makeCircular(Bitmap bitmap){
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        bitmap.recycle();
        return output;
    }
    /*
        * Bind a FriendListObject to a row in the list view
        */
    protected void bindView(View view, FriendListObject listObject,int i ,List<FriendListObject> friends) {
        // getView passes the whole list, so this test depends on the list size, not on the row;
        // the empty message is hidden as soon as any friend is bound.
        if(friends.size() > 0) {
            //empty view set gone
            emptyView.setVisibility(View.GONE);
            Log.d("Friend Request Object : ", listObject.getEmailFriend());

            RobotoTextView nameView = (RobotoTextView) view.findViewById(R.id.textview_name);
            ImageView imageProfil = (ImageView) view.findViewById(R.id.rounded_profile);


            TextView emailView = (TextView)view.findViewById(R.id.email);
            TextView chatRoomView = (TextView)view.findViewById(R.id.chatIdRoom);
            nameView.setText(listObject.getUserNameFriend());
            // A new Random on every call picks one of AVATAR_ICONS, which is then decoded and
            // rounded, so each bind decodes a fresh bitmap.
            imageProfil.setImageBitmap(makeCircular(BitmapFactory.decodeResource(view.getResources(), AVATAR_ICONS[new Random().nextInt(AVATAR_ICONS.length)])));
            emailView.setText(listObject.getEmailFriend());
            chatRoomView.setText(listObject.getChatIdFriend());
        }
        else
        {
            emptyView.setText(view.getResources().getString(R.string.label_friends));
        }
    }



    /**
     * Sorts friends in place before the list redraws, so every row of one layout reads the same
     * order. Positions the listener finds with indexOf follow the order left by the last sort.
     */
    @Override
    public void notifyDataSetChanged() {
        // Because every listener event ends here, the index a listener chose from
        // previousChildName gives way to name order at once.
        Collections.sort(friends, BY_NAME_COMPARATOR);
        super.notifyDataSetChanged();
    }

    /**
     * Stops listening to the query, for when the screen closes.
     */
    public void detach() {
        query.removeEventListener(childListener);
    }

    public void listenForFriends(Query aQuery ) {

        childListener = aQuery.addChildEventListener(new FriendsListener(this));

    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int i) {
        // With friends sorted as amy, Bob, carl, position 0 returns carl, so names show from Z to
        // A.
        return friends.get(friends.size() - 1 - i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it shifts as friends are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null) {
            // Recycled views are rebound; only a missing view is inflated.
            view = inflater.inflate(layoutId, viewGroup, false);

        }
        FriendListObject listObject = friends.get(getCount() - 1 - i);

        bindView(view, listObject, i, friends);
        return view;
    }

    /**
     * Raw Comparator: compare casts both arguments to FriendListObject, so any other type throws
     * ClassCastException.
     */
    private static final class ByNameComparator implements Comparator {

        public int compareUserNames(FriendListObject message1, FriendListObject message2) {


            return message1.getUserNameFriend().compareToIgnoreCase(message2.getUserNameFriend());


        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareUserNames((FriendListObject)lhs, (FriendListObject)rhs);
        }
    }

    private static class FriendsListener implements ChildEventListener {

        final FriendListAdapter adapter;

        FriendsListener(FriendListAdapter adapter)
        {
            this.adapter = adapter;

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

            FriendListObject listObject = new FriendListObject();
            // The child must be a map holding chatIdFriend, emailFriend, photoProfileFriend and
            // userNameFriend; a value that is not a map makes the cast throw, and a missing field
            // stays null.
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            listObject.setChatIdFriend((String)value.get("chatIdFriend"));
            listObject.setEmailFriend((String)value.get("emailFriend"));
            listObject.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
            listObject.setUserNameFriend((String)value.get("userNameFriend"));


            adapter.friendsByKey.put(dataSnapshot.getKey(), listObject);
            if(previousChildName == null) {
                adapter.friends.add(0, listObject);
            }
            else {

                FriendListObject previousFriend = adapter.friendsByKey.get(previousChildName);
                int previousIndex = adapter.friends.indexOf(previousFriend);
                // With friends [A, B] and previousChildName keyed to A, nextIndex is 1 and the
                // friend goes between A and B until the closing sort reorders by name.
                int nextIndex = previousIndex + 1;

                if(nextIndex == adapter.friends.size()) {
                    adapter.friends.add(listObject);
                } else {
                    adapter.friends.add(nextIndex, listObject) ;
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            FriendListObject oldObject = adapter.friendsByKey.get(key);

            FriendListObject newObject =  new FriendListObject();
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            newObject.setChatIdFriend((String)value.get("chatIdFriend"));
            newObject.setEmailFriend((String)value.get("emailFriend"));
            newObject.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
            newObject.setUserNameFriend((String)value.get("userNameFriend"));

            int index = adapter.friends.indexOf(oldObject);

            // The changed friend replaces the old object in place, so friends and friendsByKey
            // keep holding the same instance.
            adapter.friends.set(index, newObject);
            adapter.friendsByKey.put(key, newObject);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            String key = dataSnapshot.getKey();
            FriendListObject oldObject = adapter.friendsByKey.get(key);
            FriendListObject newObject = new FriendListObject();
            Map<String,Object> value = (Map<String,Object>)dataSnapshot.getValue();
            newObject.setChatIdFriend((String)value.get("chatIdFriend"));
            newObject.setEmailFriend((String)value.get("emailFriend"));
            newObject.setPhotoProfileFriend((String)value.get("photoProfileFriend"));
            newObject.setUserNameFriend((String)value.get("userNameFriend"));

            // The old friend is removed before previousChildName is located, so the preceding
            // friend's index is measured without it; the closing sort then orders by name
            // regardless.
            int index = adapter.friends.indexOf(oldObject);
            adapter.friends.remove(index);
            adapter.friendsByKey.put(key, newObject);
            if(previousChildName == null) {
                adapter.friends.add(0, newObject);
            } else {

                FriendListObject previousFriend = adapter.friendsByKey.get(previousChildName);
                int previousIndex = adapter.friends.indexOf(previousFriend);
                int nextIndex = previousIndex + 1;

                if (nextIndex == adapter.friends.size()) {
                    adapter.friends.add(newObject);
                } else {
                    adapter.friends.add(nextIndex, newObject);
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            String key = dataSnapshot.getKey();
            FriendListObject oldItem = adapter.friendsByKey.get(key);
            // Removal matches the stored object by equals, and the key is dropped afterwards.
            adapter.friends.remove(oldItem);
            adapter.friendsByKey.remove(key);
            adapter.notifyDataSetChanged();
        }
    }
}
