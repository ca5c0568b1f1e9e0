/*
 * Drives the sale status screen. It loads a sale or purchase together with the account balance and
 * the current user, shows them in the attached view, and while the payment is pending polls every
 * 3 seconds for up to one minute. All work runs as RxJava chains whose subscriptions go into one
 * CompositeSubscription. detachView drops the view and clears that composite. The small function
 * classes in this package call back into the presenter's package-private methods, such as
 * retryIfPending, downloadFile and onSupportIssue. It also saves a receipt into the cache
 * directory and creates or searches support issues for a sale.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsarex.tappmarket.Dependencies;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequestFactory;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusView.SaleDetails;
import com.dorsarex.tappmarket.util.DeviceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SaleStatusPresenter {
    /**
     * Holds each chain this presenter starts, so detachView can unsubscribe all of them in one
     * call. clear leaves the composite usable for a later load.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final com.dorsarex.tappmarket.chat.schedule.SupportRepository supportService;
    private final com.dorsarex.tappmarket.application.UserRepository accountProvider;
    private final Context context;
    private final TappMarketService service;
    /**
     * The only mutable field. It is null before attachView and again after detachView.
     */
    private PaymentStatusView view;

    private final class SupportIssueSubscriber extends Subscriber {

        private SupportIssueSubscriber() {
        }

		public void handleSupportIssue(SupportIssue issue) {
            if (view != null) {
                view.showSupportIssue(issue);
            }
        }

		@Override
		public void onCompleted() {
        }

		@Override
		public void onError(Throwable e) {
            if (view == null || !(e instanceof ApiException)) {
                return;
            }
            // Non-API errors were dropped above. A network failure shows the support view with no
            // issue, and any other API error only hides the loading state.
            if (((ApiException) e).isNetworkError()) {
                view.showSupportIssue(null);
            } else {
                view.hideLoading();
            }
        }

		@Override
		public void onNext(Object obj) {
            handleSupportIssue((SupportIssue)obj);
        }
    }

	private final class PaymentSubscriber extends Subscriber {

        private PaymentSubscriber() {
        }

		public void handleSale(SaleDetails saleDetails) {
            if (view != null) {
                view.showSaleDetails(saleDetails);
            }
            // A pending payment starts a one-minute poll. isConsumerUser chooses the lookup mode
            // for the repeat fetches, so true sends them through getPurchaseById.
            if (saleDetails.payment.isPending()) {
                // 60 seconds converts to 60,000 ms, the same span as the one-minute deadline that
                // pollUntilSettled sets.
                view.showOrderId(TimeUnit.SECONDS.toMillis(60));
                pollUntilSettled(saleDetails.payment.id, saleDetails.isConsumerUser());
            }
        }

		@Override
		public void onCompleted() {
        }

		@Override
		public void onError(Throwable throwable) {
            if (view == null || !(throwable instanceof ApiException)) {
                return;
            }
            // Only an ApiException becomes a message, built with the context's resources; any
            // other throwable leaves the view unchanged.
            view.showError(ErrorMessageResolver.getMessage(context.getResources(), (ApiException) throwable));
        }

		@Override
		public void onNext(Object obj) {
            handleSale((SaleDetails)obj);
        }
    }

    SaleStatusPresenter(Context context, TappMarketService service,
                        com.dorsarex.tappmarket.chat.schedule.SupportRepository supportService,
                        com.dorsarex.tappmarket.application.UserRepository accountProvider) {
        this.context = context;
        this.service = service;
        this.supportService = supportService;
        this.accountProvider = accountProvider;
    }

    private File receiptFile(Context context) {
        // Every download writes to this one cache file name, so a new receipt overwrites the one
        // before it.
        return new File(context.getCacheDir(), "receipt.pdf");
    }

    private Observable<? extends Payment> pollPayment(String saleId, boolean byPurchaseId, long startTime, long endTime) {
        // Each round waits 3 seconds, fetches once through ProcessSaleFunc, runs SaleResultAction
        // on the main thread with the fixed times, and then hands the payment to retryIfPending.
        // That call returns either a fresh round, nested through flatMap, or the payment itself.
        // Example: with a 60-second deadline and instant fetches, rounds end near 3 s, 6 s, 9 s
        // and so on, which gives at most about 20 rounds.
        return Observable.timer(3, TimeUnit.SECONDS)
                .flatMap(ProcessSaleFunc.create(this, saleId, byPurchaseId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SaleResultAction.create(this, startTime, endTime))
                .subscribeOn(Schedulers.io())
                .flatMap(PendingPaymentRetryFunc.create(this, endTime, saleId, byPurchaseId, startTime));
    }

    private Observable<? extends Payment> fetchSale(String saleId, boolean byPurchaseId) {
        // Both endpoints also receive this device's Android id. byPurchaseId chooses the purchase
        // lookup over the sale lookup.
        return byPurchaseId
                ? service.getPurchaseById(saleId, DeviceIds.getAndroidId(context))
                : service.loadSale(saleId, DeviceIds.getAndroidId(context));
    }

    private Observable<SaleDetails> fetchSaleAndAccount(String saleId, boolean byPurchaseId) {
        // getCurrentUser is read when this chain is built, not when it is subscribed. An error
        // from any of the three sources fails the whole zip, so a balance failure also reaches
        // PaymentSubscriber.onError.
        return Observable.zip(fetchSale(saleId, byPurchaseId),
                accountProvider.getBalance(),
                Observable.just(accountProvider.getCurrentUser()),
                SaleDetailsZipFunc.getInstance()
        ).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<SaleDetails> fetchSaleWithLoading(String saleId, boolean byPurchaseId) {
        // DismissAction runs when loadSale subscribes, before any fetch starts.
        return fetchSaleAndAccount(saleId, byPurchaseId).doOnSubscribe(DismissAction.create(this));
    }

    private void pollUntilSettled(String saleId, boolean byPurchaseId) {
        long startTime = System.currentTimeMillis();
        // Example: a startTime of 1,000,000 ms gives an endTime of 1,060,000 ms. retryIfPending
        // checks the clock against this after every round.
        long endTime = startTime + TimeUnit.MINUTES.toMillis(1);

        // Adding the chain to subscriptions lets detachView stop the polling.
        subscriptions.add(pollPayment(saleId, byPurchaseId, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentSuccessAction.create(this), ErrorAction.create(this)));
    }

    // Keeps polling while the payment is pending and the deadline has not passed.
    Observable retryIfPending(long endTime, String saleId, boolean byPurchaseId, long startTime, Payment result) {
        // Example: a result still pending at 1,059,000 with an endTime of 1,060,000 starts another
        // round. That round begins with a 3-second wait, so it ends after the deadline, and its
        // result is emitted even if it is still pending.
        return result.isPending() && System.currentTimeMillis() < endTime
                ? pollPayment(saleId, byPurchaseId, startTime, endTime)
                : Observable.just(result);
    }

    Observable<String> downloadReceipt(Context context, String receiptUrl) {
        // Nothing is fetched until subscription. Each subscriber starts its own download into the
        // same cache file.
        return Observable.create(ReceiptDownloadOnSubscribe.create(this, context, receiptUrl)).subscribeOn(Schedulers.io());
    }

    Observable loadSaleWithTimestamp(String saleId, boolean byPurchaseId, Long start) {
        return fetchSale(saleId, byPurchaseId);
    }

    public void detachView() {
        attachView(null);
        // clear, unlike unsubscribe, leaves the composite usable, so attachAndLoad can run again
        // later.
        subscriptions.clear();
    }

    void updateProgress(long startTime, long endTime, Payment result) {
        long now = System.currentTimeMillis();
        // Passes the elapsed fraction and the remaining milliseconds. With start 1,000,000, end
        // 1,060,000 and now 1,015,000, it passes 0.25 and 45,000. pollUntilSettled keeps end minus
        // start at 60,000, so the divisor is never zero.
        view.showPaymentAmount((double) (now - startTime) / (double) (endTime - startTime), endTime - now);
    }

    void downloadFile(Context context, String receiptUrl, Subscriber<? super String> s) {
        // Skips the request if the subscriber left before the work began.
        if (s.isUnsubscribed()) {
            return;
        }

        File file = receiptFile(context);
        try {
            OkHttpClient client = Dependencies.httpClientFactory.createHttpClient(context);
            Request request = new Request.Builder().get().url(receiptUrl).build();

            // The call goes through FirebasePerfOkHttpClient.execute, which records it for
            // Firebase Performance Monitoring and runs it synchronously on the current thread.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // A non-2xx response closes its body and becomes an IOException, which the catch below
            // passes to onError.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Receipt download failed with HTTP " + response.code());
            }

            InputStream inputStream = response.body().byteStream();
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] data = new byte[1024];
                int count;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream. The
                // finally block closes the output file even if a read fails.
                while ((count = inputStream.read(data)) > 0) {
                    outputStream.write(data, 0, count);
                }
            } finally {
                outputStream.close();
            }
            // The path is emitted only after the file is fully written and closed.
            s.onNext(file.getAbsolutePath());
            s.onCompleted();
        } catch (IOException e) {
            s.onError(e);
        }
    }

    void onSupportIssue(SupportIssue supportIssue) {
        if (view != null) {
            view.openSupportChat(supportIssue);
        }
    }

    void submitSupportIssue(Payment sale) {
        // A null sale does nothing. Loading shows on subscription. Success goes to onSupportIssue,
        // which opens the chat, and failure goes to onSubmitError, which calls the view's onRetry.
        if (sale != null) {
            subscriptions.add(supportService.createSupportIssueAsync(CreateSupportIssueRequestFactory.createFromSale(context, sale))
                    .doOnSubscribe(ShowLoadingAction.create(this))
                    .subscribe(SupportIssueAction.create(this), SubmitErrorAction.create(this)));
        }
    }

    public void attachView(PaymentStatusView view) {
        this.view = view;
    }

    public void attachAndLoad(PaymentStatusView view, String saleId, boolean byPurchaseId) {
        // Attaching first ensures the view is present when the load's callbacks arrive.
        attachView(view);
        loadSale(saleId, byPurchaseId);
    }

    void searchSupportIssue(String transactionId) {
        // Results are moved to the main thread, where SupportIssueSubscriber reads the view.
        subscriptions.add(service.searchSupportIssueByTransactionId(transactionId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupportIssueSubscriber()));
    }

    void loadSale(String saleId, boolean byPurchaseId) {
        subscriptions.add(fetchSaleWithLoading(saleId, byPurchaseId).subscribe(new PaymentSubscriber()));
    }

    void onLoadError(Throwable e) {
        view.onClose();
    }

    void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    void onPaymentLoaded(Payment payment) {
        // A payment that is still pending at this point closes the view instead of being shown.
        if (payment.isPending()) {
            view.onClose();
            return;
        }
        view.showPayment(payment);
    }

    void onSubmitError(Throwable e) {
        if (view != null) {
            view.onRetry();
        }
    }

    /**
     * Dismisses the view's progress dialog.
     */
    void hideLoading() {
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }
}
