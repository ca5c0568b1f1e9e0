/*
 * Submits the prepared order as soon as its view is created, and shows progress, a prices-changed
 * warning or an error in one ViewAnimator. The payment method in the injected CheckoutTracker
 * decides which presenter call is made, and the presenter reports back through onOrderSubmitted or
 * onOrderFailed. Success, and some failures, are handed to the host activity through
 * OrderConfirmationListener, which moves the user on or back to the summary. A device id drawn per
 * attempt is kept across recreation and replaced on each retry.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.ApiError;
import com.dorsarex.tappmarket.models.products.OrderQrId;
import com.dorsarex.tappmarket.util.DeviceIds;

import java.util.UUID;

import net.hockeyapp.android.ExceptionHandler;

/**
 * Screen in the shippable order flow that submits the order to the back end.
 */
public class OrderConfirmationFragment extends BaseFragment implements OrderConfirmationContract.OrderConfirmationView {

    @BindView(R.id.shippable_confirmation_prices_changed)
    TextView pricesChanged;
    @BindView(R.id.shippable_confirmation_prices_warning)
    View pricesWarning;
    @BindView(R.id.progress_bar)
    View progressBar;
    @BindView(R.id.shippable_confirmation_show_updated)
    Button showUpdated;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.button_try_again)
    Button tryAgainButton;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    /**
     * presenter and orderData are injected in onAttach, before onCreateView uses them.
     */
    OrderConfirmationContract.OrderConfirmationPresenter presenter;
    CheckoutTracker orderData;
    private OrderConfirmationListener listener;
    /**
     * Read from the "VIEW_MODEL" argument and passed back to the listener on success.
     */
    private OrderEvent viewModel;
    /**
     * Random id sent with shippable and QR orders but not with cash orders. It is kept in the
     * saved state and redrawn by onTryAgainClicked.
     */
    private String deviceId;

    public static OrderConfirmationFragment newInstance(OrderEvent viewModel) {
        Bundle args = new Bundle();
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        args.putSerializable("VIEW_MODEL", viewModel);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleError(Throwable error) {
        // Example: an ApiException whose body parses to "product-out-of-stock" returns to the
        // summary and reloads it. A body that cannot be parsed, an unknown code, or any non-API
        // error shows the generic network message.
        if (error instanceof ApiException) {
            ApiError error1 = ((ApiException) error).parseErrorBody(ApiError.class);
            if (error1 == null || error1.getError() == null) {
                showGenericError();
            } else {
                switch (error1.getError()) {
                    case "expected-prices-dont-match":
                        showPricesChanged();
                        break;
                    case "product-out-of-stock":
                        showOutOfStock();
                        break;
                    case "insufficient-balance":
                        showInsufficientBalance();
                        break;
                    default:
                        showGenericError();
                }
            }
        } else {
            showGenericError();
        }
    }

    private void submitOrder() {
        // CASH sends only the order. AGENT_BALANCE_QR wraps the order together with deviceId, the
        // stored QR id and the Android id. Every other method places a shippable order with
        // deviceId.
        switch (orderData.getPaymentMethod()) {
            case CASH:
                presenter.submitPhysicalOrder(orderData.getOrder());
                break;
            case AGENT_BALANCE_QR:
                OrderQrId qrId = new OrderQrId(
                        deviceId,
                        orderData.getQrId(),
                        DeviceIds.getAndroidId(getActivity()),
                        orderData.getOrder()
                );
                presenter.placeQrOrder(qrId);
                break;
            default:
                presenter.placeShippableOrder(deviceId, orderData.getOrder());
        }
    }

    /**
     * Something on the page has changed (e.g. prices), we need the customer to take some action.
     */
    private void showPricesChanged() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(pricesWarning));
        pricesChanged.setText(getText(R.string.order_confirmation_prices_dont_match));
        // The show-updated button is wired each time the warning appears.
        showUpdated.setOnClickListener(FragmentClickDelegateA.create(this));
    }

    private void showOutOfStock() {
        // Try-again is hidden, and the listener, if there is one, pops back to the summary and
        // reloads the order. Without a listener the current page stays as it is.
        tryAgainButton.setVisibility(View.GONE);
        if (listener != null) {
            listener.backToSummaryAndReloadOrder();
        }
    }

    /**
     * The insufficient-balance and generic paths share errorView and errorTextView and differ only
     * in the message.
     */
    private void showInsufficientBalance() {
        errorTextView.setText(getText(R.string.model_sale_status_insufficient_balance));
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    }

    private void showGenericError() {
        errorTextView.setText(getText(R.string.generic_error_network_failed));
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    }

    @Override
    public void showProgress() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
    }

    void onShowUpdatedClicked(View v) {
        if (listener != null) {
            listener.backToSummaryAndRefreshCart();
        }
    }

    @Override
    public void onOrderSubmitted(String orderId) {
        if (listener != null) {
            // The customer phone number from orderData fills the listener's customerLocalNumber.
            listener.onOrderConfirmed(viewModel, orderId, orderData.getCustomerPhoneNumber());
        }
    }

    @Override
    public void onOrderFailed(String orderId, Throwable error) {
        // The failure, with the order id prepended, is saved through HockeyApp's exception handler
        // before the error page is shown.
        ExceptionHandler.saveException(new Throwable(orderId + " " + error), Thread.currentThread(), null);
        handleError(error);
        tryAgainButton.setOnClickListener(FragmentClickDelegateC.create(this));
        // The second setOnClickListener replaces the first, so a forbidden ApiException gets the B
        // delegate while every other failure keeps C.
        if (error instanceof ApiException && ((ApiException) error).isForbidden()) {
            tryAgainButton.setOnClickListener(FragmentClickDelegateB.create(this));
        }
    }

    void onTryAgainClicked(View v) {
        // A fresh id is drawn for each retry, whereas recreation keeps the saved one.
        deviceId = UUID.randomUUID().toString();
        submitOrder();
    }

    public boolean isContentShown() {
        // goBack in OrderActivity uses this. True means the content page is displayed, rather than
        // progress, the warning or an error.
        return viewAnimator.getDisplayedChild() == viewAnimator.indexOfChild(contentView);
    }

    void onCancelClicked(View v) {
        presenter.retry();
    }

    void onRetryClicked(View v) {
        presenter.retry();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // OrderActivityComponent. Injecting here sets the fields before onCreateView runs.
        OrderActivityComponent orderComponent = (OrderActivityComponent) context;
        orderComponent.getOrderComponent().inject(this);
        // The listener is optional, and every callback that uses it checks it for null first.
        if (context instanceof OrderConfirmationListener) {
            listener = (OrderConfirmationListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shippable_order_confirmation, container, false);
        this.bindViews(this, view);
        // On recreation the saved device id is reused; on first creation a new one is drawn.
        if (savedInstanceState != null) {
            deviceId = savedInstanceState.getString("DEVICE_ID");
            viewModel = (OrderEvent) this.getArguments().getSerializable("VIEW_MODEL");
        } else {
            deviceId = UUID.randomUUID().toString();
        }
        if (this.getArguments() != null) {
            viewModel = (OrderEvent) this.getArguments().getSerializable("VIEW_MODEL");
        }
        // The Android id is written into orderData on every view creation, before attachView
        // connects the presenter to this view.
        orderData.setDeviceId(DeviceIds.getAndroidId(getActivity()));
        presenter.attachView(OrderConfirmationFragment.this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter stops calling into a view whose
        // widgets are gone.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("DEVICE_ID", deviceId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // D is the initial try-again handler; onOrderFailed later replaces it with C or B.
        tryAgainButton.setOnClickListener(FragmentClickDelegateD.create(OrderConfirmationFragment.this));
        // Submits on every view creation, including when the view is rebuilt from saved state; in
        // that case the restored deviceId is sent again.
        submitOrder();
    }

    /**
     * Interface callback listener for this fragment, implemented by the parent activity.
     */
    public interface OrderConfirmationListener {
        /**
         * customerLocalNumber receives the customer phone number held in orderData.
         */
        void onOrderConfirmed(OrderEvent viewModel, String orderId, String customerLocalNumber);

        void backToSummaryAndRefreshCart();

        void backToSummaryAndReloadOrder();
    }

}
