/*
 * Drives the network money transfer screen: it loads the chosen member together with the current
 * user and balance, and it sends, requests or accepts transfers through the service. Each Rx
 * subscription reports back through small Action classes into on* callbacks. These record a
 * viewState code for transfer progress and a resultState code for the member load, then update the
 * view if one is attached. attachView replays both codes, so a view recreated while a call was in
 * flight sees the latest outcome. All calls share one CompositeSubscription, which
 * clearSubscriptions ends.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.models.ChatMessage;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkMoneyTransferBody;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceNetworkTuple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

class NetworkTransferPresenter {
  TappMarketService service;

  /**
   * Holds every running call; detachView leaves them running, so their results still land in the
   * state fields.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * The last loaded tuple, read by attachView and by the tracking helpers, which skip analytics
   * while it is still null.
   */
  private UserBalanceMemberTuple<User, Balance, Member, Boolean> userBalanceMember;

  private UserRepository userProvider;

  private AnalyticsTracker analytics;

  // Last transfer and load states, replayed onto the view in attachView (0 = nothing to replay)
  private int viewState;
  /**
   * resultState codes: 1 showMemberLoading, 2 showMember, 3 showLoadError.
   */
  private int resultState;

  private TransferView view;
  /**
   * loadError belongs to the member load; lastError is shared by send, accept and request
   * failures, so the latest one wins.
   */
  private Throwable loadError, lastError;

  NetworkTransferPresenter(TappMarketService service, UserRepository userProvider, AnalyticsTracker analytics) {
    this.service = service;
    this.userProvider = userProvider;
    this.analytics = analytics;

    viewState = 0;
    resultState = 0;
  }

  /**
   * Takes the network id from the loaded user's owned network, or 0 if the user owns none; nothing
   * is tracked before member data arrives.
   */
  private void trackTransferSent(long memberId, String moneyAmount) {
    long networkId = 0;
    if (userBalanceMember != null) {
      User user = userBalanceMember.first();
      networkId = user.ownedNetwork == null ? 0 : user.ownedNetwork.networkId;

      analytics.pushNetworkBalanceTransfer(networkId, userBalanceMember.first().userId, memberId, moneyAmount);
    }
  }

  /**
   * Uses the same network id rule as trackTransferSent, but pushes the request event.
   */
  private void trackTransferRequested(long memberId, String moneyAmount) {
    long networkId = 0;
    if (userBalanceMember != null) {
      User user = userBalanceMember.first();
      networkId = user.ownedNetwork == null ? 0 : user.ownedNetwork.networkId;

      analytics.pushRequestNetworkBalanceTransfer(networkId, userBalanceMember.first().userId, memberId, moneyAmount);
    }
  }

  void detachView() {
    this.view = null;
  }

  /**
   * Combines the current user, the balance stream and the network, then resolves the member. The
   * network's parent is reused directly when its id matches; otherwise the member is fetched by
   * network and member id. If the balance or network sources emit again, combineLatest re-emits
   * and the member step runs again, so onDataLoaded may be called more than once.
   */
  void loadMember(final long memberId) {
    final User user = userProvider.getCurrentUser();

    // doOnSubscribe sets resultState 1 before any result can set 2 or 3; observeOn keeps callbacks
    // and view calls on the main thread.
    subscriptions.add(
        Observable.combineLatest(
            Observable.just(user), userProvider.getBalance(), service.loadNetwork(),
            UserBalanceNetworkCombiner.getInstance())
                  .flatMap(new Func1<UserBalanceNetworkTuple<User, Balance, Network>, Observable<UserBalanceMemberTuple<User, Balance, Member, Boolean>>>() {
                    @Override
                    public Observable<UserBalanceMemberTuple<User, Balance, Member, Boolean>> call(UserBalanceNetworkTuple<User, Balance, Network> userBalanceNetwork) {
                      User user = userBalanceNetwork.first();
                      Balance balance = userBalanceNetwork.second();

                      Network network = userBalanceNetwork.third();
                      Member parent = network.getParent();

                      // The network's parent is already known, no need to load it
                      if (parent != null && parent.memberId == memberId) {
                        Observable<UserBalanceMemberTuple<User, Balance, Member, Boolean>> just = Observable.just(new UserBalanceMemberTuple<>(userBalanceNetwork.first(), userBalanceNetwork.second(), parent, true));
                        return just;
                      }

                      // A null parent also lands here.
                      return service.loadMember(network.networkId, memberId)
                                    .map(MemberTupleMapper.create(user, balance));
                    }
                  })
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(LoadStartedAction.create(this))
                  .subscribe(DataLoadedAction.create(this), LoadErrorAction.create(this))
    );
  }

  /**
   * Replays with showRequestSent(false) after reattach, while the live call uses true.
   */
  void onMoneyRequested(long memberId, Money amount, ChatMessage chatMessage) {
    // Code 5 means the request was sent; with no view attached, only the code and analytics are
    // recorded.
    viewState = 5;

    trackTransferRequested(memberId, String.valueOf(amount.getAmount()));

    if (view != null) {
      view.showRequestSent(true);
    }
  }

  /**
   * The completed action carries memberId and amount because the service result is Void and
   * tracking needs both.
   */
  void sendMoney(final long memberId, final Money amount, String message) {
    final NetworkMoneyTransferBody body = new NetworkMoneyTransferBody(amount.getAmount(), message);

    subscriptions.add(
        service.networkSendMoney(memberId, body)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(SendStartedAction.create(this))
               .subscribe(SendMoneyCompletedAction.create(this, memberId, amount), SendErrorAction.create(this))
    );
  }

  /**
   * Replays with showMoneySent(false) after reattach, while the live call uses true.
   */
  void onMoneySent(long memberId, Money money, Void aVoid) {
    // Code 2 means the money was sent, and accepted chat transfers share this code.
    viewState = 2;

    trackTransferSent(memberId, String.valueOf(money.getAmount()));

    if (view != null) {
      view.showMoneySent(true);
    }
  }

  void onDataLoaded(UserBalanceMemberTuple<User, Balance, Member, Boolean> data) {
    resultState = 2;
    // Stored so later attaches and the tracking helpers can use it.
    userBalanceMember = data;

    if (view != null) {
      view.showMember(data);
    }
  }

  /**
   * viewState codes are 1 for send or accept in progress, 2 for money sent, 3 for send error, 4
   * for request in progress, 5 for request sent and 6 for request error. The two switches run
   * independently. For example, after a send finished while no view was attached, a new view gets
   * showMoneySent(false) and then showMember with the stored tuple.
   */
  void attachView(TransferView view) {
    this.view = view;

    switch (viewState) {
      case 1:
        view.showSendProgress();
        break;
      case 3:
        view.showSendError(lastError);
        break;
      case 6:
        view.showRequestError(lastError);
        break;
      case 4:
        view.showRequestProgress();
        break;
      case 5:
        view.showRequestSent(false);
        break;
      case 2:
        view.showMoneySent(false);
        break;

      default:
        break;
    }

    switch (resultState) {
      case 2:
        view.showMember(userBalanceMember);
        break;
      case 3:
        view.showLoadError(loadError);
        break;
      case 1:
        view.showMemberLoading();
        break;

      default:
        break;
    }
  }

  /**
   * Uses the same progress code 1 and success code 2 as sendMoney, so attachView cannot tell the
   * two flows apart.
   */
  void acceptChatTransfer(String networkId, final String transferRequestId) {
    subscriptions.add(
        service.acceptChatTransferRequest(networkId, transferRequestId)
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(AcceptStartedAction.create(this))
               .subscribe(TransferCompletedAction.create(this), ChatTransferErrorAction.create(this))
    );
  }

  void onLoadError(Throwable throwable) {
    resultState = 3;
    loadError = throwable;

    if (view != null) {
      view.showLoadError(throwable);
    }
  }

  /**
   * Only Void reaches this callback, so unlike onMoneySent the analytics event carries no member
   * or amount.
   */
  void onTransferCompleted(Void aVoid) {
    analytics.pushApproveNetworkBalanceTransfer();

    viewState = 2;

    if (view != null) {
      view.showMoneySent(true);
    }
  }

  /**
   * CompositeSubscription.clear unsubscribes every call but leaves the composite usable, so later
   * loads or transfers can still be added.
   */
  void clearSubscriptions() {
    subscriptions.clear();
  }

  void requestMoney(long memberId, Money amount, String message) {
    final NetworkMoneyTransferBody body = new NetworkMoneyTransferBody(amount.getAmount(), message);

    subscriptions.add(
        this.service.networkRequestMoney(memberId, body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RequestStartedAction.create(this))
                    .subscribe(RequestMoneyCompletedAction.create(this, memberId, amount), RequestErrorAction.create(this))
    );
  }

  /**
   * Sets code 6 and keeps the error in lastError for replay.
   */
  void onRequestError(Throwable throwable) {
    viewState = 6;
    lastError = throwable;

    if (view != null) {
      view.showRequestError(throwable);
    }
  }

  void onLoadStarted() {
    resultState = 1;

    if (view != null) {
      view.showMemberLoading();
    }
  }

  /**
   * Has the same effect as onSendError: code 3 and lastError.
   */
  void onTransferError(Throwable throwable) {
    viewState = 3;

    lastError = throwable;

    if (view != null) {
      view.showSendError(throwable);
    }
  }

  void onRequestStarted() {
    viewState = 4;

    if (view != null) {
      view.showRequestProgress();
    }
  }

  void onSendError(Throwable throwable) {
    viewState = 3;
    lastError = throwable;

    if (view != null) {
      view.showSendError(throwable);
    }
  }

  /**
   * Accepting shows the same progress state as sending.
   */
  void onAcceptStarted() {
    viewState = 1;

    if (view != null) {
      view.showSendProgress();
    }
  }

  void onSendStarted() {
    viewState = 1;

    if (view != null) {
      view.showSendProgress();
    }
  }
}
