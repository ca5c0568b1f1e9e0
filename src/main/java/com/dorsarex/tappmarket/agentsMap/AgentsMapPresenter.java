/*
 * Drives the agents map screen. Ticks pushed through emitTick feed a chain that tells the view to
 * refresh, loads the history item for that tick from the service and hands it to the view;
 * failures are reported and retried on the next tick. attach must run before emitTick because it
 * creates the subject and rebuilds the subscription, and detach drops the view and unsubscribes.
 * View callbacks are skipped while no view is attached.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.models.map.AgentLocation;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for AgentsMap screen.
 */
class AgentsMapPresenter {

    private AgentsMapView view;

    private TappMarketService service;

    private CompositeSubscription subscriptions;

    /**
     * Keeps the latest tick, so any new subscriber, a retried chain included, gets the current
     * tick at once.
     */
    private BehaviorSubject<Long> subject;

    AgentsMapPresenter(TappMarketService service) {
        this.service = service;
    }

    void emitTick(long tickTime) {
        subject.onNext(tickTime);
    }

    public void attach(AgentsMapView view) {
        this.view = view;
        // A fresh subject on each attach means ticks sent to an earlier subject never reach the
        // new chain.
        this.subject = BehaviorSubject.create();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
        subscribeToHistory();
    }

    public void detach() {
        view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    Observable<List<AgentLocation>> fetchAgentsLocations(double neLat, double neLong, double nwLat, double nwLong, double seLat, double seLong, double swLat, double swLong) {
        return service.loadAgentsLocations(neLat, neLong, nwLat, nwLong, seLat, seLong, swLat, swLong, 100);
    }

    private void subscribeToHistory() {
        // Errors pass doOnError first, so the view hears of each failure before retryWhen
        // resubscribes; the second observeOn brings service results back to the main thread.
        subscriptions.add(subject.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PresenterTickAction.create(this))
                .flatMap(AgentHistoryLoader.create(service))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(PresenterErrorAction.create(this))
                .retryWhen(RetryErrorHandler.create(this))
                .subscribe(PresenterHistoryAction.create(this)));
    }

    Observable retryOnError(Observable observable) {
        return observable.flatMap(new Func1<Object, Observable<Long>>() {
            @Override
            public Observable<Long> call(Object error) {
                // skip(1) drops the tick that the subject replays at once, so a retry waits for a
                // newer one: if tick 1000 failed, the chain resubscribes only when tick 2000
                // arrives, and then it loads 2000.
                return subject.skip(1).take(1);
            }
        });
    }

    void onHistoryItem(AgentLocationHistoryItem historyItem) {
        if (view != null) {
            view.onHistoryLoaded(historyItem);
        }
    }

    void onTick(Long tickTime) {
        if (view != null) {
            view.onRefresh();
        }
    }

    void onError(Throwable throwable) {
        if (view != null) {
            view.onLoadFailed(throwable);
        }
    }
}
