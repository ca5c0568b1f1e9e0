/*
 * Drives the confirm screen with a small state machine. loadTransfer fetches the pending transfer,
 * pairs it with the current user and tracks it, and confirmTransfer sends the confirmation. Every
 * start, success or failure first updates the state and the stored transfer or error, then calls
 * the view if one is attached. attachView replays the stored state, so a view that reattaches sees
 * where the flow stands.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.SharedInstance;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.DateRangeUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConfirmBalanceTransferPresenter {
    private TappMarketService service;
    private UserRepository session;
    private AnalyticsTracker tracker;
    private ConfirmBalanceTransferView view;
    private TransferState state;
    private PendingBalanceTransfer pendingTransfer;
    private Throwable loadError;
    private Throwable confirmError;
    /**
     * Holds every request subscription this presenter starts.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ConfirmBalanceTransferPresenter(TappMarketService service, UserRepository session, AnalyticsTracker tracker) {
        this.service = service;
        this.session = session;
        this.tracker = tracker;
    }

    /**
     * Runs on the main thread. It stores the transfer first so a later render can show it, then
     * tracks it with the current user's id, sending 0 when no user was captured (the second value
     * is null).
     */
    void onTransferResult(DateRangeUtils.DateRange.DatePair result) {
        onTransferLoaded((PendingBalanceTransfer) result.getFirst());
        tracker.pushBalanceTransfer((PendingBalanceTransfer) result.getFirst(), result.getSecond() == null ? 0 : ((User) result.getSecond()).userId);
        if (view != null) {
            view.showTransfer((PendingBalanceTransfer) result.getFirst());
        }
    }

    /**
     * Lifecycle: the state is null before any load, then LOADING_TRANSFER followed by load success
     * or fail, and CONFIRMING followed by confirm success or fail.
     */
    private enum TransferState {
        LOADING_TRANSFER,
        LOADING_TRANSFER_SUCCESS,
        LOADING_TRANSFER_FAIL,
        CONFIRMING,
        CONFIRMING_SUCCESS,
        CONFIRMING_FAIL
    }

    /**
     * Reads the current user when the transfer arrives, on the thread the request emits on,
     * because the map runs before observeOn.
     */
    DateRangeUtils.DateRange.DatePair createResult(PendingBalanceTransfer pendingBalanceTransfer) {
        return new DateRangeUtils.DateRange.DatePair<>(pendingBalanceTransfer, session.getCurrentUser());
    }

    void onConfirmError(Throwable error) {
        onConfirmFailed(error);
        if (view != null) {
            view.showConfirmError(error);
        }
    }

    void onConfirmSuccess(Void result) {
        markConfirmed();
        if (view != null) {
            view.onConfirmed();
        }
    }

    void startConfirm() {
        markConfirming();
        if (view != null) {
            view.showConfirming();
        }
    }

    void onLoadError(Throwable error) {
        onLoadFailed(error);
        if (view != null) {
            view.showLoadError(error);
        }
    }

    void startLoad() {
        markLoading();
        if (view != null) {
            view.showLoading();
        }
    }

    public void detachView() {
        this.view = null;
    }

    public void loadTransfer(long balanceTransferId) {
        // Loads at most once per presenter: once any state is recorded, including a failure or a
        // confirm, later calls do nothing.
        if (state == null) {
            Subscription subscription = service.loadPendingBalanceTransfer(balanceTransferId)
                    .map(CreateResultFunc.create(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(StartLoadAction.create(this))
                    .subscribe(TransferResultAction.create(this), LoadErrorAction.create(this));
            subscriptions.add(subscription);
        }
    }

    public void attachView(ConfirmBalanceTransferView view) {
        this.view = view;

        // render dereferences the view, so attachView must receive a non-null one.
        render();
    }

    private void render() {
        // No state yet means nothing has started, so nothing is drawn.
        if (state != null) {
            switch (state) {
                case LOADING_TRANSFER:
                    view.showLoading();
                    break;
                case LOADING_TRANSFER_SUCCESS:
                    view.showTransfer(pendingTransfer);
                    break;
                case LOADING_TRANSFER_FAIL:
                    view.showLoadError(loadError);
                    break;
                // States reached after a successful load redraw the transfer before the confirm
                // indicator or error, since the view may be new.
                case CONFIRMING:
                    view.showTransfer(pendingTransfer);
                    view.showConfirming();
                    break;
                case CONFIRMING_SUCCESS:
                    view.onConfirmed();
                    break;
                case CONFIRMING_FAIL:
                    view.showTransfer(pendingTransfer);
                    view.showConfirmError(confirmError);
                    break;
            }
        }
    }

    public void confirmTransfer(long id) {
        // Each call subscribes a new request. doOnSubscribe marks CONFIRMING and shows progress at
        // subscribe time, and results come back on the main thread.
        Subscription subscription = service.confirmPendingDepositTransfer(id, new SharedInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(StartConfirmAction.create(this))
                .subscribe(ConfirmSuccessAction.create(this), ConfirmErrorAction.create(this));
        subscriptions.add(subscription);
    }

    private void markConfirmed() {
        this.state = TransferState.CONFIRMING_SUCCESS;
    }

    private void markConfirming() {
        this.state = TransferState.CONFIRMING;
    }

    private void markLoading() {
        this.state = TransferState.LOADING_TRANSFER;
    }

    /**
     * Failures keep the error so render can replay it after a reattach.
     */
    private void onLoadFailed(Throwable error) {
        this.state = TransferState.LOADING_TRANSFER_FAIL;
        this.loadError = error;
    }

    private void onConfirmFailed(Throwable error) {
        this.state = TransferState.CONFIRMING_FAIL;
        this.confirmError = error;
    }

    private void onTransferLoaded(PendingBalanceTransfer transfer) {
        this.state = TransferState.LOADING_TRANSFER_SUCCESS;
        this.pendingTransfer = transfer;
    }
}
