package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

/**
 * View holder for displaying a sent money transfer rejection message.
 */
class ChatViewHolderMoneyRejectedSent extends ChatViewHolder {

  @BindView(R.id.chat_money_rejected_sent_textview) TextView rejectedTextView;

  ChatViewHolderMoneyRejectedSent(Context context, View itemView) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Expects a PendingMemberMessageItem; any other ChatItem throws ClassCastException.
   */
  @Override
  void bind(ChatItem item, int position) {
    PendingMemberMessageItem memberItem = (PendingMemberMessageItem) item;
    // The amount is the first format argument and the member name the second, the reverse of the
    // received variant.
    rejectedTextView.setText(context.getResources().getString(
      R.string.you_rejected_money_request_from,
      memberItem.getAmountText(),
      memberItem.getMemberName()));
  }
}
