/*
 * Lets the user choose between paying in cash and paying from the coin (consumer) balance.
 * onAttach takes dependencies and the shopping basket from the host activity, and onResume then
 * subscribes to the order state, to the basket's products mapped into a payment-method lookup, and
 * to the combined checked state of the two radio buttons. A tap on a row or on its radio button
 * ends in selectCash or selectConsumerBalance, which record the choice in checkoutTracker and set
 * both buttons by hand. showCoinsUnavailable greys out, disables and unchecks the coins option; it
 * runs from onLoadError and from onSummaryChanged when there is no summary or its balance after is
 * below zero.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentsMap.AgentsMapActivity;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import java.util.HashMap;

import rx.Observable;

public class OrderPaymentMethodFragment extends BaseFragment {

    @BindView(R.id.payment_type_cash_rb)
    AppCompatRadioButton paymentTypeCashRb;

    @BindView(R.id.payment_type_coins_rb)
    AppCompatRadioButton paymentTypeCoinsRb;

    @BindView(R.id.payment_type_cash)
    LinearLayout paymentTypeCash;

    @BindView(R.id.payment_type_coins)
    LinearLayout paymentTypeCoins;

    @BindView(R.id.tapp_coins_icon)
    ImageView tappCoinsIcon;

    @BindView(R.id.tapp_coins_animator)
    ViewAnimator tappCoinsAnimator;

    @BindView(R.id.tapp_coins_header)
    TextView tappCoinsHeader;

    @BindView(R.id.tapp_coins_warning)
    TextView tappCoinsWarning;

    @BindView(R.id.show_agents)
    View showAgents;

    /**
     * Set in onAttach from the host component, so it is only non-null when the host is an
     * OrderActivity; onResume needs it.
     */
    ShoppingBasket shoppingBasket;

    /**
     * Not assigned in this class; it must be set before onResume, selectCash or
     * selectConsumerBalance run.
     */
    CheckoutTracker checkoutTracker;

    OrderStatusPresenter orderRepository;

    /**
     * Stays null when the host does not implement OrderStatusView; notifyCoinsSelected checks for
     * this before calling it.
     */
    private OrderStatusView listener;

    public static OrderPaymentMethodFragment newInstance() {
        Bundle args = new Bundle();
        OrderPaymentMethodFragment fragment = new OrderPaymentMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shippable_payment_method, container, false);
        bindViews(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderStatusView) {
            listener = (OrderStatusView) context;
        }
        if (context instanceof OrderActivity) {
            // The cast relies on OrderActivity also being an OrderActivityComponent; inject runs
            // before the basket is read, so both are ready by onResume.
            OrderActivityComponent component = (OrderActivityComponent) context;
            component.getOrderComponent().inject(this);
            shoppingBasket = component.getShoppingBasket();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        orderRepository.observeState()
                .compose(transformer())
                .subscribe(orderRepository.stateListener(getActivity()));
        // switchMap drops the lookup for an older product emission as soon as a newer one arrives,
        // so only the latest basket reaches the consumers.
        shoppingBasket.observeProducts()
                .switchMap(PaymentMethodMapper.create(this))
                .compose(transformer())
                .subscribe(PaymentMethodSubjectConsumer.create(this),
                        PaymentMethodErrorConsumer.create(this));
        // RxBinding's checkedChanges emits the current state on subscription, so combineLatest
        // yields a first value at once; for example, cash true and coins false gives true.
        Observable.combineLatest(RxCompoundButton.checkedChanges(paymentTypeCashRb),
                RxCompoundButton.checkedChanges(paymentTypeCoinsRb), BooleanCombiner.get())
                .compose(transformer())
                .subscribe(PaymentMethodCheckedListener.create(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentTypeCash.setOnClickListener(PaymentMethodClickListenerOne.create(this));
        paymentTypeCashRb.setOnClickListener(PaymentMethodClickListenerTwo.create(this));
        paymentTypeCoins.setOnClickListener(PaymentMethodClickListenerThree.create(this));
        paymentTypeCoinsRb.setOnClickListener(PaymentMethodClickListenerFour.create(this));
        showAgents.setOnClickListener(PaymentMethodClickListenerFive.create(this));
    }

    Observable observeOrder(HashMap map) {
        return orderRepository.loadStatus();
    }

    void openAgentsMap(View view) {
        AgentsMapActivity.launch(getActivity());
    }

    void onSummaryChanged(OrderEvent summmary) {
        // A null summary is handled like a shortfall: a balance after of -5 disables coins, while
        // 0 leaves them enabled.
        if (summmary == null || summmary.getBalanceAfter() < 0) {
            showCoinsUnavailable();
        }
    }

    /**
     * True while either payment method is checked, which lets the host continue.
     */
    static Boolean combineFlags(Boolean cashChecked, Boolean coinsChecked) {
        // Both arguments are unboxed, so a null flag throws a NullPointerException.
        return cashChecked || coinsChecked;
    }

    void notifyCoinsSelected(Boolean hasBalance) {
        // With no listener the flag is dropped; true shows the host's loading state and false
        // hides it.
        if (listener != null) {
            if (hasBalance) {
                listener.showLoading();
            } else {
                listener.hideLoading();
            }
        }
    }

    void onLoadError(Throwable e) {
        showCoinsUnavailable();
    }

    /**
     * The row and its radio button both lead to selectConsumerBalance, so either tap has the same
     * effect.
     */
    void onCoinsClick(View view) {
        selectConsumerBalance();
    }

    void onCoinsRadioClick(View view) {
        selectConsumerBalance();
    }

    void onCashClick(View view) {
        selectCash();
    }

    void onCashRadioClick(View view) {
        selectCash();
    }

    private void showCoinsUnavailable() {
        tappCoinsHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_50));
        // The warning child is looked up by its index, so this does not depend on where it sits in
        // the animator.
        tappCoinsAnimator.setDisplayedChild(
                tappCoinsAnimator.indexOfChild(tappCoinsWarning));
        tappCoinsIcon.setImageResource(R.drawable.ic_tapp_coin_48dp_selected);
        paymentTypeCoins.setEnabled(false);
        paymentTypeCoinsRb.setEnabled(false);
        // Unchecking fires a checkedChanges emission; if cash is also unchecked, the combined flag
        // becomes false.
        paymentTypeCoinsRb.setChecked(false);
    }

    private void selectConsumerBalance() {
        // The tracker is updated before the buttons. Each setChecked that changes a value emits on
        // its own: going from cash to coins first gives (false, false), which combines to false,
        // and then (false, true), which combines to true.
        checkoutTracker.setPaymentMethod(CheckoutTracker.PaymentType.CONSUMER_BALANCE);
        paymentTypeCashRb.setChecked(false);
        paymentTypeCoinsRb.setChecked(true);
    }

    private void selectCash() {
        checkoutTracker.setPaymentMethod(CheckoutTracker.PaymentType.CASH);
        paymentTypeCashRb.setChecked(true);
        paymentTypeCoinsRb.setChecked(false);
    }

}
