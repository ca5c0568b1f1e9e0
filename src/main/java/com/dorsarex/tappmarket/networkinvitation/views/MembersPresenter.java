/*
 * Drives the member search screen: it starts RxJava requests for a chat thread or a page of
 * network members, delivers their results on the Android main thread, and forwards each outcome to
 * the attached SearchView. All requests share one CompositeSubscription, so reset cancels every
 * request in flight. Every callback checks for a view first, so results that arrive before
 * attachView or after reset are dropped.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class MembersPresenter {
    /**
     * Replaced in reset, because an RxJava CompositeSubscription that has been unsubscribed also
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private TappMarketService service;
    private ChatRepository chatService;

    private SearchView view;

    MembersPresenter(TappMarketService service, ChatRepository chatService) {
        this.service = service;
        this.chatService = chatService;
    }

    // Errors from loadMembers are ignored.
    static void ignoreError(Throwable error) {
    }

    /**
     * Clears the view before unsubscribing, then installs a fresh container so that later load
     * calls still run.
     */
    void reset() {
        view = null;
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    void attachView(SearchView view){
        this.view = view;
    }

    /**
     * Progress shows as the request is subscribed; on success the thread's key opens the chat.
     */
    void loadNetworkById(long networkId){
        subscriptions.add(
            chatService.getOrCreateChatAsync(networkId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStartAction.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatMessageAction.create(this), LoadErrorAction.create(this))
        );
    }

    /**
     * Results reach view.showMembers through onMembersLoaded, and errors reach view.renderError
     * through onError.
     */
    void loadMembersPage(long networkId, int page, int size, String query) {
        subscriptions.add(
                service.loadNetworkMembers(networkId, page, size, query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PresenterMembersAction.create(this), PresenterErrorAction.create(this))
        );
    }

    /**
     * Requests a size of 0; results reach view.renderMembers through showMembers, and errors go to
     * ThrowableLogAction, which discards them.
     */
    void loadMembers(long networkId, int page, String query) {
        subscriptions.add(
                service.loadNetworkMembers(networkId, page, 0, query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MembersSuccessAction.create(this), ThrowableLogAction.getInstance())
        );
    }

    void showMembers(LoadMembersResult result) {
        if (view != null) view.renderMembers(result);
    }

    void onError(Throwable error) {
        if (view != null) view.renderError(error);
    }

    void showChatProgress() {
        if (view != null) view.showChatProgress();
    }

    void showError(Throwable error) {
        if (view != null) view.showError(error);
    }

    void onMembersLoaded(LoadMembersResult result) {
        if (view != null) view.showMembers(result);
    }

    void onChatMessage(ChatThread result) {
        if (view != null) view.openChat(result.key);
    }
}
