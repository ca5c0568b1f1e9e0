/*
 * Loads announcements through TappMarketService and reports results to an optional
 * NotificationListView. A normal load shows loading and then the list or a network error; a silent
 * load skips the loading state, marks everything read and asks the view to reload. Every
 * subscription is collected so detachView can cancel them all.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Context;

import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NotificationListPresenter {

    private Context context;
    private TappMarketService service;
    private NotificationListView view;

    /**
     * Replaced, not reused, after cancellation: an RxJava CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything added later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public NotificationListPresenter(Context context, TappMarketService service) {
        this.context = context;
        this.service = service;
    }

    private void resetSubscriptions() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    /**
     * The view is cleared first so results that still arrive are dropped by the null checks in the
     * subscribers.
     */
    public void detachView() {
        setView(null);
        resetSubscriptions();
    }

    public void attachView(NotificationListView view) {
        setView(view);
        loadNotifications();
    }

    public void loadNotifications() {
        // doOnSubscribe runs as soon as subscribe is called, so the loading state appears before
        // any network result.
        Subscription subscription = service.loadNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingAction.create(this))
                .subscribe(new LoadSubscriber());
        subscriptions.add(subscription);
    }

    public void setView(NotificationListView view) {
        this.view = view;
    }

    public void loadNotificationsSilently() {
        Subscription subscription = service.loadNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentLoadSubscriber());
        subscriptions.add(subscription);
    }

    /* package */ void notifyLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private final class SilentLoadSubscriber extends Subscriber<List<AnnouncementNotification>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.showRetrySnackbar();
            }
        }

        /**
         * Read state is stored even when no view is attached; the view is then told to reload,
         * which for the list fragment starts a normal load.
         */
        @Override
        public void onNext(List<AnnouncementNotification> notifications) {
            // mark all notifications read
            AnnouncementReadStore.markAllRead(context, notifications);

            if (view != null) {
                view.onNotificationsUpdated();
            }
        }
    }

    private final class LoadSubscriber extends Subscriber<List<AnnouncementNotification>> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.showNetworkError();
            }
        }

        @Override
        public void onNext(List<AnnouncementNotification> notifications) {
            // Both the read-store call and the display are skipped while no view is attached.
            if (view != null) {
                AnnouncementReadStore.markViewedAndCountUnread(notifications);
                view.showNotifications(notifications);
            }
        }
    }
}
