/*
 * Shows one bank deposit transfer and lets the user confirm it, discard it or raise a support
 * issue about it. onInitialize injects the presenter, user repository and analytics tracker, and
 * onCreate reads the entry from the arguments. onCreateView picks one of three bindings from the
 * account kind and the entry kind. The presenter is attached and asked for an existing issue in
 * onResume, and detached in onPause. Its BankTransferDetailsView callbacks show or dismiss one
 * progress dialog and snackbars, and a found or created issue is kept in supportIssue to steer the
 * support menu item.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.SnackbarHelper;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.text.DateFormat;

public class BankTransferDetailsFragment extends BaseFragment implements BankTransferDetailsView {

    /**
     * Set in onCreate from the arguments. Every bind method and click handler reads it, so it must
     * be set before onCreateView.
     */
    private BankDepositTransferHistoryEntry transferEntry;
    /**
     * Holds only the latest dialog from showProgress, and dismissProgress closes only that one.
     */
    private AlertDialog progressDialog;
    /**
     * Stays null until the presenter reports an issue. It decides whether the support menu opens
     * the chat or asks to create an issue.
     */
    private SupportIssue supportIssue;
    @BindView(R.id.textInstructionLastDigits) TextView textInstructionLastDigits;
    @BindView(R.id.amountTextView) TextView amountTextView;
    @BindView(R.id.exactAmountTextView) TextView exactAmountTextView;
    @BindView(R.id.amountLayout) View amountLayout;
    @BindView(R.id.exactAmountLayout) View exactAmountLayout;
    @BindView(R.id.text_deposit_code) TextView depositCodeText;
    @BindView(R.id.linear_layout_deposit_code) View depositCodeContainer;
    @BindView(R.id.text_recipient_name) TextView recipientName;
    @BindView(R.id.text_branch_name) TextView bankBranch;
    @BindView(R.id.text_branch_name_container) View bankBranchContainer;
    @BindView(R.id.bank_transfer_transaction) TextView transferTransactionId;
    @BindView(R.id.bank_transfer_source) TextView transferSource;
    @BindView(R.id.bank_transfer_reference) TextView transferReference;
    @BindView(R.id.bankTextView) TextView bankTextView;
    @BindView(R.id.bankAccountTextView) TextView bankAccountTextView;
    @BindView(R.id.bank_transfer_fee) TextView transferFee;
    @BindView(R.id.bank_transfer_fee_container) View transferFeeContainer;
    @BindView(R.id.bank_transfer_amount) TextView transferAmount;
    @BindView(R.id.bank_transfer_time) TextView transferTime;
    @BindView(R.id.button_confirm) Button confirmBankTransferButton;
    @BindView(R.id.readyToConfirmTextView) TextView readyToConfirmTextView;
    @BindView(R.id.bankTransferOverview) TextView bankTransferOverview;
    @BindView(R.id.bankTextViewLabel) TextView bankTextViewLabel;
    @BindView(R.id.bankAccountTextViewLabel) TextView bankAccountTextViewLabel;
    @BindView(R.id.bankTransferInstruction) TextView bankTransferInstruction;
    @BindView(R.id.bankTransferDiscardLayout) View bankTransferDiscardLayout;
    @BindView(R.id.discardButton) Button discardBankTransferButton;
    @BindView(R.id.bank_transfer_variant_one) View layoutVariantOne;
    @BindView(R.id.bank_transfer_variant_two) View layoutVariantTwo;


    /**
     * Filled by the members injector rather than by this class. onCreateView reads the current
     * user from it.
     */
    public UserRepository appConfig;
    public BankTransferDetailsPresenter presenter;
    AnalyticsTracker analyticsTracker;

    /**
     * Built in onInitialize and cleared in onDestroy.
     */
    private BankTransferDetailsComponent injector;

    /**
     * The entry is stored under the class simple name, which onCreate uses as the key to read it
     * back. Fragment arguments survive recreation, so the entry does too.
     */
    public static BankTransferDetailsFragment newInstance(BankDepositTransferHistoryEntry transactionHistory) {
        BankTransferDetailsFragment fragment = new BankTransferDetailsFragment();

        Bundle args = new Bundle();

        args.putSerializable(BankDepositTransferHistoryEntry.class.getSimpleName(), transactionHistory);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The dialog cannot be cancelled, so it stays up until a callback calls dismissProgress.
     */
    private void showProgress(Context context, int progressMessageResId) {
        progressDialog = Dialogs.createProgressDialog(context, null, getString(progressMessageResId)).create();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Binding for an entry that has a kind. On top of the common details it adds amount, source,
     * reference, deposit id and time. It also hides the instruction text that bindCommonDetails
     * may have shown. A null reference is shown as a dash.
     */
    private void bindTransferDetails(User user) {
        bindCommonDetails(user);
        transferAmount.setText(transferEntry.getFormattedAmount());
        transferSource.setText(transferEntry.getKind());
        transferReference.setText(transferEntry.getReferenceNumber() == null ? "-" : transferEntry.getReferenceNumber());
        transferTransactionId.setText(transferEntry.getDepositId());
        bankTransferInstruction.setVisibility(View.GONE);

        java.text.DateFormat dateFormat = TimeFormatter.getDateFormat();
        transferTime.setText(dateFormat.format(transferEntry.getTransferTime()));
    }

    /**
     * Binding for a credit request. It retitles the action bar and hides the bank and account
     * rows. The instructions and the ready-to-confirm text appear only while BankTransferStatuses
     * counts the status as started and non-empty.
     */
    private void bindCreditRequest(User user) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.fragment_credit_request_page_title));

        bindCommonDetails(user);
        bankTransferOverview.setText(BankTransferStatuses.getStatusLabel(getResources(), transferEntry.getStatus(), transferEntry.hasKind()));
        bankTransferInstruction.setText(getString(R.string.fragment_credit_request_details_instructions));
        bankTransferInstruction.setVisibility(BankTransferStatuses.isStartedNonEmpty(transferEntry.getStatus()) ? View.VISIBLE : View.GONE);

        bankTextView.setVisibility(View.GONE);
        bankTextViewLabel.setVisibility(View.GONE);
        bankAccountTextView.setVisibility(View.GONE);
        bankAccountTextViewLabel.setVisibility(View.GONE);
        readyToConfirmTextView.setText(getString(R.string.fragment_credit_request_details_confirm_payment_instructions));
        readyToConfirmTextView.setVisibility(BankTransferStatuses.isStartedNonEmpty(transferEntry.getStatus()) ? View.VISIBLE : View.GONE);

        bindAmounts();
        bindConfirmButton();
        bindDiscardButton();
    }

    private void openSupportChat(SupportIssue supportIssue) {
        startActivity(SupportChatActivity.createIntent(getContext(), supportIssue));
    }

    /**
     * Binding for a pending entry: common details plus amounts and both action buttons, without
     * the credit-request texts.
     */
    private void bindPendingDetails(User user) {
        bindCommonDetails(user);

        bindAmounts();
        bindConfirmButton();
        bindDiscardButton();
    }

    /**
     * Shared by all three bindings. The fee is formatted from its long value in the entry's
     * currency, and its row is hidden when the fee is null.
     */
    private void bindCommonDetails(User user) {
        bankTransferOverview.setText(BankTransferStatuses.getStatusLabel(getResources(), transferEntry.getStatus(), transferEntry.hasKind()));
        bankTransferInstruction.setVisibility(BankTransferStatuses.isStartedNonEmpty(transferEntry.getStatus()) ? View.VISIBLE : View.GONE);

        if (transferEntry.getFee() != null) {
            transferFee.setText(Money.formatAmount(transferEntry.getCurrency(), (double) transferEntry.getFee().longValue()));
            transferFeeContainer.setVisibility(View.VISIBLE);
        } else {
            transferFeeContainer.setVisibility(View.GONE);
        }

        // A null user takes the else branch, the same as a blank deposit code, and then the
        // last-digits instruction is shown instead.
        if (user != null && !StringUtils.isBlank(user.depositCode)) {
            depositCodeText.setText(user.depositCode);
            depositCodeContainer.setVisibility(View.VISIBLE);
            textInstructionLastDigits.setVisibility(View.GONE);
        } else {
            depositCodeContainer.setVisibility(View.GONE);
            textInstructionLastDigits.setVisibility(View.VISIBLE);
        }

        // Only the exact string "started" selects the exact-amount row. A null status shows the
        // plain amount row.
        if ("started".equals(transferEntry.getStatus())) {
            exactAmountLayout.setVisibility(View.VISIBLE);
            amountLayout.setVisibility(View.GONE);
        } else {
            exactAmountLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks before creating an issue. OK goes through onDiscardConfirmed to
     * presenter.createSupportIssue, and Cancel only closes the dialog.
     */
    private void showSupportIssueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.create_support_issue_dialog_message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onDiscardConfirmed(dialog, id);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void bindAmounts() {
        // Both amount rows get the same text, and bindCommonDetails decides which of them is
        // visible.
        String formattedAmount = Money.formatAmount(transferEntry.getCurrency(), (double) transferEntry.getTransferAmount());
        exactAmountTextView.setText(formattedAmount);
        amountTextView.setText(formattedAmount);
        bankTextView.setText(transferEntry.getBankName());
        bankAccountTextView.setText(transferEntry.getAccountNumber());
        recipientName.setText(transferEntry.getRecipientName());
        bankBranch.setText(transferEntry.getBankBranch());

        // A blank branch name hides the whole branch row.
        int visibility = StringUtils.isBlank(transferEntry.getBankBranch()) ? View.GONE : View.VISIBLE;

        bankBranchContainer.setVisibility(visibility);
    }

    private void bindDiscardButton() {
        // Discard is offered only while BankTransferStatuses counts the status as in progress. The
        // click listener is attached either way.
        bankTransferDiscardLayout.setVisibility(BankTransferStatuses.isInProgress(transferEntry.getStatus()) ? View.VISIBLE : View.GONE);

        discardBankTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDiscardClick(v);
            }
        });
    }

    private void bindConfirmButton() {
        // Confirm is shown only when BankTransferStatuses counts the status as started.
        confirmBankTransferButton.setVisibility(BankTransferStatuses.isStarted(transferEntry.getStatus()) ? View.VISIBLE : View.GONE);

        confirmBankTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });
    }

    private void dismissProgress() {
        // Does nothing if no dialog has been shown yet or if it is already closed.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Looks up an issue by bank transfer id. This is also the retry action of the network error
     * snackbar.
     */
    void onIssueClick(View v) {
        presenter.searchIssueByTransactionId(transferEntry.getBankTransferId());
    }

    @Override
    public void onSupportIssueCreated(SupportIssue supportIssue) {
        this.supportIssue = supportIssue;
        // Asks for a menu refresh, so onPrepareOptionsMenu runs again.
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    /**
     * Returning true marks the click as handled, whichever branch ran.
     */
    boolean onSupportMenuItemClick(MenuItem item) {
        if(supportIssue != null) {
            openSupportChat(supportIssue);
        } else {
            showSupportIssueDialog();
        }

        return true;
    }

    @Override
    public void onSupportIssueDismissed() {

    }

    /**
     * The OK handler of showSupportIssueDialog: it closes the dialog, then asks the presenter to
     * create an issue for the whole entry.
     */
    void onDiscardConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        presenter.createSupportIssue(transferEntry);
    }
    /**
     * Confirms by bank transfer id, not by deposit id.
     */
    void onConfirmClick(View v) { presenter.confirmTransfer(transferEntry.getBankTransferId()); }

    @Override
    public void onSupportIssueReady(SupportIssue supportIssue) {
        dismissProgress();
        openSupportChat(supportIssue);
    }

    @Override
    public void showNetworkError() {
        // -2: the snackbar stays until dismissed
        SnackbarHelper.showSnackbar(getActivity(),
                getString(R.string.generic_error_network_failed),
                getString(R.string.snackbar_retry),
                -2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry repeats the issue lookup by transfer id.
                        onIssueClick(view);
                    }
                });
    }

    void onDiscardClick(View v) {
        // Discards by bank transfer id, not by deposit id.
        presenter.discardTransfer(transferEntry.getBankTransferId());
    }

    @Override
    public void showCreatingIssue() {
        showProgress(getContext(), R.string.fragment_bank_transfer_details_creating_issue);
    }

    @Override
    public void onIssueCreationFailed() {
        // Closes the creating-issue dialog before the short error snackbar appears.
        dismissProgress();

        // -1: short snackbar duration
        SnackbarHelper.showSnackbar(getActivity(), getString(R.string.generic_error_network_failed), null, -1, null);
    }

    @Override
    public void showDiscarding() {
        showProgress(getContext(), R.string.fragment_bank_transfer_details_discarding);
    }

    @Override
    public void onDiscardFailed() {
        dismissProgress();

        SnackbarHelper.showSnackbar(getActivity(), getString(R.string.generic_error_network_failed), null, -1, null);
    }

    @Override
    public void onDiscardSucceeded() {
        dismissProgress();
        // Finishes the host activity, so the screen closes once the discard succeeds.
        getActivity().finish();
    }

    @Override
    public void showConfirming() {
        // The user comes from the application's repository here, not from appConfig. Analytics is
        // pushed only when a user exists, but the progress dialog is shown either way.
        User user = getApp().getUserRepository().getCurrentUser();

        if (user != null) {
            analyticsTracker.pushDepositConfirmed(user, transferEntry.getTransferAmount());
        }

        showProgress(getContext(), R.string.fragment_bank_transfer_details_confirming);
    }

    @Override
    public void onConfirmFailed() {
        dismissProgress();

        SnackbarHelper.showSnackbar(getActivity(), getString(R.string.generic_error_network_failed), null, -1, null);
    }

    @Override
    public void onConfirmSucceeded() {
        dismissProgress();
        // As after a discard, a successful confirm closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);

        transferEntry = (BankDepositTransferHistoryEntry) getArguments().getSerializable(BankDepositTransferHistoryEntry.class.getSimpleName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.bank_transfer_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(
                R.layout.fragment_bank_transfer_details,
                container,
                false);

        // Views must be bound before any bind method below touches them.
        bindViews(this, fragment);

        // The credit check comes first, so a credit entry that also has a kind still gets the
        // credit binding and variant two. Other entries with a kind get variant one, and the rest
        // get the pending binding in variant two.
        if ("credit".equals(transferEntry.getAccountKind())) {
            bindCreditRequest(appConfig.getCurrentUser());
            layoutVariantOne.setVisibility(View.GONE);
            layoutVariantTwo.setVisibility(View.VISIBLE);
        } else if(transferEntry.hasKind()) {
            bindTransferDetails(appConfig.getCurrentUser());
            layoutVariantOne.setVisibility(View.VISIBLE);
            layoutVariantTwo.setVisibility(View.GONE);
        } else {
            bindPendingDetails(appConfig.getCurrentUser());
            layoutVariantOne.setVisibility(View.GONE);
            layoutVariantTwo.setVisibility(View.VISIBLE);
        }

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        injector = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setView in onResume.
        presenter.detach();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem supportItem = menu.findItem(R.id.support);

        // Every time the menu is prepared, the support item is made visible and its handler is set
        // again.
        supportItem.setVisible(true);

        supportItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onSupportMenuItemClick(item);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // Runs on every resume, so coming back to this screen looks up the issue again.
        presenter.searchIssueForEntry(transferEntry);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Builds the component from the application-wide one and injects presenter, appConfig and
        // analyticsTracker. Those fields stay null until this runs.
        injector = DaggerBankTransferDetailsComponent.builder()
                .appComponent(TappMarketApplication.getComponent())
                .build();

        injector.inject(this);
    }

}
