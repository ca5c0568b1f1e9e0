/*
 * Shows a bill inquiry result (bill amount, fee, total, customer name and any detail rows),
 * collects the payer's phone and email, and sends the payment through a
 * BillPaymentInquiryViewModel it creates itself. Pressing confirm builds a
 * BillPaymentInquiryRequest, publishes it on requestSubject, and then opens a confirmation dialog,
 * starts the PIN activity or pays at once. A successful PIN check comes back through
 * onActivityResult with request code 421. The view model's state and error streams switch the view
 * animator between progress, form and error views. On payment success the payment status screen
 * opens and the activity finishes. paymentRequest survives recreation as JSON in the saved state.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.BillInquiryResponse;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.BillPaymentInquiryRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.Details;
import com.dorsarex.tappmarket.models.specificInput.Display;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.ContactPicker;
import com.dorsarex.tappmarket.util.GsonFactory;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.BillDetailsView;
import com.dorsarex.tappmarket.views.CustomerInformationFormView;
import com.dorsarex.tappmarket.views.ProductView;

import java.util.List;

import rx.subjects.BehaviorSubject;

public class SellBillProductConfirmationFragment extends BaseFragment
        implements PaymentConfirmationListener {

    /**
     * Bundle key under which paymentRequest is saved as a JSON string.
     */
    private static final String STATE_BILL_PAYMENT_REQUEST = "billPaymentRequest";
    /**
     * Set from appState in confirmButtonPress and later passed to tracker.trackPurchase in
     * onPaymentSuccess.
     */
    User user;
    public UserRepository appState;

    @BindView(R.id.mainView)
    View mainView;
    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;
    @BindView(R.id.customerInformationForm)
    CustomerInformationFormView informationFormView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.view_complete_bill_info)
    LinearLayout viewCompleteBillInfo;
    @BindView(R.id.progressView)
    ProgressBar progressBar;
    @BindView(R.id.button_confirm)
    Button btConfirm;
    @BindView(R.id.view_fee)
    LinearLayout viewFee;
    @BindView(R.id.view_bill_due)
    LinearLayout viewBillDue;
    @BindView(R.id.billAmount)
    TextView tvBillAmount;
    @BindView(R.id.feeAmount)
    TextView tvFeeAmount;
    @BindView(R.id.totalCharge)
    TextView tvTotalCharge;
    @BindView(R.id.customerId)
    TextView tvCustomerId;
    @BindView(R.id.customerName)
    TextView tvCustomerName;
    @BindView(R.id.button_try_again)
    Button tryAgainButton;
    @BindView(R.id.product)
    ProductView productView;
    @BindView(R.id.ll_more_details_header)
    LinearLayout moreDetailsHeader;

    public TappMarketService tappMarketService;
    AnalyticsTracker tracker;
    /**
     * Receives the product on every onResume; as a BehaviorSubject it replays the latest product
     * to anyone who subscribes later.
     */
    public BehaviorSubject<Product> productSubject;
    /**
     * Receives each request built in confirmButtonPress.
     */
    public BehaviorSubject<BillPaymentGenericRequest> requestSubject;

    private BillInquiryResponse billInquiryResponse;
    private BillPaymentInquiryViewModel presenter;
    /**
     * Built in confirmButtonPress or restored from saved state, then sent by startPaymentRequest;
     * it stays null until one of those happens.
     */
    private BillPaymentInquiryRequest paymentRequest;
    private String customerId;
    /**
     * Latest phone number from the form; it alone decides whether the confirm button is enabled.
     */
    private String phoneNumber;
    private String email;

    private Product product;
    private Resource resource;

    /**
     * Argument keys must match the ones read in onCreate; the resource goes under "RESOURCES".
     */
    public static SellBillProductConfirmationFragment newInstance(String customerId, Product product, BillInquiryResponse billInquiryResponse, Resource resource) {
        final SellBillProductConfirmationFragment f = new SellBillProductConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putSerializable("product", product);
        args.putSerializable("bill_inquiry_response", billInquiryResponse);
        args.putSerializable("RESOURCES", resource);

        f.setArguments(args);

        return f;
    }

    /**
     * Clears the old rows first so repeated onResume calls don't duplicate them, then adds one
     * BillDetailsView per label/value pair; a null list leaves the container untouched.
     */
    private void showBillDetails(Display display) {
        List<Details> details = display.getDetails();

        if (details != null) {
            viewCompleteBillInfo.removeAllViews();
            for (Details detail : details) {
                BillDetailsView billDetailsView = new BillDetailsView(getActivity(), detail.getLabel(), detail.getValue());
                viewCompleteBillInfo.addView(billDetailsView);
            }
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // The component must fill tappMarketService before onCreate builds the view model from it.
        RetainedComponentFragment.getComponent(getActivity(), BillInquiryComponentImpl.class).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product = (Product) getArguments().getSerializable("product");
            customerId = getArguments().getString("customerId");
            billInquiryResponse = (BillInquiryResponse) getArguments().getSerializable("bill_inquiry_response");
            resource = (Resource) getArguments().getSerializable("RESOURCES");
        }

        // A new view model is created on each onCreate, so load state and retry state don't carry
        // over when the fragment is recreated.
        presenter = new BillPaymentInquiryViewModel(tappMarketService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_bill_product, container, false);
        bindViews(this, view);

        // The form's email and phone streams are subscribed each time the view is created, and the
        // pick-contact button is made visible.
        bindInformationForm();
        return view;
    }

    private void bindInformationForm() {
        informationFormView.getEmailAddressObservable()
                .subscribe(ShowMessageAction.create(this));
        informationFormView.getPhoneNumberStringObservable()
                .subscribe(ShowTitleAction.create(this));
        informationFormView.setPickContactButtonVisibility(true);
        informationFormView.setPickContactButtonOnClickListener(PickContactClickListener.create(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fixed content is refreshed, and the streams are subscribed, on every resume, not just
        // once.
        updateBillViews();
        updateCustomerInfo();
        ViewUtils.applyTintAndTextColor(
                btConfirm,
                ProductViewHelper.headerColorOf(resource),
                ProductViewHelper.textColorOf(resource)
        );
        productView.setProduct(product);

        // The view model's error and load-state streams pass through this fragment's transformer
        // before reaching their actions.
        presenter.getErrors()
                .compose(this.<Throwable>transformer())
                .subscribe(OnConfirmErrorAction.create(this));

        presenter.getState()
                .compose(this.<BillPaymentInquiryViewModel.LoadState>transformer())
                .subscribe(OnConfirmStateAction.create(this));

        // Published after the subscriptions above, so anything observing the subject sees the
        // product current at this resume.
        productSubject.onNext(product);
    }

    private void updateBillViews() {
        // With a display block, the detail rows and their header are shown; both branches set bill
        // and fee, and the total is always set. For example, a response with no display changes
        // only the three amount texts.
        if (billInquiryResponse.getDisplay() != null) {
            showBillDetails(billInquiryResponse.getDisplay());
            viewCompleteBillInfo.setVisibility(View.VISIBLE);
            moreDetailsHeader.setVisibility(View.VISIBLE);
            tvBillAmount.setText(billInquiryResponse.getFormattedBillAmount());
            tvFeeAmount.setText(billInquiryResponse.getFormattedFee());
        } else {
            tvBillAmount.setText(billInquiryResponse.getFormattedBillAmount());
            tvFeeAmount.setText(billInquiryResponse.getFormattedFee());
        }
        tvTotalCharge.setText(billInquiryResponse.getFormattedTotalCharge());
    }

    private void updateCustomerInfo() {
        tvCustomerName.setText(billInquiryResponse.getCustomerName());
        tvCustomerId.setText(customerId);
    }

    private void updateConfirmButtonState() {
        // Only the phone number is checked here; email plays no part in enabling the button.
        if (PhoneNumberValidation.isValidPhoneNumber(phoneNumber)) {
            btConfirm.setEnabled(true);
        } else {
            btConfirm.setEnabled(false);
        }
    }

    void onPickContactClicked(View view) {
        final Intent intent = ContactPicker.createIntent();
        // Request code 1349 must match the check in onActivityResult; if no installed app can
        // handle the picker intent, a short toast is shown instead.
        if (KeyboardUtils.canResolveIntent(intent, getActivity().getPackageManager())) {
            // 1349: contact picker request code
            startActivityForResult(intent, 1349);
        } else {
            Toast.makeText(getContext(), R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT).show();
        }
    }

    void showLoadingState(BillPaymentInquiryViewModel.LoadState loadState) {
        // Any state other than these three leaves the displayed child as it is.
        switch (loadState) {
            case LOADING:
                viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
                break;
            case READY:
                viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(mainView));
                break;
            case LOADING_FAILED:
                viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
                break;
        }
    }

    void onEmailChanged(CharSequence email) {
        // Calls toString on the value, so a null email would throw.
        this.email = email.toString();
        updateConfirmButtonState();
    }

    void onPhoneChanged(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        updateConfirmButtonState();
    }

    @OnClick(R.id.button_confirm)
    public void confirmButtonPress() {
        // The current user is read fresh on every press and used both for the mode choice and for
        // the PIN check.
        user = appState.getCurrentUser();

        // With a null response, no request is built and paymentRequest keeps any earlier or
        // restored value.
        if (billInquiryResponse != null) {
            paymentRequest = BillPaymentInquiryRequest.fromInquiryResponse(billInquiryResponse, phoneNumber,email);
            requestSubject.onNext(paymentRequest);
        }

        // If the override check passes, a dialog is shown; otherwise, with a PIN set, the PIN
        // activity starts and its result returns under code 421; with no PIN, payment starts at
        // once.
        if (RemoteConfigHelper.isAgentWithOverride(user, true)) {
            BillInquiryConfirmationDialog dialog = new BillInquiryConfirmationDialog();
            dialog.show(getFragmentManager(), "BillPaymentConfirmationDialog");
        } else {
            if (PinLockPrefs.isPinSet(getActivity(), user)) {
                new PinCodeActivity.Builder(this, user).start();
            } else {
                startPaymentRequest();
            }
        }
    }

    @Override
    public void onConfirm() {
        // Same PIN-or-pay step as the non-dialog branch of confirmButtonPress.
        User user = appState.getCurrentUser();

        if (PinLockPrefs.isPinSet(getActivity(), user)) {
            new PinCodeActivity.Builder(this, user).start();
        } else {
            startPaymentRequest();
        }
    }

    @Override
    public void onCancel() {
    }

    @OnClick({R.id.button_try_again})
    public void tryAgain() {
        presenter.triggerRetry();
    }

    /**
     * Only an ApiException changes the text: network failures get the generic network message and
     * other API errors get the invalid-customer-ID message, while other throwables leave the
     * previous text.
     */
    void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).isNetworkError()) {
                errorTextView.setText(getString(R.string.generic_error_network_failed));
            } else {
                errorTextView.setText(getString(R.string.fragment_sell_bill_error_invalid_customer_id));
            }
        }
    }

    private void startPaymentRequest() {
        // Sends the current paymentRequest for this product; each success emission goes to
        // OnConfirmSuccessAction.
        presenter
                .payBill(product.productId, paymentRequest)
                .compose(this.<Void>transformer())
                .subscribe(OnConfirmSuccessAction.create(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored; 1349 is the contact picker, where a null number
        // leads to a toast, and 421 is a passed PIN check, which starts the payment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1349) {
                String phoneNumber = ContactPicker.getPhoneNumber(getActivity(), data);
                if (phoneNumber != null) {
                    informationFormView.setPhoneNumber(phoneNumber);
                } else {
                    Toast.makeText(getActivity(), R.string.pick_contact_failed, Toast.LENGTH_SHORT)
                            .show();
                }

            } else if (requestCode == 421) {
                // PIN verified
                startPaymentRequest();
            }
        }
    }

    void onPaymentSuccess(Void v) {
        // The status screen is opened with the view model's user ID before the activity is
        // finished.
        PaymentStatusActivity.start(getContext(), presenter.getUserId());
        getActivity().finish();
        tracker.trackPurchase(user, product);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (paymentRequest != null) {
            // Serialized with a Gson instance from GsonFactory; onViewStateRestored reads it back
            // with the same factory.
            outState.putString(STATE_BILL_PAYMENT_REQUEST, GsonFactory.createGson().toJson(paymentRequest));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This runs after onCreateView, so a restored request is in place before the user can
        // press confirm again.
        if (savedInstanceState != null) {
            String billPaymentInquiryRequest = savedInstanceState.getString(STATE_BILL_PAYMENT_REQUEST);
            if (billPaymentInquiryRequest != null) {
                paymentRequest = GsonFactory.createGson().fromJson(billPaymentInquiryRequest, BillPaymentInquiryRequest.class);
            }
        }
    }

}
