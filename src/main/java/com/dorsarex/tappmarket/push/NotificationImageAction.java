/*
 * Success handler for the regional notification's zip of unread count and bitmap. One instance is
 * made per push and holds its title, text and notification id. It passes them with the zipped
 * NotificationImage to the service, which shows the notification with the picture and count.
 */
package com.dorsarex.tappmarket.push;

import rx.functions.Action1;

final class NotificationImageAction implements Action1<GcmPushListenerService.NotificationImage> {
    private final GcmPushListenerService service;
    private final String title;
    private final String text;
    private final String id;

    private NotificationImageAction(GcmPushListenerService service, String title, String text, String id) {
        this.service = service;
        this.title = title;
        this.text = text;
        this.id = id;
    }

    static Action1 create(GcmPushListenerService service, String title, String text, String id) {
        return new NotificationImageAction(service, title, text, id);
    }

    @Override
    public void call(GcmPushListenerService.NotificationImage notificationImage) {
        service.onNotificationImageLoaded(title, text, id, notificationImage);
    }
}
