/*
 * Shows a live list of public comments from a Firebase query, each with an emoji, an author label
 * and a colour chosen by who wrote it. The constructor registers a child listener. onChildAdded
 * places each comment after its previous sibling, and onChildChanged replaces a comment in place;
 * each keeps the comments list and the key-to-comment map in step before calling
 * notifyDataSetChanged. getView inflates the given layout or reuses a row through its viewHoler
 * tag, then passes the row and holder to bindView.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.common.ApplicationConstants;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.session.SessionManager;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPublicCommentAdapter extends BaseAdapter {

  private Firebase usersRef = new Firebase(ApplicationConstants.FIREBASE_URL + "users/");
  /**
   * Comments in query order. Each one is also a value in commentsById under its Firebase key.
   */
  List<MessageObject> comments;
  Map<String, MessageObject> commentsById;
  /**
   * Key of the child most recently delivered to onChildAdded, which may not be the last comment in
   * list order.
   */
  String lastChildKey;
  private SessionManager session;
  private Context context;
  private int layoutResId; // this is the reference view
  private LayoutInflater inflater;
  private Query query;
  private Firebase ref;
  private String currentUsername;
  private String currentUid;
  private ChildEventListener childListener;

  public ChatPublicCommentAdapter(Query ref, Activity activity, int layout,
          Firebase myRef, String usernameMain, String uidMain) {

    this.ref = myRef;
    layoutResId = layout;
    query = ref;
    inflater = activity.getLayoutInflater();
    comments = new ArrayList<>();
    commentsById = new HashMap<>();
    context = activity;
    session = new SessionManager(context);

    currentUsername = usernameMain;
    currentUid = uidMain;
    // Log.d throws on a null message, and bindView calls equalsIgnoreCase on currentUid, so
    // uidMain must be non-null.
    Log.d("UidUser P", currentUid);

    listenToQuery(ref);
  }

  void bindView(View view, MessageObject message, final int position,
          viewHoler holder) {

    holder.messageText.setText(message.getMessage());
    try {
      int drawableId = 0;
      if (message.getIdEmoji() != null && !message.getIdEmoji().equals("")) {

        drawableId = context.getResources().getIdentifier(message.getIdEmoji(),
                "drawable", context.getPackageName());


      }
      // No emoji, or a name with no drawable, shows the default smiley, also on a recycled row
      holder.emojiImage.setImageResource(drawableId != 0 ? drawableId : R.drawable.ic_smiley_2);
    } catch (NullPointerException e) {
      // Any NullPointerException during the lookup falls back to the default smiley.
      holder.emojiImage.setImageResource(R.drawable.ic_smiley_2);

    }

    holder.messageText.setText(message.getMessage());

    /*
    Comments whose user uid matches the given uid are shown in blue with "Author" as name
     */
    if (currentUid.equalsIgnoreCase(message.getUidUser())) {

      // The uid test comes first, so a comment whose uid matches is labelled "Author" even when
      // its username also equals currentUsername.
      holder.authorText.setText("Author");
      holder.authorText.setTextColor(
              view.getResources().getColor(R.color.blue));
      holder.messageText.setTextColor(
              view.getResources().getColor(R.color.blue));

    } else if (message.getUsername().equalsIgnoreCase(currentUsername)) {

      // Case-insensitive username match; getUsername must be non-null for this test.
      holder.authorText.setText(message.getUsername());
      holder.authorText.setTextColor(
               view.getResources().getColor(R.color.black_font_color));
       holder.messageText.setTextColor(
               view.getResources().getColor(R.color.black_font_color));

    } else {

      holder.authorText.setText(message.getUsername());
      holder.authorText.setTextColor(
               view.getResources().getColor(R.color.grey_3));
      holder.messageText.setTextColor(
               view.getResources().getColor(R.color.grey_3));

     }

  }

  void listenToQuery(Query ref) {
    childListener = ref.addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        MessageObject message = new MessageObject();
        // A raw map is used because the fields differ in type: strings are cast individually and
        // love_count is read as a number.
        Map messageMap = (Map) snapshot.getValue();
        message.setMessage((String) messageMap.get("message"));
        message.setUsername((String) messageMap.get("username"));
        message.setIdEmoji((String) messageMap.get("idEmoji"));
        // The Firebase key is kept as the comment id, so the comment can be tied back to its node.
        message.setIdComment(snapshot.getKey());
        message.setUidUser((String) messageMap.get("uidUser"));
        Integer love = null;
        // The client returns whole numbers as Long, so the count is narrowed to int. Example: a
        // stored 12 gives 12; with no love_count field, love stays null.
        if (messageMap.get("love_count") != null) {
          love = ((Long) messageMap.get("love_count")).intValue();
        }

        message.setLove(love);
        // Overwritten on every added child.
        lastChildKey = snapshot.getKey();
        commentsById.put(snapshot.getKey(), message);
        // A null previous key means the comment is first in query order.
        if (previousChildName == null) {
          comments.add(0, message);
        } else {
          MessageObject previousMessage = commentsById.get(previousChildName);
          // Example: with [A, B] and previous key A, nextIndex is 1, giving [A, new, B]. With
          // previous key B, nextIndex equals the size 2, so the comment is appended. A key that is
          // not in the map gives -1, so the comment goes to the front.
          int previousIndex = comments.indexOf(previousMessage);
          int nextIndex = previousIndex + 1;
          if (nextIndex == comments.size()) {
            comments.add(message);
          } else {
            comments.add(nextIndex, message);
          }
        }

        notifyDataSetChanged();
      }

      @Override
      public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        String key = snapshot.getKey();
        MessageObject oldMessage = commentsById.get(key);
        MessageObject newMessage = new MessageObject();
        Map messageMap = (Map) snapshot.getValue();

        newMessage.setMessage((String) messageMap.get("message"));
        newMessage.setUsername((String) messageMap.get("username"));
        newMessage.setIdEmoji((String) messageMap.get("idEmoji"));
        newMessage.setIdComment(snapshot.getKey());
        newMessage.setUidUser((String) messageMap.get("uidUser"));

        Integer love = null;
        if (messageMap.get("love_count") != null) {
          love = ((Long) messageMap.get("love_count")).intValue();
        }
        newMessage.setLove(love);
        // Relies on the key having been added before. For an unknown key indexOf returns -1 and
        // set throws.
        int index = comments.indexOf(oldMessage);

        // Replaced at the same index, so the comment keeps its place in the list.
        comments.set(index, newMessage);
        commentsById.put(snapshot.getKey(), newMessage);
        notifyDataSetChanged();
      }

      @Override
      public void onChildRemoved(DataSnapshot snapshot) {
      }

      @Override
      public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
      }

      @Override
      public void onCancelled(FirebaseError firebaseError) {

      }
    });
  }

  /**
   * Stops listening to the query, for when the screen closes.
   */
  public void detach() {
    // Only the listener is removed; comments already loaded stay in both collections.
    query.removeEventListener(childListener);
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids shift when comments are inserted above a row.
    return position;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    viewHoler holder;

    if (view == null) {
      // Child views are looked up once per inflated row and kept in the tag, so a recycled row
      // reuses them without new lookups.
      view = inflater.inflate(layoutResId, parent, false);
      holder = new viewHoler();
      holder.messageText = (RobotoTextView) view.findViewById(R.id.message_text);
      holder.authorText = (RobotoTextView) view.findViewById(R.id.username_text);
      holder.emojiImage = (ImageView) view.findViewById(R.id.image_emoji);
      view.setTag(holder);
    } else {
      holder = (viewHoler) view.getTag();
    }

    MessageObject message = comments.get(position);
    bindView(view, message, position, holder);
    return view;
  }

  /**
   * Caches one row's message text, author label and emoji image.
   */
  static class viewHoler {
    RobotoTextView messageText;
    RobotoTextView authorText;
    ImageView emojiImage;

  }

}
