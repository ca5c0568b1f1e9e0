/*
 * Drives the bank transfer details screen. It starts remote calls to search for a support issue by
 * transfer id, to discard or confirm a transfer, and to create a support issue from a deposit
 * entry, then reports each call's start, result and failure to the attached view through small
 * action objects defined alongside it. Every callback checks for a null view, so results that
 * arrive after detach are dropped. Only the search subscription is stored in the composite and
 * cancelled by detach, and only the search switches its callbacks to the Android main thread.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.Context;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequestFactory;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.network.SharedInstance;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BankTransferDetailsPresenter {
  private final Context context;
  private final TappMarketService marketService;
  private final SupportRepository supportService;
  private BankTransferDetailsView view;
  /**
   * Collects search subscriptions so detach can cancel them together.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public BankTransferDetailsPresenter(Context context, TappMarketService marketService, SupportRepository supportService) {
    this.context = context;
    this.marketService = marketService;
    this.supportService = supportService;
  }

  public void setView(BankTransferDetailsView view) {
    this.view = view;
  }

  /**
   * Replacing the composite is needed because an unsubscribed CompositeSubscription at once
   * unsubscribes anything added later, so without it a search after reattaching would be cancelled
   * immediately.
   */
  public void detach() {
    view = null;
    subscriptions.unsubscribe();
    subscriptions = new CompositeSubscription();
  }

  // actions

  void onSearchStarted() {
    if (view != null) {
      view.onSupportIssueDismissed();
    }
  }

  void onSearchIssueFound(SupportIssue foundIssue) {
    if (view != null) {
      view.onSupportIssueCreated(foundIssue);
    }
  }

  /**
   * A not-found API error means no issue exists for the transfer and is passed on as a created
   * issue of null. Any other ApiException shows a network error, and other throwables leave the
   * view as it is.
   */
  void onSearchError(Throwable error) {
    if (view != null) {
      if (error instanceof ApiException) {
        ApiException apiException = (ApiException) error;
        if (apiException.isNotFound()) {
          view.onSupportIssueCreated(null);
        } else {
          view.showNetworkError();
        }
      }
    }
  }

  void onDiscardStarted() {
    if (view != null) {
      view.showDiscarding();
    }
  }

  /**
   * The Void value carries nothing; receiving it is the success signal.
   */
  void onDiscardSuccess(Void aVoid) {
    if (view != null) {
      view.onDiscardSucceeded();
    }
  }

  void onDiscardError(Throwable error) {
    if (view != null) {
      view.onDiscardFailed();
    }
  }

  void onConfirmStarted() {
    if (view != null) {
      view.showConfirming();
    }
  }

  void onConfirmSuccess(Void aVoid) {
    if (view != null) {
      view.onConfirmSucceeded();
    }
  }

  void onConfirmError(Throwable error) {
    if (view != null) {
      view.onConfirmFailed();
    }
  }

  // methods to subscribe to observables

  public void searchIssueForEntry(BankDepositTransferHistoryEntry transferHistoryEntry) {
    searchIssueByTransactionId(transferHistoryEntry.getBankTransferId());
  }

  public void searchIssueByTransactionId(String bankTransferId) {
    // doOnSubscribe runs onSearchStarted when the subscription begins, dismissing any shown issue
    // before a result arrives; observeOn delivers the result and error callbacks on the main
    // thread.
    Subscription subscription = marketService.searchSupportIssueByTransactionId(bankTransferId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(SearchStartedAction.create(this))
        .subscribe(SearchIssueFoundAction.create(this), SearchErrorAction.create(this));
    subscriptions.add(subscription);
  }

  public void discardTransfer(String transferId) {
    marketService.discardBankTransfer(transferId)
        .doOnSubscribe(DiscardStartedAction.create(this))
        .subscribe(DiscardSuccessAction.create(this), DiscardErrorAction.create(this));
  }

  /**
   * Confirm follows the same start, success and failure pattern as discard, sending
   * SharedInstance.SHARED with the transfer id.
   */
  void confirmTransfer(String transferId) {
    marketService.confirmBankTransfer(transferId, SharedInstance.SHARED)
        .doOnSubscribe(ConfirmStartedAction.create(this))
        .subscribe(ConfirmSuccessAction.create(this), ConfirmErrorAction.create(this));
  }

  void onCreateIssueStarted() {
    if (view != null) {
      view.showCreatingIssue();
    }
  }

  void onIssueCreated(SupportIssue supportIssue) {
    if (view != null) {
      view.onSupportIssueReady(supportIssue);
    }
  }

  void onCreateIssueError(Throwable throwable) {
    if (view != null) {
      view.onIssueCreationFailed();
    }
  }

  /**
   * The request is built from the context and entry; success calls onSupportIssueReady, unlike a
   * search hit, which calls onSupportIssueCreated.
   */
  void createSupportIssue(final BankDepositTransferHistoryEntry depositTransferHistoryEntry) {
    supportService.createSupportIssueAsync(CreateSupportIssueRequestFactory.createFromDeposit(context, depositTransferHistoryEntry))
        .doOnSubscribe(CreateIssueStartedAction.create(this))
        .subscribe(IssueCreatedAction.create(this), CreateIssueErrorAction.create(this));
  }
}
