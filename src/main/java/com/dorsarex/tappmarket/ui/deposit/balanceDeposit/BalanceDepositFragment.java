/*
 * Runs the balance deposit screen. It injects a presenter and gives it the amount field and
 * deposit-kind spinner, then renders the options, transfer history and errors the presenter sends
 * back through the BalanceDepositView callbacks. A submitted deposit is kept in depositResponse
 * and shown in a DepositSummaryDialogFragment that targets this fragment. Confirming starts
 * BalanceDepositWebViewActivity from the parent fragment, and cancelling hands the deposit id to
 * the presenter's cancelDeposit. The status returned for request code 12 picks a toast or a
 * cancellation, after which depositResponse is cleared; the field survives recreation in the saved
 * bundle under "depositResponse".
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.deposit.BankAccount;
import com.dorsarex.tappmarket.models.deposit.DepositKinds;
import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.RefreshSignal;
import com.dorsarex.tappmarket.ui.deposit.DepositInjector;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferDetailsActivity;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DepositOptions;
import com.dorsarex.tappmarket.views.BankTransferTable;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment that displays available deposit options.
 *
 */
public class BalanceDepositFragment extends BaseFragment implements BalanceDepositView, PaymentConfirmationListener {

    /**
     * Request code for the web payment activity; onActivityResult matches it before reading the
     * "depositStatus" extra that activity returns.
     */
    private final int DRAGONPAY_REQUEST_CODE = 12;

    @Inject
    BalanceDepositPresenter presenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Emits once per refresh menu press; the subscription made in onResume passes each emission to
     * the actions created there.
     */
    RefreshSignal historyLoader = new RefreshSignal();

    @BindView(R.id.contentView)
    View mainContent;
    @BindView(R.id.progressView)
    View progressView;
    @BindView(R.id.bankTransferTable)
    BankTransferTable bankTransferTable;
    @BindView(R.id.amount_to_deposit)
    ObservableTextInputLayout amountToDeposit;
    @BindView(R.id.startTransferButton)
    View startTransferButton;
    @BindView(R.id.bank_transfer_deposit_instructions)
    TextView bankTransferDepositInstructions;
    @BindView(R.id.deposit_kinds_spinner)
    Spinner depositKindsSpinner;

    /**
     * Deposit from the last submission. It is set by showDepositResult and restored in
     * onCreateView. onConfirm, onCancel and the result handler read it, and onCancel and the
     * result handler clear it.
     */
    private NewDepositResponse depositResponse;

    @Override
    protected void onInitialize() {
        super.onInitialize();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Injection is skipped when no activity is attached, which leaves presenter and
            // analyticsTracker unset.
            RetainedComponentFragment.getComponent(activity, DepositInjector.class).inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_balance_deposit, container, false);
        bindViews(this, rootView);

        bankTransferTable.setBankTransferClickListener(BalanceDepositTransferClickListener.create(this));

        // Restores a pending deposit after recreation, so the summary dialog's confirm or cancel
        // can still reach it.
        if (savedInstanceState != null && savedInstanceState.containsKey("depositResponse")) {
            this.depositResponse = (NewDepositResponse) savedInstanceState.getSerializable("depositResponse");
        }

        // Attached here and detached in onDestroyView, so the presenter's view reference matches
        // the lifetime of the inflated views.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners and the refresh subscription are set again on every resume; bindToLifecycle
        // ends each subscription with the lifecycle rather than leaving it open.
        amountToDeposit.getEditText().setOnEditorActionListener(EditorActionListeners.createEditorActionListener(getActivity()));
        startTransferButton.setOnClickListener(BalanceDepositClickListener.create(this));

        historyLoader.observe().asObservable().compose(bindToLifecycle()).subscribe(BalanceDepositCompleteAction.create(this),
                BalanceDepositErrorAction.create(this));

        // The amount stream is handed over before start(). onRefreshRequested calls start() again
        // for a manual refresh.
        presenter.bindAmountInput(amountToDeposit.getObservableEditText());
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void showDepositResult(DatePair<Balance, NewDepositResponse> depositResult) {
        KeyboardUtils.hideKeyboard(getActivity());
        // The pair's second value is the new deposit, which is stored for onConfirm; the first is
        // the balance that feeds the summary.
        depositResponse = depositResult.getSecond();

        // Passing this fragment as the target makes the dialog's buttons call onConfirm and
        // onCancel here.
        DepositSummaryDialogFragment.newInstance(BalanceDepositFragment.this, new DepositSummary(depositResult.getFirst(), depositResult.getSecond()))
                .show(getFragmentManager(), "DepositSummaryDialogFra");
    }

