/*
 * Shows a live, ordered list of group chat messages from a Firebase query in a ListView. The
 * constructor stores its inputs and then registers a child listener. Each listener callback edits
 * the messages list and the key-to-message map together and then calls notifyDataSetChanged.
 * getView inflates a row or reuses a recycled one and hands it to bindView, which sets the text
 * and emoji image, and colours the current user's messages differently from everyone else's.
 * detach removes the listener and keeps what is already loaded.
 */
package com.melrotec.persona.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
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
import com.melrotec.persona.object.MessageObject;
import com.melrotec.persona.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatGroupListAdapter extends BaseAdapter {

  /**
   * Holds only the holder of the row bound most recently; bindView rebuilds it with findViewById
   * on every call and never stores it on the view.
   */
  private ChatGroupListAdapter.MessageView messageView;
  /**
   * Messages in query order. Every object here is also a value in messagesById under its Firebase
   * key, and each callback updates both collections before notifying the list.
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
   * Nothing in this class adds entries; getSelectedCount reports how many it holds.
   */
  private SparseBooleanArray selectedIds;

  public ChatGroupListAdapter(Query ref, Activity activity, int layout,
          String currentUsername) {
    this.currentUsername = currentUsername;
    selectedIds = new SparseBooleanArray();
    layoutResId = layout;
    query = ref;
    inflater = activity.getLayoutInflater();
    messages = new ArrayList<>();
    messagesById = new HashMap<>();
    context = activity;

    // Registered last, so the collections the callbacks write into already exist.
    listenToQuery(ref);
  }

  private ChatGroupListAdapter.MessageView createMessageView(View view) {
    ChatGroupListAdapter.MessageView holder = new ChatGroupListAdapter.MessageView();
    holder.messageText = (RobotoTextView) view.findViewById(R.id.group_message_text);
    holder.usernameText = (RobotoTextView) view.findViewById(R.id.group_username_text);
    return holder;
  }

  void bindView(View view, MessageObject message, final int position,
          List<MessageObject> listItems) {
    messageView = createMessageView(view);
    messageView.messageText.setText(message.getMessage());
    ImageView emojiImage = (ImageView) view.findViewById(R.id.group_image_emoji);
    try {
      // With a null or empty idEmoji the default smiley is shown, so a recycled row drops the
      // previous row's picture.
      if (message.getIdEmoji() != null && !message.getIdEmoji().equals("")) {
        int drawableId;
        // getIdentifier looks the stored name up among this app's drawables and returns 0 when
        // none has that name.
        drawableId = context.getResources().getIdentifier(message.getIdEmoji(),
                "drawable", context.getPackageName());

        emojiImage.setImageResource(drawableId);

      } else {
        emojiImage.setImageResource(R.drawable.ic_smiley_2);
      }} catch (NullPointerException e) {
      // Any NullPointerException raised inside the lookup also falls back to the default smiley.
      emojiImage.setImageResource(R.drawable.ic_smiley_2);

    }

    // Exact, case-sensitive match, so currentUsername must be non-null. Both branches set the name
    // and both text colours, so a recycled row never keeps the other branch's colour.
    if (currentUsername.equals(message.getUsername())) {
      messageView.usernameText.setText(currentUsername);
      ((RobotoTextView) view.findViewById(R.id.group_username_text)).setTextColor(
              view.getResources().getColor(R.color.black_font_color));
      ((RobotoTextView) view.findViewById(R.id.group_message_text)).setTextColor(
              view.getResources().getColor(R.color.black_font_color));
    } else {
      messageView.usernameText.setText(message.getUsername());
      ((RobotoTextView) view.findViewById(R.id.group_username_text)).setTextColor(
              view.getResources().getColor(R.color.grey_3));
      ((RobotoTextView) view.findViewById(R.id.group_message_text)).setTextColor(
              view.getResources().getColor(R.color.grey_3));
    }
  }

  /**
   * Each callback reads the snapshot value as a map with the string fields message, username and
   * idEmoji, so every child under the query is expected to be an object of that shape.
   */
  void listenToQuery(Query ref) {
    childListener = ref.addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        MessageObject message = new MessageObject();
        Map<String, String> messageMap = (Map) snapshot.getValue();
        message.setMessage(messageMap.get("message"));
        message.setUsername(messageMap.get("username"));
        message.setIdEmoji(messageMap.get("idEmoji"));

        // Mapped before placement so this key can be found when a later child names it as its
        // previous sibling.
        messagesById.put(snapshot.getKey(), message);
        // Firebase passes a null previous key when the child comes first in query order, so it
        // goes to the front.
        if (previousChildName == null) {
          messages.add(0, message);
        } else {
          MessageObject previousMessage = messagesById.get(previousChildName);
          // Example: with [A, B, C] and previous key B, previousIndex is 1 and nextIndex is 2,
          // giving [A, B, new, C]. With previous key C, nextIndex 3 equals the size, so the
          // message is appended. A key that is not in the map gives index -1, so the message lands
          // at the front.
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
        // Relies on this key having been added earlier. Otherwise indexOf returns -1 and set
        // throws.
        MessageObject oldMessage = messagesById.get(key);
        MessageObject newMessage = new MessageObject();
        Map<String, String> messageMap = (Map) snapshot.getValue();

        newMessage.setMessage(messageMap.get("message"));
        newMessage.setUsername(messageMap.get("username"));
        newMessage.setIdEmoji(messageMap.get("idEmoji"));
        int index = messages.indexOf(oldMessage);

        // Replaced at the same index, so the row keeps its place. The map entry is then pointed at
        // the new object so later lookups find it.
        messages.set(index, newMessage);
        messagesById.put(snapshot.getKey(), newMessage);
        notifyDataSetChanged();
      }

      @Override
      public void onChildRemoved(DataSnapshot snapshot) {
        String key = snapshot.getKey();
        MessageObject oldMessage = messagesById.get(key);
        // For a key that is not in the map, get returns null and nothing is removed from the list.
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

        // The old entry is removed before the previous sibling is looked up, so the insert index
        // is computed on the shortened list. Example: moving A after C in [A, B, C] first leaves
        // [B, C], then C's index 1 gives nextIndex 2, equal to the size, so the result is [B, C,
        // A].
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

  @Override
  public int getCount() {
    return messages.size();
  }

  @Override
  public Object getItem(int i) {
    return messages.get(i);

  }

  @Override
  public long getItemId(int i) {
    // The row position doubles as the id, so a row's id shifts when messages are inserted or
    // removed above it.
    return i;
  }

  /**
   * Stops listening to the query, for when the screen closes.
   */
  public void detach() {
    // Only the listener is removed; messages already loaded stay in both collections and are still
    // served to the list.
    query.removeEventListener(childListener);
  }

  public int getSelectedCount() {
    return selectedIds.size();
  }

  public SparseBooleanArray getSelectedIds() {
    return selectedIds;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {

    if (view == null) {
      // Inflated against the parent without attaching, so the row gets its XML layout params. A
      // non-null view is reused as is and fully rebound by bindView.
      view = inflater.inflate(layoutResId, viewGroup, false);

    }

    MessageObject message = messages.get(position);

    bindView(view, message, position, messages);
    return view;
  }

  public static class MessageView {

    TextView usernameText;
    RobotoTextView messageText;

    protected MessageView() {
      // empty constructor
    }
  }
}
