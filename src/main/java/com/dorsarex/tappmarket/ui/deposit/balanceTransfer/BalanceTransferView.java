package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferResponse;
import com.dorsarex.tappmarket.models.country.CountryConfiguration;
import com.dorsarex.tappmarket.models.user.Balance;

/**
 * Callbacks from the presenter to the balance transfer screen.
 */
public interface BalanceTransferView {

  /**
   * Notifies that the balance transfer request has succeeded.
   *
   * @param response response of the transfer request
   */
  void onTransferSuccess(BalanceTransferResponse response);

  /**
   * Notifies that the current country has been loaded.
   *
   * @param countryConfiguration configuration of the current country
   */
  void onCountryLoaded(CountryConfiguration countryConfiguration);

  /**
   * Notifies that the balance has been loaded.
   *
   * @param balance loaded balance
   */
  void onBalanceLoaded(Balance balance);

  /**
   * Notifies whether the form inputs are valid.
   *
   * @param isValid whether the form is valid
   */
  void onValidityChanged(Boolean isValid);

  /**
   * Notifies an error that the view may ignore.
   *
   * @param throwable reason of the error
   */
  void onIgnoredError(Throwable throwable);

  /**
   * Notifies the reason of an error during a transfer operation.
   *
   * @param throwable reason of the error
   */
  void showTransferError(Throwable throwable);

  /**
   * This method restores the initial state of a hint.
   */
  void resetPhoneNumberHint();

  /**
   * This method shows the loading view.
   */
  void showLoading();

}
