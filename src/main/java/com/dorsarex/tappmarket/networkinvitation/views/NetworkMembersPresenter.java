/*
 * Runs two RxJava requests for the network-members screen: a chat thread for one member and a page
 * of network members. Their start, result and error events become calls on an optional
 * NetworkMembersView. Every subscription goes into one CompositeSubscription, so reset can cancel
 * all in-flight work at once. Each callback checks the listener for null, so events that arrive
 * before setListener or after reset are dropped.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NetworkMembersPresenter {
  private NetworkMembersView listener;
  private ChatRepository chatRepository;
  private TappMarketService service;
  private CompositeSubscription subscriptions = new CompositeSubscription();

  NetworkMembersPresenter(TappMarketService service, ChatRepository chatRepository) {
    this.service = service;
    this.chatRepository = chatRepository;
  }

  public void reset() {
    this.listener = null;
    if (subscriptions != null && !subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
    }
    // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so later
    // loads need a fresh one in order to run.
    subscriptions = new CompositeSubscription();
  }

  void loadMemberDetails(long memberId) {
    // Results are delivered on the main thread, whatever thread the repository emits on.
    subscriptions.add(chatRepository.getOrCreateChatAsync(memberId)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(DetailsRequestedAction.create(this))
        .subscribe(NetworkMembersChatMessageAction.create(this), ViewModelErrorAction.create(this)));
  }

  /**
   * Only observeOn is set, so the request subscribes on the calling thread and onMembersRequested
   * runs there too. Results and errors arrive on the main thread.
   */
  void loadNetworkMembers(long networkId, int numberOfEntries, int offset) {
    subscriptions.add(service.loadNetworkMembers(networkId, numberOfEntries, offset, "")
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(MembersRequestedAction.create(this))
        .subscribe(NetworkMembersLoadedAction.create(this), MembersErrorAction.create(this)));
  }

  /**
   * chatThread.key is read only when a listener is set.
   */
  void onChatMessage(ChatThread chatThread) {
    if (listener != null) {
      listener.openChat(chatThread.key);
    }
  }

  void onMembersLoaded(LoadMembersResult loadMembersResult) {
    if (listener != null) {
      listener.showMembers(loadMembersResult);
    }
  }

  public void setListener(NetworkMembersView listener) {
    this.listener = listener;
  }

  void onDetailsError(Throwable throwable) {
    if (listener != null) {
      listener.showError(throwable);
    }
  }

  void onDetailsRequested() {
    if (listener != null) {
      listener.showProgress();
    }
  }

  void onMembersError(Throwable throwable) {
    if (listener != null) {
      listener.showLoadError(throwable);
    }
  }

  void onMembersRequested() {
    if (listener != null) {
      listener.showMembersLoading();
    }
  }
}
