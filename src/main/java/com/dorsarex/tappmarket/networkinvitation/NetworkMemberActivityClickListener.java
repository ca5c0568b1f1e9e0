/*
 * Click listener that forwards every click, with the clicked view, to the activity's
 * onStartChatClicked; unlike the member listeners it carries no member.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class NetworkMemberActivityClickListener implements View.OnClickListener {
  private final NetworkMemberActivity activity;

  private NetworkMemberActivityClickListener(NetworkMemberActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NetworkMemberActivity activity) {
    return new NetworkMemberActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onStartChatClicked(view);
  }
}
