/*
 * Callbacks the presenter uses to drive the list screen: show data, loading, a network error, a
 * retry snackbar, or a request to reload.
 */
package com.dorsarex.tappmarket.ui.notifications;

import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;

import java.util.List;

public interface NotificationListView {

    void showNotifications(List<AnnouncementNotification> notifications);

    void showLoading();

    void showNetworkError();

    void onNotificationsUpdated();

    void showRetrySnackbar();
}
