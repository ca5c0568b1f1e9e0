/*
 * Runs the screen where the user sends part of their balance to a phone number, passing the work
 * to an injected BalanceTransferPresenter and getting results back through the BalanceTransferView
 * callbacks. onResume binds the click listeners, attaches the presenter, feeds it the text changes
 * of both fields and asks it to load the country, the balance and any pending transfer; onPause
 * detaches it. Other screens report back through onActivityResult, keyed by request code: 1349 for
 * the contact picker, 1001 for the confirmation screen and 421, which starts the transfer.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.dialogs.TitledProgressDialogFragment;
import com.dorsarex.tappmarket.models.ApiError;
import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferResponse;
import com.dorsarex.tappmarket.models.country.CountryConfiguration;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer.ConfirmBalanceTransferActivity;
import com.dorsarex.tappmarket.util.ContactPicker;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;
import com.dorsarex.tappmarket.views.PickContactButton;

public class BalanceTransferFragment extends BaseFragment implements BalanceTransferView {

  private static final String TAG = BalanceTransferFragment.class.getSimpleName();

  @BindView(R.id.balanceValueTextView)
  TextView balanceValueTextView;
  @BindView(R.id.amountEditText)
  ObservableTextInputLayout amountEditText;
  @BindView(R.id.phoneNumberEditText)
  ObservableTextInputLayout phoneNumberEditText;
  @BindView(R.id.balanceValueViewAnimator)
  ViewAnimator balanceValueViewAnimator;
  @BindView(R.id.continue_transfer_button)
  Button continueButton;
  @BindView(R.id.pickContactView)
  PickContactButton pickContact;

  @Inject
  BalanceTransferPresenter presenter;

  /**
   * Turns a transfer failure into a message: network failures are checked before the body is
   * parsed, and a body that does not parse as ApiError gives the generic message.
   */
  private String getErrorMessage(ApiException exception) {
    if (exception.isNetworkError()) {
      return getResources().getString(R.string.generic_error_network_failed);
    }

    ApiError apiError = exception.parseErrorBody(ApiError.class);

    if (apiError == null) {
      return getResources().getString(R.string.generic_error_wtf);
    }

    // Unknown types fall to the generic message; a body whose type is "insufficient-balance", for
    // example, shows the insufficient balance text.
    switch (apiError.errorDetails.type) {
      case "invalid-send-amount":
        return getResources().getString(R.string.error_balance_transfer_invalid_send_amount);
      case "insufficient-balance":
        return getResources().getString(R.string.error_balance_transfer_insufficient_balance);
      case "invalid-recipient":
        return getResources().getString(R.string.error_balance_transfer_invalid_recipient);
      case "deposit-required":
        return getResources().getString(R.string.error_balance_transfer_deposit_required);
      default:
        return getResources().getString(R.string.generic_error_wtf);
    }
  }

  /**
   * Keeps at most one progress dialog, found by TAG. It is added only when none is found and
   * loading is asked for, and dismissed only when one is found and loading is off. The other two
   * cases do nothing, so repeated calls with the same value change nothing.
   */
  private void setLoading(boolean isLoading) {
    FragmentManager fm = getActivity().getSupportFragmentManager();
    DialogFragment pf = (DialogFragment) fm.findFragmentByTag(TAG);
    if (pf == null) {
      if (isLoading) {
        DialogFragment fragment = TitledProgressDialogFragment.newInstance(null, null);
        fragment.show(fm, TAG);
      }
    } else {
      if (!isLoading) {
        pf.dismiss();
      }
    }
  }

  private void bindContinueButton() {
    continueButton.setOnClickListener(PinClickListener.create(this));
  }

  private void bindPickContactButton() {
    pickContact.setOnClickListener(PickContactClickListener.create(this));
  }

  /**
   * Opens a contact picker under request code 1349 only if some app can handle the intent;
   * otherwise a toast says there is none. The chosen number arrives in onActivityResult.
   */
  void onPickContactClick(View view) {
    Intent picker = ContactPicker.createPickIntent();
    if (KeyboardUtils.canResolveIntent(picker, getActivity().getPackageManager())) {
      startActivityForResult(picker, 1349);
    } else {
      Toast.makeText(getContext(), R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Opens the confirmation screen for the returned transfer id under request code 1001. Without an
   * activity that screen is skipped, and the fields stay filled until it returns OK.
   */
  @Override
  public void onTransferSuccess(BalanceTransferResponse response) {
    setLoading(false);
    amountEditText.requestFocus();

    FragmentActivity activity = getActivity();
    if (activity != null) {
      Intent intent =
          ConfirmBalanceTransferActivity.createIntent(activity, response.transferId);
      startActivityForResult(intent, 1001);
    }
  }

  @Override
  public void onCountryLoaded(CountryConfiguration countryConfiguration) {
    if (countryConfiguration != null && !StringUtils.isBlank(countryConfiguration
        .getPhoneNumberPrefix())) {
      phoneNumberEditText.setHint(getString(R.string.fragment_deposit_transfer_phone_number_hint_formatted,
          countryConfiguration.getPhoneNumberPrefix()));
    }
  }

  /**
   * Writes the formatted balance. The amount hint carries the currency symbol when Money gives a
   * non-blank one, and the plain hint otherwise.
   */
  @Override
  public void onBalanceLoaded(Balance balance) {
    balanceValueViewAnimator.setDisplayedChild(1);
    balanceValueTextView.setText(Money.formatAmount(balance.currency, (double) balance.balance));

    String currencySymbol = Money.currencySymbol(balance.currency);
    if (!StringUtils.isBlank(currencySymbol)) {
      amountEditText.setHint(getString(R.string.fragment_deposit_transfer_amount_hint_formatted,
          currencySymbol));
    } else {
      amountEditText.setHint(getString(R.string.fragment_deposit_transfer_amount_hint));
    }
  }

  /**
   * Reached both on input changes and on each loaded balance, so the button stays off until a
   * balance is known.
   */
  @Override
  public void onValidityChanged(Boolean isValid) {
    continueButton.setEnabled(isValid);
  }

  /**
   * Errors passed to the presenter's notifyCountryError end here and are dropped.
   */
  @Override
  public void onIgnoredError(Throwable throwable) {

  }

  /**
   * With an empty amount isInputValid is false, so the continue button turns off once the
   * presenter sees the new text.
   */
  public void clearInputs() {
    amountEditText.getEditText().setText("");
    phoneNumberEditText.getEditText().setText("");
  }

  /**
   * With a PIN set for the current user, the keyboard is hidden and the PIN screen opened, and the
   * transfer is not started here; onActivityResult starts it on an OK result under request code
   * 421. Without a PIN the transfer starts at once.
   */
  void onContinueClick(View view) {
    User user = getApp().getUserRepository().getCurrentUser();
    if (PinLockPrefs.isPinSet(getActivity(), user)) {
      KeyboardUtils.hideKeyboard(getActivity());

      new PinCodeActivity.Builder(this, user).start();
    } else {
      presenter.startTransfer();
    }
  }

  /**
   * The progress dialog is always dismissed, but a message appears only for an ApiException while
   * an activity is present; other throwables show nothing.
   */
  @Override
  public void showTransferError(Throwable throwable) {
    setLoading(false);
    if (throwable instanceof ApiException) {

      FragmentActivity activity = getActivity();
      if (activity != null) {
        new AlertDialog.Builder(activity, R.style.Theme_TappMarket_Dialog_Alert)
            .setMessage(getErrorMessage((ApiException) throwable))
            .show();
      }
    }
  }

  @Override
  public void resetPhoneNumberHint() {
    phoneNumberEditText.setHint(R.string.fragment_deposit_transfer_phone_number_hint);
  }

  @Override
  public void showLoading() {
    setLoading(true);
  }

  /**
   * Only RESULT_OK is handled; a cancelled picker, confirmation or request 421 leaves everything
   * as it was.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1349) {
        String phoneNumber = ContactPicker.getPhoneNumber(getActivity(), data);
        if (phoneNumber != null) {
          phoneNumberEditText.setText(phoneNumber);
        } else {
          Toast.makeText(getActivity(), R.string.pick_contact_failed, Toast.LENGTH_SHORT).show();
        }
      } else if (requestCode == 1001) {
        clearInputs();
        amountEditText.requestFocus();
      } else if (requestCode == 421) {
        // Android delivers this before onResume, while the presenter is detached. startTransfer
        // therefore only caches the request, and the resumeTransfer call in onResume subscribes to
        // it.
        presenter.startTransfer();
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_deposit_transfer, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Detaching here cancels pending loads. A transfer's request goes on and its answer is shown
    // after onResume; other results that arrive while paused are not delivered.
    presenter.detach();
  }

  /**
   * attach must come before the loads and resumeTransfer, because the presenter drops results
   * while no view is attached. Inputs are observed again on each resume, since the detach in
   * onPause ended every subscription.
   */
  @Override
  public void onResume() {
    super.onResume();
    bindPickContactButton();
    bindContinueButton();
    presenter.attach(this);
    // textChanges emits each field's current text on subscription, so validity is recomputed from
    // what is already typed.
    presenter.observeInputs(com.jakewharton.rxbinding.widget.RxTextView.textChanges(amountEditText.getEditText()), com.jakewharton.rxbinding.widget.RxTextView
        .textChanges(phoneNumberEditText.getEditText()));
    presenter.loadCountry();
    presenter.loadBalance();
    presenter.resumeTransfer();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(this, view);
  }

  @Override
  protected void onInitialize() {
    DaggerBalanceTransferComponent.builder().applicationComponent(TappMarketApplication.getComponent()).build()
        .injectMembers(this);
  }
}
