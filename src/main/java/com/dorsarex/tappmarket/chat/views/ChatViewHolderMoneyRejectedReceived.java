package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

/**
 * View holder for displaying a received money transfer rejection message.
 */
class ChatViewHolderMoneyRejectedReceived extends ChatViewHolder {

  @BindView(R.id.chat_money_rejected_received_textview) TextView rejectedTextView;

  ChatViewHolderMoneyRejectedReceived(Context context, View itemView) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Expects a MemberMessageItem; any other ChatItem throws ClassCastException.
   */
  @Override
  void bind(ChatItem item, int position) {
    MemberMessageItem memberItem = (MemberMessageItem) item;
    // The member name is the first format argument and the amount the second, so the string
    // resource must take them in that order.
    rejectedTextView.setText(context.getResources().getString(
      R.string.someone_rejected_your_money_request,
      memberItem.getMemberName(),
      memberItem.getAmountText()));
  }
}
