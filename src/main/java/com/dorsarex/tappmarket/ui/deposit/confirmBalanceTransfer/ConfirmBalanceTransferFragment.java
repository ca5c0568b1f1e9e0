/*
 * Shows one pending balance transfer and lets the user confirm it. The fragment is a passive view:
 * it injects a presenter, attaches to it in onResume and detaches in onPause. The presenter calls
 * back the show methods, which toggle the overlay or loading indicator and fill the text views.
 * The transfer id lives in the arguments set by newInstance and is read on each load or confirm.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;

public class ConfirmBalanceTransferFragment extends BaseFragment implements ConfirmBalanceTransferView {
    @BindView(R.id.amountTextView)
    TextView amountTextView;
    @BindView(R.id.recipientNameTextView)
    TextView recipientNameTextView;
    @BindView(R.id.recipientPhoneNumberTextView)
    TextView recipientPhoneNumberTextView;

    @BindView(R.id.button_confirm)
    View confirmButton;

    public ConfirmBalanceTransferPresenter presenter;

    public static ConfirmBalanceTransferFragment newInstance(long balanceTransferId) {
        ConfirmBalanceTransferFragment confirmBalanceTransferFragment = new ConfirmBalanceTransferFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("balanceTransferId", balanceTransferId);
        confirmBalanceTransferFragment.setArguments(bundle);

        return confirmBalanceTransferFragment;
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Gets the presenter from the FragmentComponent found for the host activity, the same type
        // the activity's getFragmentList builds.
        RetainedComponentFragment.getComponent(getActivity(), FragmentComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_balance_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        // confirmButton is a @BindView field, so the binding call above must run first; a click
        // leads to onConfirmClick.
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
    }

    private long getTransferId() {
        // Needs the arguments set by newInstance; a fragment created without them fails here.
        return getArguments().getLong("balanceTransferId");
    }

    @Override
    public void showTransfer(PendingBalanceTransfer pendingBalanceTransfer) {
        setOverlayVisible(false);

        amountTextView.setText(pendingBalanceTransfer.getFormattedAmount());
        recipientNameTextView.setText(pendingBalanceTransfer.recipientName);
        recipientPhoneNumberTextView.setText(pendingBalanceTransfer.recipientPhone);
    }

    @Override
    public void showLoadError(Throwable error) {
        setOverlayVisible(false);
        // Expects an ApiException, since the error is cast to one before its message is resolved.
        setDialogMessage(ErrorMessageResolver.getMessage(getResources(), (ApiException) error));
    }

    @Override
    public void showLoading() {
        setOverlayVisible(true);
    }

    @Override
    public void showConfirmError(Throwable error) {
        setLoadingVisible(false);
        showErrorInActivity(ErrorMessageResolver.getMessage(getResources(), (ApiException) error));
    }

    @Override
    public void showConfirming() {
        setLoadingVisible(true);
    }

    @Override
    public void onConfirmed() {
        setLoadingVisible(false);
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the result is
        // not delivered.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching comes first so the presenter can replay its stored state and so the loading
        // callback of a new load reaches this view; the load starts only if the presenter has no
        // state yet.
        presenter.attachView(this);
        presenter.loadTransfer(getTransferId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results that arrive while the fragment is paused only update the presenter's state, and
        // the replay on the next attach shows them.
        presenter.detachView();
    }

    void onConfirmClick(View v) {
        presenter.confirmTransfer(getTransferId());
    }

    /**
     * Called from the activity's reload; it follows the same once-only rule as the load in
     * onResume.
     */
    public void loadTransfer() {
        presenter.loadTransfer(getTransferId());
    }
}
