/*
 * Error handler for the regional notification's zipped count-and-bitmap load. One instance is made
 * per push and carries its title, text and id, so the service can still show that notification
 * text-only and log the failure.
 */
package com.dorsarex.tappmarket.push;

import rx.functions.Action1;

final class NotificationErrorAction implements Action1<Throwable> {
    private final GcmPushListenerService service;
    private final String title;
    private final String text;
    private final String id;

    private NotificationErrorAction(GcmPushListenerService service, String title, String text, String id) {
        this.service = service;
        this.title = title;
        this.text = text;
        this.id = id;
    }

    static Action1 create(GcmPushListenerService service, String title, String text, String id) {
        return new NotificationErrorAction(service, title, text, id);
    }

    @Override
    public void call(Throwable throwable) {
        service.onNotificationImageError(title, text, id, throwable);
    }
}
