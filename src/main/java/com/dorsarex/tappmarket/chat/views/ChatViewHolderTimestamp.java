/*
 * Shows a date header row, choosing between the full label and the subtitle by adapter position.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

/**
 * View holder for displaying a timestamp.
 */
class ChatViewHolderTimestamp extends ChatViewHolder {

  @BindView(R.id.chat_message_timestamp) TextView content;

  ChatViewHolderTimestamp(Context context, View itemView) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  void bind(ChatItem item, int total) {
    DateHeaderItem info = (DateHeaderItem) item;
    String text;
    // The second bind argument is the item count here. With total 10, only the holder at adapter
    // position 9, the last row, shows getDateLabel; every other position shows getDateSubtitle.
    if (getAdapterPosition() == total - 1) {
      text = info.getDateLabel();
    } else {
      text = info.getDateSubtitle();
    }
    content.setText(text);
  }
}
