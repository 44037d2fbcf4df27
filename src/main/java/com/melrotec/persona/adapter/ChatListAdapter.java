/*
 * Shows a live list of chat messages from a Firebase query as speech bubbles, with the current
 * user's on the right and everyone else's on the left. The constructor registers a child listener.
 * Its callbacks keep an ordered message list and a key-to-message map in step and call
 * notifyDataSetChanged after each change. getView inflates the row_my_view layout or reuses a
 * recycled row through its ViewHolder tag. bindView then sets the text, the emoji and the full set
 * of layout params for the chosen side. detach removes the listener and then empties both
 * collections.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.melrotec.persona.R;
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListAdapter extends BaseAdapter {

  /**
   * Key of the child most recently delivered to onChildAdded. This is not necessarily the last
   * message in list order, since an added child can be inserted anywhere.
   */
  String lastChildKey;
  /**
   * Ordered by Firebase's previous-sibling keys. Every object here is also a value in
   * messagesById, and each callback updates both together.
   */
  List<MessageObject> messages;
  Map<String, MessageObject> messagesById;
  private String currentUsername;
  private ChildEventListener childListener;

  private Context context;
  private int layoutResId; // this is the reference view
  private LayoutInflater inflater;
  private Query query;

  /**
   * Nothing in this class adds entries; getSelectedCount returns its size.
   */
  private SparseBooleanArray selectedIds;

  public ChatListAdapter(Query ref, Activity activity, int layout,
          String currentUsername) {

    this.currentUsername = currentUsername;
    selectedIds = new SparseBooleanArray();
    layoutResId = layout;
    query = ref;
    inflater = activity.getLayoutInflater();
    messages = new ArrayList<>();
    messagesById = new HashMap<>();
    context = activity;
    // Registered after the collections are created, because the callbacks write into them.
    listenToQuery(ref);

  }

  /**
   * Converts density-independent pixels to physical pixels, rounded to the nearest whole pixel.
   * Example: at density 2.0, dpToPx(20) is 40 and dpToPx(40) is 80; at density 1.5, dpToPx(5) is
   * 7.5, which rounds to 8.
   */
  private int dpToPx(float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * Called only for a freshly inflated row. It looks up all six child views once, and getView then
   * keeps the holder as the view's tag.
   */
  private ViewHolder createViewHolder(View view) {
    ViewHolder holder = new ViewHolder();
    holder.messageText = (RobotoTextView) view.findViewById(R.id.message_text);
    holder.usernameText = (RobotoTextView) view.findViewById(R.id.username_text);
    holder.emojiImage = (ImageView) view.findViewById(R.id.image_emoji);

    holder.rowContainer = (LinearLayout) view.findViewById(R.id.row_container);
    holder.bubbleWrapper = (LinearLayout) view.findViewById(R.id.bubble_wrapper);
    holder.bubble = (LinearLayout) view.findViewById(R.id.bubble);

    return holder;
  }

  public void detach() {
    // The listener is removed before the collections are cleared, so no later callback refills
    // them. The list is not notified here.
    query.removeEventListener(childListener);
    // Clear out the HashMap and ArrayList
    messages.clear();
    messagesById.clear();
  }

  void listenToQuery(Query ref) {
    // Each callback reads the snapshot as a map of the string fields message, username and
    // idEmoji, so every child under the query is expected to be an object of that shape.
    childListener = ref.addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        MessageObject message = new MessageObject();
        Map<String, String> messageMap = (Map) snapshot.getValue();
        message.setMessage(messageMap.get("message"));
        message.setUsername(messageMap.get("username"));
        message.setIdEmoji(messageMap.get("idEmoji"));
        // Overwritten on every added child, so it ends up holding the key of the last one
        // delivered.
        lastChildKey = snapshot.getKey();
        messagesById.put(snapshot.getKey(), message);
        // A null previous key means the child is first in query order, so it goes to index 0.
        if (previousChildName == null) {
          messages.add(0, message);
        } else {
          MessageObject previousMessage = messagesById.get(previousChildName);
          // Example: with [A, B, C] and previous key A, nextIndex is 1, giving [A, new, B, C].
          // With previous key C, nextIndex 3 equals the size, so the message is appended. A key
          // that is not in the map gives index -1, so the message goes to the front.
          int previousIndex = messages.indexOf(previousMessage);
          int nextIndex = previousIndex + 1;
          if (nextIndex == messages.size()) {
            messages.add(message);
          } else {
            messages.add(nextIndex, message);
          }
        }

        notifyDataSetChanged();
      }

      @Override
      public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        String key = snapshot.getKey();
        MessageObject oldMessage = messagesById.get(key);
        MessageObject newMessage = new MessageObject();
        Map<String, String> messageMap = (Map) snapshot.getValue();

        newMessage.setMessage(messageMap.get("message"));
        newMessage.setUsername(messageMap.get("username"));
        newMessage.setIdEmoji(messageMap.get("idEmoji"));
        // Relies on the key having been added earlier. For an unknown key indexOf returns -1 and
        // set throws.
        int index = messages.indexOf(oldMessage);

        messages.set(index, newMessage);
        messagesById.put(snapshot.getKey(), newMessage);
        notifyDataSetChanged();
      }

      @Override
      public void onChildRemoved(DataSnapshot snapshot) {
        String key = snapshot.getKey();
        MessageObject oldMessage = messagesById.get(key);
        // remove by object; an unknown key yields null and leaves the list unchanged.
        messages.remove(oldMessage);
        messagesById.remove(key);
        notifyDataSetChanged();
      }

      @Override
      public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        String key = snapshot.getKey();
        MessageObject oldMessage = messagesById.get(key);
        MessageObject newMessage = new MessageObject();
        Map<String, String> messageMap = (Map) snapshot.getValue();
        newMessage.setMessage(messageMap.get("message"));
        newMessage.setUsername(messageMap.get("username"));
        newMessage.setIdEmoji(messageMap.get("idEmoji"));

        // The message is taken out before its new place is found, so the previous sibling's index
        // is read from the shortened list. Example: moving C to the front in [A, B, C] with a null
        // previous key gives [C, A, B].
        int index = messages.indexOf(oldMessage);
        messages.remove(index);
        messagesById.put(key, newMessage);
        if (previousChildName == null) {
          messages.add(0, newMessage);
        } else {
          MessageObject previousMessage = messagesById.get(previousChildName);
          int previousIndex = messages.indexOf(previousMessage);
          int nextIndex = previousIndex + 1;
          if (nextIndex == messages.size()) {
            messages.add(newMessage);
          } else {
            messages.add(nextIndex, newMessage);
          }
        }
        notifyDataSetChanged();
      }

      @Override
      public void onCancelled(FirebaseError firebaseError) {

      }
    });
  }

  /**
   * Sets the text and emoji, then fully positions the bubble for one side. Every layout param
   * touched in one branch is also touched in the other, because a recycled row may last have been
   * drawn for the opposite side.
   */
  void bindView(ViewHolder holder, MessageObject message, final int position,
          List<MessageObject> listItems) {

    holder.messageText.setText(message.getMessage());
    try {
      // A null or empty idEmoji shows the default smiley, so a recycled row drops its previous
      // picture. getIdentifier returns 0 for an unknown name.
      if (message.getIdEmoji() != null && !message.getIdEmoji().equals("")) {

        int drawableId;
        drawableId = context.getResources().getIdentifier(message.getIdEmoji(),
                "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable in this package has the stored name.
        holder.emojiImage.setImageResource(drawableId);

      } else {
        holder.emojiImage.setImageResource(R.drawable.ic_smiley_2);
      }
    } catch (NullPointerException e) {
      // A NullPointerException from the lookup falls back to the default smiley.
      holder.emojiImage.setImageResource(R.drawable.ic_smiley_2);

    }

    // Log.d throws on a null message, so currentUsername must be non-null here.
    Log.d("UsernameAdapter : ", currentUsername);
    // check current user
    if (message.getUsername().equalsIgnoreCase(currentUsername)) {

      // Reached when the message's username equals currentUsername ignoring case; getUsername must
      // be non-null for this test.
      holder.usernameText.setText(currentUsername);
      holder.usernameText.setTextColor(Color.GRAY);
      holder.messageText.setTextColor(Color.WHITE);

      holder.bubble.setBackgroundResource(R.drawable.yellow_bubble);

      // Own bubble: right gravity, with 20dp on the left and 40dp on the right. At density 2.0
      // that is 40px and 80px.
      LinearLayout.LayoutParams bubbleLlayerParams = (LinearLayout.LayoutParams) holder.bubble.getLayoutParams();
      bubbleLlayerParams.gravity = Gravity.RIGHT;
      bubbleLlayerParams.setMargins(dpToPx(20), 0, dpToPx(40), 0);
      holder.bubble.setLayoutParams(bubbleLlayerParams);

      RelativeLayout.LayoutParams rowContainerParams = (RelativeLayout.LayoutParams) holder.bubbleWrapper.getLayoutParams();
      // addRule with 0 clears a rule, so the top and left anchors a recycled other-side row may
      // carry are dropped before the wrapper is pinned to the right and bottom.
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
      rowContainerParams.rightMargin = dpToPx(5);
      holder.bubbleWrapper.setLayoutParams(rowContainerParams);

      RelativeLayout.LayoutParams mainContainerParams = (RelativeLayout.LayoutParams) holder.rowContainer.getLayoutParams();
      // Left alignment is cleared before right is set; a RelativeLayout child with both would be
      // stretched between the two sides.
      mainContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
      mainContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      holder.rowContainer.setLayoutParams(mainContainerParams);

      LinearLayout.LayoutParams messageRowParams = (LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
      messageRowParams.gravity = Gravity.RIGHT;
      // Padding goes on the right, toward the bubble's tail side, and the text itself stays
      // left-aligned inside the bubble.
      holder.messageText.setPadding(0, 0, dpToPx(10), 0);
      holder.messageText.setGravity(Gravity.LEFT);
      holder.messageText.setLayoutParams(messageRowParams);

      LinearLayout.LayoutParams usernameRowParams = (LinearLayout.LayoutParams) holder.usernameText.getLayoutParams();
      // The name is pushed 50dp in from the right edge, mirroring the 50dp left margin used for
      // other users.
      usernameRowParams.setMargins(0, 0, dpToPx(50), 0);
      usernameRowParams.gravity = Gravity.RIGHT;
      holder.usernameText.setLayoutParams(usernameRowParams);

    } else {

      holder.usernameText.setText(message.getUsername());
      holder.usernameText.setTextColor(Color.DKGRAY);
      holder.messageText.setTextColor(Color.DKGRAY);

      holder.bubble.setBackgroundResource(R.drawable.black_bubble);

      // Other users' bubble mirrors the own case: left gravity, with 40dp on the left and 20dp on
      // the right.
      LinearLayout.LayoutParams bubbleLlayerParams = (LinearLayout.LayoutParams) holder.bubble.getLayoutParams();
      bubbleLlayerParams.gravity = Gravity.LEFT;
      bubbleLlayerParams.setMargins(dpToPx(40), 0, dpToPx(20), 0);
      holder.bubble.setLayoutParams(bubbleLlayerParams);

      // for bubbles
      RelativeLayout.LayoutParams rowContainerParams = (RelativeLayout.LayoutParams) holder.bubbleWrapper.getLayoutParams();
      // Clears the bottom and right anchors an own-message row may have set, then pins the wrapper
      // to the top and left.
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      rowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      rowContainerParams.leftMargin = dpToPx(5);
      holder.bubbleWrapper.setLayoutParams(rowContainerParams);

      RelativeLayout.LayoutParams mainContainerParams = (RelativeLayout.LayoutParams) holder.rowContainer.getLayoutParams();
      // Right alignment is cleared so only the left edge anchors the row container.
      mainContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      mainContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      holder.rowContainer.setLayoutParams(mainContainerParams);

      LinearLayout.LayoutParams messageRowParams = (LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
      messageRowParams.gravity = Gravity.LEFT;
      // Padding moves to the left side here, opposite to the own-message branch.
      holder.messageText.setPadding(dpToPx(10), 0, 0, 0);
      holder.messageText.setGravity(Gravity.LEFT);
      holder.messageText.setLayoutParams(messageRowParams);

      LinearLayout.LayoutParams usernameRowParams = (LinearLayout.LayoutParams) holder.usernameText.getLayoutParams();
      usernameRowParams.gravity = Gravity.LEFT;
      // Mirrors the own branch: 50dp in from the left edge.
      usernameRowParams.setMargins(dpToPx(50), 0, 0, 0);
      holder.usernameText.setLayoutParams(usernameRowParams);

    }

  }

  @Override
  public int getCount() {
    return messages.size();
  }

  @Override
  public Object getItem(int position) {
    return messages.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids are not stable across inserts or removals.
    return position;
  }

  public int getSelectedCount() {
    // Counts every stored entry, including any stored with a false value.
    return selectedIds.size();
  }

  public SparseBooleanArray getSelectedIds() {
    return selectedIds;
  }

  @Override
  public View getView( final int position, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    LayoutInflater systemInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (view == null) {
      // Always inflates row_my_view, with no parent passed.
      view = systemInflater.inflate(R.layout.row_my_view, null);

      holder = createViewHolder(view);
      view.setTag(holder);

    } else {
      // A recycled row carries the holder stored in its tag by the branch above, including its
      // three layout fields.
      holder = (ViewHolder) view.getTag();

    }

    // The three text and image fields are looked up again on every call and overwrite the holder's
    // copies.
    holder.messageText = (RobotoTextView) view.findViewById(R.id.message_text);
    holder.usernameText = (RobotoTextView) view.findViewById(R.id.username_text);
    holder.emojiImage = (ImageView) view.findViewById(R.id.image_emoji);
    MessageObject message = messages.get(position);

    bindView(holder, message, position, messages);
    return view;
  }
  /**
   * Caches a row's child views. The three layouts hold the bubble and its wrappers, whose layout
   * params bindView rewrites on each bind.
   */
  static class ViewHolder {
    public RobotoTextView messageText;
    public RobotoTextView usernameText;
    public ImageView emojiImage;
    public LinearLayout rowContainer;
    public LinearLayout bubbleWrapper;
    public LinearLayout bubble;

  }
  public static class MessageView {
    protected MessageView() {
      // empty constructor
    }
  }

}
