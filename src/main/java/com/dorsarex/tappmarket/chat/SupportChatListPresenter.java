/*
 * Presenter for the support issue list. attach stores the view, subscribes to the EventBus, asks
 * the repository to sync, and loads issues on an io thread, delivering them on the main thread. An
 * EmptyResponse event triggers another issue load, and a ClearEvent shows an error on an attached
 * view. All Rx work goes into one CompositeSubscription, which detach cancels and replaces. Every
 * view call is null-guarded because detach clears the view.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.ClearEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.responses.EmptyResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SupportChatListPresenter {

    private static final String TAG = SupportChatListPresenter.class.getSimpleName();
    private SupportIssueStore issueStore;
    private EventBus eventBus;
    private SupportView view;
    private SupportRepository supportRepository;
    /**
     * The subscription is replaced rather than reused after unsubscribe, because an unsubscribed
     * CompositeSubscription cancels anything added to it later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    SupportChatListPresenter(
            SupportRepository supportRepository,
            SupportIssueStore issueStore,
            EventBus eventBus
    ) {
        this.supportRepository = supportRepository;
        this.issueStore = issueStore;
        this.eventBus = eventBus;
    }

    public void resetSubscriptions() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    public void detach() {
        // The view is cleared before cancelling, so a result that is already on its way to the
        // main thread meets the null checks and is dropped.
        setView(null);
        resetSubscriptions();
    }

    public void setView(SupportView view) {
        this.view = view;
    }

    public void attach(SupportView view) {
        // setView comes first because the event handler and IssuesSubscriber read the view field
        // when they run.
        setView(view);
        subscribeToEvents();
        loadMessages();
        loadSupportIssues();
    }


    void loadMessages() {
        // Passes a limit of 100 to the repository's sync; nothing is returned to this presenter.
        supportRepository.sync(100);
    }

    private void subscribeToEvents() {
        subscriptions.add(
                eventBus.observe()
                        .subscribe(ConsumeEventAction.create(this))
        );
    }

    void handleEvent(BaseEvent response) {
        // Events other than EmptyResponse and ClearEvent are ignored.
        if (response instanceof EmptyResponse) {
            loadSupportIssues();
        } else if (response instanceof ClearEvent) {
            if (view != null) {
                view.showError();
            }
        }
    }

    void showEmptyState() {
        // Calls showLoading on an attached view and does nothing when detached.
        if (null != view) {
            view.showLoading();
        }
    }

    List getIssues() throws Exception {
        // Reads the issues from the store on the calling thread, and any exception from the store
        // propagates to the caller.
        return issueStore.getIssues();
    }

    private void loadSupportIssues() {
        // Each call adds a new subscription, so repeated EmptyResponse events start overlapping
        // loads that all report to the same view.
        subscriptions.add(
                Observable.fromCallable(LoadAllCallable.create(this))
                        .doOnSubscribe(ResetAction.create(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new IssuesSubscriber())
        );
    }

    @SuppressWarnings("WeakerAccess")
    private final class IssuesSubscriber extends Subscriber {
        public void handleIssues(List<SupportIssue> issues) {
            if (view != null) {
                view.showIssues(issues);
            }
        }

        @Override
        public void onCompleted() {
            // no-op
        }

        /**
         * A failed load only hides the loading indicator; no issue list is shown.
         */
        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object o) {
            // Unchecked cast: the raw Subscriber receives Object, so the element type of the list
            // is assumed.
            List<SupportIssue> issues = (List) o;
            handleIssues(issues);
        }
    }
}
