/*
 * Lets a user type a promo code and redeem it against the service, then reports the outcome in a
 * dialog and to analytics. The text field drives the redeem button, which is enabled at four or
 * more characters. A click or an editor action disables both inputs and sends the code. The reply
 * is paired with the current user, and handleRedeemResult or handleError re-enables the inputs and
 * shows the result. Fields marked @Inject are filled in onInitialize through DepositInjector.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.user.PromoCode;
import com.dorsarex.tappmarket.models.user.PromoCodeRedeemResult;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;
import com.dorsarex.tappmarket.rx.ErrorDialogAction;
import com.dorsarex.tappmarket.rx.Mappers;

public class RedeemPromoCodeFragment extends BaseFragment
{
    @Inject public TappMarketService service;
    @BindView(R.id.promo_code_edit_text)
    EditText promoCodeEditText;
    @BindView(R.id.redeem_button)
    Button redeemButton;
    @Inject UserRepository appSession;
    @Inject AnalyticsTracker analytics;

    /**
     * A null promo code is stored as is and later passed to setPromoCode in onCreateView.
     */
    public static RedeemPromoCodeFragment newInstance(String promoCode)
    {
        Bundle args = new Bundle();
        RedeemPromoCodeFragment fragment = new RedeemPromoCodeFragment();
        args.putString("PROMO_CODE", promoCode);
        fragment.setArguments(args);
        return fragment;
    }

    private void showError(ApiException exception)
    {
        String errorMessage = ErrorMessageResolver.getMessage(getResources(), exception);
        new ErrorDialogAction(getActivity()).showError(errorMessage);
    }

    /**
     * Both inputs are disabled before the request so a second tap cannot send the code twice; each
     * result handler turns them back on. The reply is mapped through wrapResult before
     * transformer() and subscribe, so handleRedeemResult receives the result together with the
     * user.
     */
    private void redeemPromoCode()
    {
        redeemButton.setEnabled(false);
        promoCodeEditText.setEnabled(false);

        PromoCode promoCode = new PromoCode(promoCodeEditText.getText()
                                                             .toString());

        service.redeem(promoCode)
               .map(this::wrapResult)
               .compose(transformer())
               .subscribe(this::handleRedeemResult, this::handleError);
    }

    private void showSuccessDialog(PromoCodeRedeemResult result)
    {
        FragmentActivity activity = getActivity();
        // Both dialogs are skipped when the fragment is no longer attached.
        if (activity != null)
        {
            // The message shows the balance carried in the result, formatted from its currency and
            // amount.
            String message = getResources().getString(R.string.fragment_deposit_success_message, Money.formatAmount(result.balance.currency, result.balance.balance));

            Dialogs.createBuilder(activity)
                   .setTitle(R.string.fragment_deposit_success_title)
                   .setMessage(message)
                   .setPositiveButton(android.R.string.ok, (dialog, which) -> { })
                   .show();
        }
    }

    private void showErrorDialog()
    {
        FragmentActivity activity = getActivity();
        if (activity != null)
        {
            Dialogs.createErrorDialog(activity)
                   .setTitle(R.string.fragment_deposit_error_title)
                   .setMessage(R.string.fragment_deposit_code_not_accepted_message)
                   .setPositiveButton(android.R.string.ok, (dialog, which) -> { })
                   .show();
        }
    }

    // Pairs the redeem result with the current user for tracking
    DatePair wrapResult(PromoCodeRedeemResult result)
    {
        // The user is read when the reply arrives, not when the request was sent.
        return new DatePair<>(result, appSession.getCurrentUser());
    }

    void onRedeemClick(View view)
    {
        redeemPromoCode();
    }

    void handleRedeemResult(DatePair pair)
    {
        // An accepted code clears the field for the next entry, while a rejected one keeps the
        // text so the user can correct it. In both cases the inputs are re-enabled.
        if (((PromoCodeRedeemResult) pair.getFirst()).accepted)
        {
            redeemButton.setEnabled(true);
            promoCodeEditText.setEnabled(true);
            promoCodeEditText.setText("");
            showSuccessDialog((PromoCodeRedeemResult) pair.getFirst());
        }
        else
        {
            redeemButton.setEnabled(true);
            promoCodeEditText.setEnabled(true);
            showErrorDialog();
        }

        // Tracked for both outcomes, using the user that wrapResult paired with the result.
        analytics.pushRedeemPromoCodeAttempt(((PromoCodeRedeemResult) pair.getFirst()).accepted, ((User) pair.getSecond()).userId);
    }

    /**
     * An ApiException is shown with its resolved message; any other error shows the generic message.
     */
    void handleError(Throwable e)
    {
        // The error path re-enables the button and the text field so the user can retry.
        redeemButton.setEnabled(true);
        promoCodeEditText.setEnabled(true);
        if (e instanceof ApiException)
        {
            showError((ApiException) e);
        }
        else
        {
            new ErrorDialogAction(getActivity()).showError(getString(R.string.generic_error_wtf));
        }
    }

    boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Any editor action sends the code and is reported as handled by returning true.
        redeemPromoCode();
        return true;
    }

    public void setPromoCode(String promoCode)
    {
        promoCodeEditText.setText(promoCode);
    }

    void updateRedeemButton(String text)
    {
        // For example, "AB1" leaves the button disabled and "AB12" enables it; the length is
        // counted in characters of the current text.
        redeemButton.setEnabled(text.length() >= 4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_redeem_promo_code, container, false);

        bindViews(this, view);

        promoCodeEditText = (EditText) view.findViewById(R.id.promo_code_edit_text);

        // RxBinding's textChanges emits the current text when subscribed and again on each change,
        // each mapped to a String before updateRedeemButton.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(promoCodeEditText).map(Mappers.toStringFunc())
            .compose(transformer())
            .subscribe(this::updateRedeemButton);
        promoCodeEditText.setOnEditorActionListener(this::onEditorAction);
        // Starts disabled; the prefilled code set below passes through the same text stream, which
        // decides the final state.
        redeemButton.setEnabled(false);
        redeemButton.setOnClickListener(this::onRedeemClick);
        setPromoCode(getArguments().getString("PROMO_CODE"));
        return view;
    }

    @Override
    protected void onInitialize()
    {
        super.onInitialize();
        final FragmentActivity activity = getActivity();
        // Injection is skipped without an activity, leaving service, appSession and analytics
        // null.
        if (activity != null)
        {
            RetainedComponentFragment.getComponent(activity, DepositInjector.class).inject(this);
        }
    }
}
