/*
 * Maps the reloaded announcement list to the unread count used as the regional notification's
 * number, by delegating to AnnouncementReadStore.markViewedAndCountUnread. The single instance
 * holds no state, so every push shares it.
 */
package com.dorsarex.tappmarket.push;

import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.ui.notifications.AnnouncementReadStore;

import java.util.List;

import rx.functions.Func1;

final class NotificationListFunc implements Func1<List<AnnouncementNotification>, Integer> {
    private static final NotificationListFunc INSTANCE = new NotificationListFunc();

    private NotificationListFunc() {
    }

    static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(List<AnnouncementNotification> tappNotifications) {
        return AnnouncementReadStore.markViewedAndCountUnread(tappNotifications);
    }
}
