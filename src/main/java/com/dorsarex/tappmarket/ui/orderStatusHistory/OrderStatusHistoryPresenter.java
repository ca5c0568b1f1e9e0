/*
 * Drives the order-status screen: attachViewAndLoad zips the order status (chosen by whether the
 * user is a consumer), the balance and the current user, and hands the combined details to the
 * view on the main thread. It also downloads receipts on the io scheduler and looks up or creates
 * support issues. Subscriptions share one CompositeSubscription that detachView clears, and each
 * view callback checks for a null view, so late results are dropped.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsarex.tappmarket.Dependencies;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.support.CreateSupportIssueRequestFactory;
import com.dorsarex.tappmarket.network.HttpClientFactory;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.DeviceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class OrderStatusHistoryPresenter {
  /**
   * Null until attachView or attachViewAndLoad runs and again after detachView, which is why every
   * callback checks it.
   */
  private OrderStatusHistoryView view;

  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private Context context;
  private TappMarketService service;
  private SupportRepository chatService;
  private UserRepository userProvider;

  OrderStatusHistoryPresenter(Context context, TappMarketService service, SupportRepository chatService, UserRepository userProvider) {
    this.context = context;
    this.service = service;
    this.chatService = chatService;
    this.userProvider = userProvider;
  }

  public void attachView(OrderStatusHistoryView view) {
    this.view = view;
  }

  public void attachViewAndLoad(OrderStatusHistoryView view, String userId, boolean physical) {
    this.view = view;

    fetchOrderStatus(userId, physical);
  }

  /**
   * Only a physical order for a consumer loads the QR status; every other case loads the sale
   * status. Example: physical=true, isConsumer=false takes the final return and requests the sale.
   */
  private Observable<? extends ShippableOrderStatus> loadPhysicalOrderStatus(String userId, boolean physical, boolean isConsumer) {
    if (physical && isConsumer) {
      return service.loadPhysicalProductQR(userId, DeviceIds.getAndroidId(context));
    } else if (isConsumer) {
      return service.loadPhysicalProductSale(userId, DeviceIds.getAndroidId(context));
    }

    return service.loadPhysicalProductSale(userId, DeviceIds.getAndroidId(context));
  }

  /**
   * Entry point for LoadOrderStatusFunc; it unboxes the flag, so a null Boolean would throw here.
   */
  Observable loadOrderStatus(String userId, boolean physical, Boolean isConsumer) {
    return loadPhysicalOrderStatus(userId, physical, isConsumer.booleanValue());
  }

  private void fetchOrderStatus(String userId, boolean physical) {
    Subscription subscription = buildOrderStatusObservable(userId, physical).subscribe(new OrderStatusSubscriber());
    // Added so detachView can cancel an order-status load still in flight.
    subscriptions.add(subscription);
  }

  private Observable<OrderStatusHistoryView.OrderStatusDetails> buildOrderStatusObservable(String userId, boolean physical) {
    // zip combines one item from each source; the two just sources emit one item each, so at most
    // one OrderStatusDetails is produced. getCurrentUser is read here when the Observable is
    // built, not at subscribe time. Loading shows on subscribe, and results and errors move to the
    // main thread.
    return Observable.zip(Observable.just(userProvider.getCurrentUser())
            .flatMap(IsConsumerFunc.getInstance())
            .flatMap(LoadOrderStatusFunc.create(this, userId, physical)),
            userProvider.getBalance(),
            Observable.just(userProvider.getCurrentUser()),
            OrderStatusCombiner.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ShowLoadingAction.create(this));
  }

  Observable<String> downloadReceipt(final Context context, final String receiptUrl) {
    // subscribeOn io runs downloadFile, with its blocking HTTP call and file writes, off the
    // subscribing thread; the caller chooses where results are observed.
    return Observable.create(ReceiptDownloadOnSubscribe.create(this, context, receiptUrl))
            .subscribeOn(Schedulers.io());
  }

  private File getReceiptFile(Context context) {
    // The name is fixed, so each download overwrites the previous receipt in the cache directory.
    return new File(context.getCacheDir(), "receipt.pdf");
  }

  // Saves the receipt into the cache directory and emits the file's absolute path.
  void downloadFile(final Context context, final String receiptUrl, final Subscriber subscriber) {
    // Skips the network call entirely when the subscriber has already unsubscribed.
    if (subscriber.isUnsubscribed()) return;

    File file = getReceiptFile(context);
    try {
      HttpClientFactory httpClientFactory = Dependencies.httpClientFactory;
      Response response = FirebasePerfOkHttpClient.execute(httpClientFactory
              .createHttpClient(context)
              .newCall(new Request.Builder().get().url(receiptUrl).build()));
      // A status outside 200-299 closes its body and becomes an IOException such as "Receipt
      // download failed with HTTP 404", which the catch below sends to onError.
      if (!response.isSuccessful()) {
        response.body().close();
        throw new IOException("Receipt download failed with HTTP " + response.code());
      }

      InputStream inputStream = response.body().byteStream();
      FileOutputStream outputStream = new FileOutputStream(file);
      try {
        int bytesRead;

        byte[] bytes = new byte[1024];
        // read returns -1 at end of stream, ending the copy; each pass writes only the bytesRead
        // it filled, at most 1024.
        while ((bytesRead = inputStream.read(bytes)) > 0) {
          outputStream.write(bytes, 0, bytesRead);
        }
      } finally {
        // Closing in finally releases the file handle even when a read or write throws.
        outputStream.close();
      }

      subscriber.onNext(file.getAbsolutePath());
      subscriber.onCompleted();
    } catch (IOException error) {
      subscriber.onError(error);
    }
  }

  public void detachView() {
    // The view is dropped before cancelling, so nothing reaches it during teardown; clear
    // unsubscribes everything but leaves the CompositeSubscription usable for a later
    // attachViewAndLoad.
    attachView(null);

    this.subscriptions.clear();
  }

  void showLoading() {
    if (view != null) view.showLoading();
  }

  void hideLoading() {
    if (view != null) view.hideLoading();
  }

  void handleError(Throwable throwable) {
    if (view != null) view.showError();
  }

  void loadSupportIssue(String transactionId) {
    Subscription subscription = service.searchSupportIssueByTransactionId(transactionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SupportIssueSubscriber());

    subscriptions.add(subscription);
  }

  void createSupportIssue(ShippableOrderStatus orderStatus, String productTrackingCode) {
    // A null status makes no request and gives the view no callback.
    if (orderStatus == null) {
      return;
    }

    // Success reaches showNewSupportIssue through SupportIssueAction and failure reaches the
    // generic error view through ErrorAction; loading is hidden once the request is subscribed.
    Subscription subscription = chatService.createSupportIssueAsync(CreateSupportIssueRequestFactory.createFromPhysicalOrder(context, orderStatus, productTrackingCode))
                               .doOnSubscribe(HideLoadingAction.create(this))
                               .subscribe(SupportIssueAction.create(this), ErrorAction.create(this));
    subscriptions.add(subscription);
  }

  void showSupportIssue(SupportIssue supportIssue) {
    if (view != null) view.showNewSupportIssue(supportIssue);
  }

  private final class OrderStatusSubscriber extends Subscriber {
    public void deliverOrderStatus(OrderStatusHistoryView.OrderStatusDetails response) {
      if (view != null) view.showOrderStatus(response);
    }

    @Override public void onCompleted() {
      // no-op
    }

    /**
     * An ApiException reaches the view as a resolved message; any other error shows the generic
     * error view, so the loading state is cleared either way.
     */
    @Override public void onError(Throwable error) {
      if (view == null) return;
      if (error instanceof ApiException) {
        ApiException apiError = (ApiException) error;
        view.showErrorMessage(ErrorMessageResolver.getMessage(context.getResources(), apiError));
      } else {
        view.showError();
      }
    }

    @Override public void onNext(Object data) {
      this.deliverOrderStatus((OrderStatusHistoryView.OrderStatusDetails) data);
    }
  }

  private final class SupportIssueSubscriber extends Subscriber {
    public void deliverSupportIssue(SupportIssue supportIssue) {
      if (view != null) view.showSupportIssue(supportIssue);
    }

    @Override public void onCompleted() {
      // no-op
    }

    @Override public void onError(Throwable error) {
      if (view == null) return;
      // Only ApiException errors reach the view: not-found shows a null support issue and any
      // other API error offers a retry; every other error type is ignored.
      if (!(error instanceof ApiException)) return;

      if (((ApiException) error).isNotFound()) {
        view.showSupportIssue(null);
      } else {
        view.showRetry();
      }
    }

    @Override public void onNext(Object data) {
      this.deliverSupportIssue((SupportIssue) data);
    }
  }
}
