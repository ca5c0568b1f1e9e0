/*
 * Contract each chat row meets so that ChatAdapter can lay out rows and headers. The view types
 * are consecutive ints from 0 to 14, and each one needs a case in
 * ChatAdapter.createChatViewHolder, or creating its holder throws.
 */
package com.dorsarex.tappmarket.chat.views;

public interface ChatItem {
  int TEXT_SENT_VIEW_TYPE = 0;
  int TEXT_RECEIVED_VIEW_TYPE = TEXT_SENT_VIEW_TYPE + 1;
  int TIMESTAMP_VIEW_TYPE = TEXT_RECEIVED_VIEW_TYPE + 1;
  int TIMESTAMP_LEFT_VIEW_TYPE = TIMESTAMP_VIEW_TYPE + 1;
  int TIMESTAMP_RIGHT_VIEW_TYPE = TIMESTAMP_LEFT_VIEW_TYPE + 1;
  int OUTGOING_TRANSFER_REQUEST_VIEW_TYPE = TIMESTAMP_RIGHT_VIEW_TYPE + 1;
  int INCOMING_TRANSFER_REQUEST_VIEW_TYPE = OUTGOING_TRANSFER_REQUEST_VIEW_TYPE + 1;
  int SEND_MONEY_OUTGOING_VIEW_TYPE = INCOMING_TRANSFER_REQUEST_VIEW_TYPE + 1;
  int SEND_MONEY_INCOMING_VIEW_TYPE = SEND_MONEY_OUTGOING_VIEW_TYPE + 1;
  int OUTGOING_ACCEPTANCE_VIEW_TYPE = SEND_MONEY_INCOMING_VIEW_TYPE + 1;
  int INCOMING_ACCEPTANCE_VIEW_TYPE = OUTGOING_ACCEPTANCE_VIEW_TYPE + 1;
  int OUTGOING_REJECTION_VIEW_TYPE = INCOMING_ACCEPTANCE_VIEW_TYPE + 1;
  int INCOMING_REJECTION_VIEW_TYPE = OUTGOING_REJECTION_VIEW_TYPE + 1;
  int IMAGE_OUTGOING_VIEW_TYPE = INCOMING_REJECTION_VIEW_TYPE + 1;
  int IMAGE_INCOMING_VIEW_TYPE = IMAGE_OUTGOING_VIEW_TYPE + 1;

  int getViewType();

  /**
   * Selects the short or the full status header when this row is last.
   */
  boolean isSent();

  boolean hasStatus();

  /**
   * False skips both the date header and the status header for this row.
   */
  boolean showsTimestamp();

  /**
   * Milliseconds; ChatAdapter compares neighbouring values against a two-hour gap.
   */
  long getTimestamp();
}
