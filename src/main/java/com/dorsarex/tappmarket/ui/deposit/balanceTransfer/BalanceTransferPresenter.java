/*
 * Keeps the state of the balance transfer form and runs its network calls, reporting to a
 * BalanceTransferView attached in onResume and detached in onPause. Each Rx result goes through a
 * small action class into a notify method, and these drop the result while no view is attached.
 * The inputs and balance are kept across detach, and the transfer is cached, so its answer
 * survives a pause.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferRequest;
import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferResponse;
import com.dorsarex.tappmarket.models.country.CountryConfiguration;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BalanceTransferPresenter {

  static final String TAG = BalanceTransferPresenter.class.getSimpleName();

  private BalanceTransferView view;

  /**
   * Replaced in detach, because an unsubscribed CompositeSubscription unsubscribes anything added
   * to it later.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  private CharSequence amount;
  private CharSequence phoneNumber;
  private Balance balance;
  /**
   * The transfer asked for, cached so that detach in onPause does not lose its answer; cleared
   * once the answer is shown.
   */
  private Observable<BalanceTransferResponse> transfer;

  private TappMarketService service;

  public BalanceTransferPresenter(TappMarketService tappMarketsService) {
    service = tappMarketsService;
  }

  /**
   * Reads the amount as whole units and converts it to minor units of the balance's currency, so a
   * typed "25" becomes wholeToMinorUnits(currency, 25). Long.parseLong throws
   * NumberFormatException on text such as "2.5".
   */
  private BalanceTransferRequest buildTransferRequest() {
    return new BalanceTransferRequest(phoneNumber.toString(),
        Money.wholeToMinorUnits(balance.currency, Long.parseLong(amount.toString())));
  }

  /**
   * All three values must be present and the amount a positive whole number. "" and "0" give
   * false, and "abc" or a value past Long.MAX_VALUE throws NumberFormatException, which is caught
   * as false.
   */
  private boolean isInputValid() {
    try {
      return amount != null && balance != null
          && phoneNumber != null
          && !StringUtils.isBlank(amount.toString())
          && Long.parseLong(amount.toString()) > 0
          && PhoneNumberValidation.isValidPhoneNumber(phoneNumber.toString());
    } catch (NumberFormatException e) {
      return false;
    }
  }

  Boolean onInputsChanged(CharSequence amount, CharSequence phoneNumber) {
    this.amount = amount;
    this.phoneNumber = phoneNumber;

    return isInputValid();
  }

  /**
   * Ends every subscription, including the listener of a running transfer, but keeps the cached
   * transfer for the next resumeTransfer.
   */
  public void detach() {
    view = null;
    subscriptions.unsubscribe();
    subscriptions = new CompositeSubscription();
  }

  void notifyTransferSuccess(BalanceTransferResponse response) {
    // Clearing the cache first means the answer is shown once; a later resumeTransfer finds
    // nothing to replay.
    transfer = null;
    if (view != null) {
      view.onTransferSuccess(response);
    }
  }

  void notifyCountryConfiguration(CountryConfiguration countryConfiguration) {
    if (view != null) {
      view.onCountryLoaded(countryConfiguration);
    }
  }

  void notifyBalance(Balance balance) {
    // Stored even with no view attached. Validity is sent again because isInputValid needs a
    // balance.
    this.balance = balance;
    if (view != null) {
      view.onBalanceLoaded(balance);
      view.onValidityChanged(isInputValid());
    }
  }

  public void attach(BalanceTransferView balanceTransferView) {
    this.view = balanceTransferView;
  }

  void notifyValidity(Boolean isValid) {
    if (view != null) {
      view.onValidityChanged(isValid);
    }
  }

  void notifyTransferError(Throwable throwable) {
    transfer = null;
    if (view != null) {
      view.showTransferError(throwable);
    }
  }

  public void observeInputs(Observable<CharSequence> amountEditText,
      Observable<CharSequence> phoneNumberEditText) {
    // combineLatest emits only after both fields have emitted, then on every change of either.
    // Each emission goes through InputsCombiner and onInputsChanged, then on to notifyValidity.
    Observable<Boolean> combinedInputs = Observable.combineLatest(
        amountEditText,
        phoneNumberEditText,
        InputsCombiner.create(this));

    Subscription subscription = combinedInputs.subscribe(OnValidityChangedAction.create(this),
        LogErrorAction.getInstance());
    subscriptions.add(subscription);
  }

  public void loadCountry() {
    Observable<CountryConfiguration> countryConfigurationObservable =
        service.getCurrentCountry();

    Subscription subscription = countryConfigurationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
        OnCountryLoadedAction.create(this),
        OnCountryErrorAction.create(this));
    subscriptions.add(subscription);
  }

  void notifyCountryError(Throwable throwable) {
    if (view != null) {
      view.onIgnoredError(throwable);
    }
  }

  public void loadBalance() {
    Observable<Balance> balanceObservable = service.loadBalance();
    // retryWhen with RetryOnErrorFunc subscribes again three seconds after each error, with no
    // limit on attempts.
    Subscription subscription = balanceObservable.observeOn(AndroidSchedulers.mainThread())
        .retryWhen(RetryOnErrorFunc.getInstance())
        .subscribe(OnBalanceLoadedAction.create(this), OnBalanceErrorAction.create(this));
    subscriptions.add(subscription);
  }

  void notifyBalanceError(Throwable throwable) {
    if (view != null) {
      view.resetPhoneNumberHint();
    }
  }

  public void startTransfer() {
    // Needs all three values but does not check isInputValid. cache() replaces any earlier
    // transfer, and the request runs when resumeTransfer first subscribes; with no view attached,
    // that waits for the next resume.
    if (amount != null && balance != null && phoneNumber != null) {
      transfer = service.startBalanceTransfer(buildTransferRequest()).cache();
      resumeTransfer();
    }
  }

  /**
   * Listens to the transfer asked for, if any, while a view is attached; onResume calls it again,
   * so an answer that came while detached is shown once attached again.
   */
  public void resumeTransfer() {
    if (transfer != null && view != null) {
      // doOnSubscribe shows the progress dialog on each subscription, and cache replays a finished
      // answer at once.
      Subscription subscription = transfer
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(OnSubscribeAction.create(this))
          .subscribe(OnTransferSuccessAction.create(this), OnTransferErrorAction.create(this));
      subscriptions.add(subscription);
    }
  }

  void notifyTransferStarted() {
    if (view != null) {
      view.showLoading();
    }
  }
}
