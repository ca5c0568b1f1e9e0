/*
 * Loads a network member, a network background image and a chat thread, and forwards each result,
 * loading signal or error to an attached view. Each load adds its Rx subscription to one shared
 * CompositeSubscription, and the small action classes created with this presenter call back into
 * its show methods. detachView drops the view and unsubscribes every pending load, and each show
 * method skips its call while no view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkImageResource;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class InvitationPresenter {
  private final Context context;
  private final TappMarketService service;
  private final ChatRepository chatService;

  private InvitationCallbacks view;
  /**
   * detachView clears this rather than unsubscribing it, so it still accepts new subscriptions
   * after a detach and a later re-attach.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  InvitationPresenter(Context context, TappMarketService service, ChatRepository chatService) {
    this.context = context;
    this.service = service;
    this.chatService = chatService;
  }

  // Errors while loading the network background are ignored.
  static void ignoreBackgroundError(Throwable throwable) {}

  void attachView(InvitationCallbacks networkMembersFragment) {
    view = networkMembersFragment;
  }

  void detachView() {
    // The view is nulled first, so any result that still arrives is dropped by the null checks in
    // the show methods.
    this.view = null;
    subscriptions.clear();
  }

  /**
   * Shows the member loading state on subscribe, then delivers the member on the main thread, or
   * hands any error to ErrorForwarder.
   */
  void loadMember(long networkId, long peerUserId) {
    subscriptions.add(
        service.loadMember(networkId, peerUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(PresenterShowLoadingAction.create(this))
            .subscribe(PresenterMemberAction.create(this),
                ErrorForwarder.create(this))
    );
  }

  /**
   * Maps the loaded resource through ImageResourceMapper before switching to the main thread;
   * errors go to ErrorLogAction rather than to the view.
   */
  void loadNetworkBackground(long userId) {
    subscriptions.add(
        service.loadNetworkBackground(userId)
            .map(ImageResourceMapper.create(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StringForwarder.create(this),
                ErrorLogAction.getInstance())
    );
  }

  /**
   * Joins three path parts in this order: the resource's base URL, the density name for this
   * context, and the background image name. A null resource throws NullPointerException.
   */
  String buildBackgroundUrl(NetworkImageResource backgroundImage) {
    return MarketUrls.joinPath(backgroundImage.baseUrl,
        ImageUtils.getDensityName(context), backgroundImage.backgroundImageName);
  }

  void loadChat(long memberId) {
    subscriptions.add(
        chatService.getOrCreateChatAsync(memberId)
            .doOnSubscribe(ShowChatLoadingAction.create(this))
            .subscribe(ChatMessageForwarder.create(this), FailureForwarder.create(this))
    );
  }

  void showChatEvent(ChatThread chatThread) {
    if (view != null) {
      view.showChatMessage(chatThread);
    }
  }

  void showMember(Member member) {
    if (view != null) {
      view.showMember(member);
    }
  }

  void showNetworkBackground(String url) {
    if (view != null) {
      view.showNetworkBackground(url);
    }
  }

  void showLoading() {
    if (view != null) {
      view.showMemberLoading();
    }
  }

  void showChatLoading() {
    if (view != null) {
      view.showChatLoading();
    }
  }

  void showInvitationError(Throwable throwable) {
    if (view != null) {
      view.showError(throwable);
    }
  }

  void showBackgroundError(Throwable throwable) {
    if (view != null) {
      view.showFailure(throwable);
    }
  }
}