    @Override
    public void showTransferEntry(BankDepositTransferHistoryEntry deposit) {
        amountToDeposit.getEditText().setText("");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Request code 100 has no branch in onActivityResult, so its result only reaches
            // super.
            startActivityForResult(BankTransferDetailsActivity.createIntent(activity, deposit), 100);
        }
    }

    @Override
    public void showTransferHistory(List<TransferHistoryEntry> history) {
        bankTransferTable.setLoading(false);
        bankTransferTable.setEntries(history);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written even when null; onCreateView then restores null, because the key is present.
        outState.putSerializable("depositResponse", depositResponse);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showContent() {
        // Disables both inputs and shows the progress view.
        startTransferButton.setEnabled(false);
        depositKindsSpinner.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        startTransferButton.setEnabled(true);
        depositKindsSpinner.setEnabled(true);
        progressView.setVisibility(View.GONE);

        // Maps each amount text to a Boolean through BalanceDepositStringMapper and feeds it into
        // the button's enabled state, so the button follows the mapper for every edit. Each call
        // adds another subscription, and each is ended by bindToLifecycle.
        amountToDeposit.getObservableEditText()
                .map(BalanceDepositStringMapper.create(this))
                .compose(bindToLifecycle())
                .subscribe(com.jakewharton.rxbinding.view.RxView.enabled(startTransferButton));
    }

    @Override
    public void showLoading() {
        bankTransferTable.setLoading(true);
    }

    @Override
    public void hideLoading() {
        startTransferButton.setEnabled(false);
        depositKindsSpinner.setEnabled(false);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showThrowable(Throwable error) {
        showError(error);
    }

    @Override
    public void showErrorCode(int errorResId) {
        // Errors given as a resource id and plain messages go into the instructions text, not into
        // a toast.
        bankTransferDepositInstructions.setText(errorResId);
    }

    @Override
    public void showMessage(String msg) {
        bankTransferDepositInstructions.setText(msg);
    }

    @Override
    public void showKindsError(Throwable error) {
        showError(error);
    }

    @Override
    public void showHistoryError(Throwable error) {
        // Stops the table's loading indicator before the toast, so a failed history load does not
        // leave it spinning.
        bankTransferTable.setLoading(false);
        showError(error);
    }

    @Override
    public void showDepositError(Throwable error) {
        showError(error);
    }

    @Override
    public void showDepositKinds(DepositOptions<DepositKinds, String, List<BankAccount>> options) {
        // A null options object shows the generic failure message.
        if (options == null) {
            showError(null);
        } else {
            // The second value is the currency. The presenter receives it before
            // showDepositOptions, which may preselect an option at once.
            presenter.setCurrency(options.getSecond());
            showDepositOptions(options);
            updateAmountHint(options.getSecond());
        }
    }

    public void showError(Throwable error) {
        final String errorMsg;
        // An ApiException gets a resolved server message; anything else, including null, gets the
        // generic request-failed string.
        if (error instanceof ApiException) {
            errorMsg = ErrorMessageResolver.getMessage(getResources(), (ApiException) error);
        } else {
            errorMsg = getString(R.string.generic_error_api_request_failed);
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    private void showDepositOptions(DepositOptions<DepositKinds, String, List<BankAccount>> options) {
        if (options == null) {
            showError(null);
            return;
        }

        final List<BankAccount> bankAccountList = options.getThird();

        final DepositKinds depositKinds = options.getFirst();

        // Counts bank accounts and named kinds together. For example, 1 account and 0 kinds gives
        // 1, so the account is preselected and the spinner hidden; 1 account and 2 kinds gives 3,
        // so the spinner is shown.
        final int totalDepositKindsCount = depositKinds.getDepositKinds().size() + bankAccountList.size();

        // No options at all only shows the generic error and leaves the spinner as it was.
        if (totalDepositKindsCount < 1) {
            showError(null);
            return;
        }

        // Preselect option
        if (totalDepositKindsCount == 1) {
            // Hide spinner
            depositKindsSpinner.setVisibility(View.GONE);

            // When the single option is a bank account it is chosen; otherwise the single deposit
            // kind is chosen.
            if (bankAccountList.size() != 0) {
                presenter.selectBankAccount(bankAccountList.get(0));
            } else {
                presenter.selectDepositKind(depositKinds.getDepositKinds().get(0));
            }
            return;
        }

        // More than one option
        final List<Object> list = new ArrayList<>();
        // Bank accounts are listed before deposit kinds. ArrayAdapter displays each item through
        // toString, and onDepositKindSelected tells them apart by type.
        list.addAll(bankAccountList);
        list.addAll(depositKinds.getDepositKinds());

        showDepositKindsSpinner(list);
    }

    private void showDepositKindsSpinner(List<Object> list) {
        final ArrayAdapter<Object> objectArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_capitalized_spinner_item, list);
        objectArrayAdapter.setDropDownViewResource(R.layout.simple_capitalized_dropdown_item);
        depositKindsSpinner.setAdapter(objectArrayAdapter);
        depositKindsSpinner.setVisibility(View.VISIBLE);

        // Spinner selections go to an action built with this adapter, so positions are resolved
        // against the list shown here.
        com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(depositKindsSpinner)
                .compose(bindToLifecycle())
                .subscribe(BalanceDepositAdapterSelectionAction.create(this, objectArrayAdapter));
    }

    /**
     * Turns a spinner position back into its item. A BankAccount or String goes to the matching
     * presenter call; any other type throws, since the list holds only these two kinds.
     */
    void onDepositKindSelected(ArrayAdapter<Object> objectArrayAdapter, Integer e) {
        final Object item = objectArrayAdapter.getItem(e);
        if (item instanceof BankAccount) {
            presenter.selectBankAccount((BankAccount) item);
        } else if (item instanceof String) {
            presenter.selectDepositKind((String) item);
        } else {
            throw new RuntimeException("Unknown object type: " + item);
        }
    }

    /**
     * True only when parseAmount returns more than zero; an amount parsed as 0 disables the start
     * button through the mapping in hideContent.
     */
    Boolean isDepositAvailable(String amount) {
        return presenter.parseAmount(amount) > 0;
    }

    void onStartTransferClick(View e) {
        // With a bank account chosen, the bank transfer flow starts; otherwise the balance deposit
        // is submitted.
        if (presenter.hasBankAccount()) {
            presenter.startBankTransfer();
        } else {
            presenter.submitBalanceDeposit();
        }
    }

    void onRefreshRequested(Void v) {
        // A manual refresh reruns the presenter's full start sequence.
        presenter.start();
    }

    void openTransferDetails(BankDepositTransferHistoryEntry deposit) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivityForResult(BankTransferDetailsActivity.createIntent(activity, deposit), 100);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            // Only signals; the loading work runs in the subscription made in onResume.
            historyLoader.emit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.deposit_menu, menu);
    }

    private void updateAmountHint(String currency) {
        final String currencySymbol = Money.currencySymbol(currency);

        // The formatted hint is used when Money gives a non-blank symbol for the currency;
        // otherwise the hint has no symbol.
        if (!StringUtils.isBlank(currencySymbol)) {
            amountToDeposit.setHint(
                    getString(R.string.layout_bank_transfer_deposit_amount_formatted, currencySymbol)
            );
        } else {
            amountToDeposit.setHint(
                    getString(R.string.layout_bank_transfer_deposit_amount)
            );
        }
    }

    private void checkDepositStatus(String depositId) {
        // Passes the id to the presenter's cancelDeposit.
        presenter.cancelDeposit(depositId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are examined; any other result goes straight to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DRAGONPAY_REQUEST_CODE:
                    // Codes come from the web activity: 2 done, 3 pending, -1 failed, and 5 when
                    // the user leaves by back or home, which cancels the known deposit. Anything
                    // else, including 4 for started and a missing extra (defaulting to 4), shows
                    // the started message.
                    switch (data.getIntExtra("depositStatus", 4)) {
                        case 2:
                            showMessageResId(R.string.dragonpay_deposit_success);
                            break;
                        case 3:
                            showMessageResId(R.string.dragonpay_deposit_pending);
                            break;
                        case -1:
                            showMessageResId(R.string.dragonpay_deposit_failed);
                            break;
                        case 5:
                            if (this.depositResponse != null) {
                                checkDepositStatus(this.depositResponse.depositId);
                            }
                            break;
                        default:
                            showMessageResId(R.string.dragonpay_deposit_started);
                            break;
                    }
                    // Cleared after every status, so a later dialog cancel cannot act on a
                    // finished deposit.
                    this.depositResponse = null;
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showMessageResId(int stringId) {
        Toast.makeText(getActivity(), stringId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfirm() {
        // Open the payment page
        final User user = getApp().getUserRepository().getCurrentUser();
        // Does nothing without a current user. Otherwise it logs the typed amount and starts the
        // web activity from the parent fragment with request code 12, carrying depositResponse.
        if (user != null) {
            analyticsTracker.pushDepositInitiated(user, amountToDeposit.getEditText().getText().toString());
            getParentFragment().startActivityForResult(BalanceDepositWebViewActivity.createIntent(getActivity(), this.depositResponse), DRAGONPAY_REQUEST_CODE);
        }
    }

    @Override
    public void onCancel() {
        // Cancels and forgets the pending deposit; with no deposit stored, nothing happens.
        if (this.depositResponse != null) {
            checkDepositStatus(this.depositResponse.depositId);
            this.depositResponse = null;
        }
    }

}
