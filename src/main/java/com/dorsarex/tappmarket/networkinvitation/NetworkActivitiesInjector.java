package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity;

/**
 * Interface used to inject activities with models or utilities.
 * Add injection method for your controllers or activities.
 */
public interface NetworkActivitiesInjector {
  /**
   * There is one overload per activity type, and the compile-time argument type picks which
   * injection runs.
   */
  void inject(NetworkActivity networkActivity);
  void inject(NetworkMembersActivity membersActivity);
  void inject(NetworkSearchActivity activity);
}
