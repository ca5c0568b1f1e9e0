/*
 * Injection entry point whose inject fills a NotificationListFragment's injected fields.
 */
package com.dorsarex.tappmarket.ui.notifications;

public interface NotificationComponent {

  void inject(NotificationListFragment fragment);
}
