/*
 * Final confirmation screen for a tuition payment that has already been started. It shows the
 * student, the product and the bill amount, fee and total, and collects a phone number. All
 * payment data come from the arguments set by newInstance, so the fragment must be created through
 * it. Confirming calls confirmPayment, which sends the phone with a confirmed status for the
 * payment id; success records a purchase and opens the payment status screen, while failure shows
 * the error. Formatted amounts and the phone are saved on recreation and read back in
 * onCreateView.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.databinding.BillOverviewBinding;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.PhoneInputViewModel;
import com.dorsarex.tappmarket.tuitionfee.models.ConfirmTuitionPaymentRequestBody;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;
import com.dorsarex.tappmarket.tuitionfee.models.Student;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.views.ProductView;

import retrofit2.Response;

public class BillOverviewFragment extends BaseTuitionFragment {
    @BindView(R.id.product_view) ProductView productView;

    @BindView(R.id.textview_student_name) TextView studentNameTextView;
    @BindView(R.id.textview_student_id) TextView studentIdTextView;

    /**
     * Created in onCreateView; holds the three amount strings in its title, buttonText and
     * phoneError fields, along with the entered phone.
     */
    private PhoneInputViewModel viewModel;

    public static BillOverviewFragment newInstance(Student student, StartTuitionPaymentResponse response, Product product) {
        BillOverviewFragment fragment = new BillOverviewFragment();
        Bundle args = new Bundle();

        args.putSerializable("product", product);
        args.putSerializable("startTuitionPaymentResponse", response);
        args.putSerializable("student", student);
        fragment.setArguments(args);

        return fragment;
    }

    private String getBillAmountText() {
        return Money.formatAmount(getPaymentResponse().currency,
                getPaymentResponse().billAmmount);
    }

    private String getFeeText() {
        return Money.formatAmount(getPaymentResponse().currency,
                getPaymentResponse().fees);
    }

    /**
     * Adds bill and fee before formatting, in the response's currency; with billAmmount 1500 and
     * fees 50, the total is formatted from 1550.
     */
    private String getTotalAmountText() {
        return Money.formatAmount(getPaymentResponse().currency,
                getPaymentResponse().billAmmount + getPaymentResponse().fees);
    }

    /**
     * Must run after bindViews, since the text views are null until bound.
     */
    private void bindStudentInfo() {
        studentNameTextView.setText(getStudent().name);
        studentIdTextView.setText(getStudent().id);
    }

    /**
     * Read from the arguments on every call; a fragment made without newInstance has no arguments
     * and fails here.
     */
    private StartTuitionPaymentResponse getPaymentResponse() {
        return (StartTuitionPaymentResponse) getArguments().getSerializable("startTuitionPaymentResponse");
    }

    final void confirmPayment() {
        // Cleared before the request is built and sent, so it is already false while the call is
        // pending.
        viewModel.confirmEnabled.set(false);
        ConfirmTuitionPaymentRequestBody requestBody = new ConfirmTuitionPaymentRequestBody("confirmed", viewModel.getPhone());
        // The product id and the paymentId from the start response identify which payment is
        // confirmed.
        service.confirmTuitionPayment(getProduct().getProductId(), getPaymentResponse().paymentId, requestBody)
                .compose(transformer())
                .doOnSubscribe(this::dismissFragment)
                .subscribe(
                        response -> onPaymentConfirmed(response),
                        throwable -> onConfirmError(throwable)
                );
    }

    /**
     * Shows the error first, then dismisses any progress dialog left open.
     */
    void onConfirmError(Throwable throwable) {
        showError(throwable);
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
    }

    void onPaymentConfirmed(Response response) {
        // The purchase is tracked with null as its first argument and the current product; the
        // response itself is not read.
        getApp().getAnalyticsTracker().trackPurchase(null, getProduct());
        PaymentStatusActivity.start(getActivity(), getPaymentResponse().paymentId);
    }

    void dismissFragment() {
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // resources comes from the base fragment; the title is set on attach, before the view
        // exists.
        getActivity().setTitle(resources.getString(R.string.sell_product_activity_name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new PhoneInputViewModel();
        // After recreation, the already formatted strings are restored instead of recomputed,
        // together with the phone the user had typed.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("retainedBundle");
            // The bundle is written by onSaveInstanceState; the assert is checked only when Java
            // assertions are enabled.
            assert bundle != null;
            viewModel.title.set(bundle.getString("billDueAmount"));
            viewModel.buttonText.set(bundle.getString("fee"));
            viewModel.phoneError.set(bundle.getString("totalAmount"));
            viewModel.setPhone(bundle.getString("customerPhoneNumber"));
        } else {
            viewModel.title.set(getBillAmountText());
            viewModel.buttonText.set(getFeeText());
            viewModel.phoneError.set(getTotalAmountText());
        }

        BillOverviewBinding v = BillOverviewBinding.inflate(inflater, container, false);
        View resultView = v.getRoot();

        // bindViews fills the @BindView fields, so it has to precede bindStudentInfo and the use
        // of productView.
        bindViews(this, resultView);
        bindStudentInfo();

        if (getArguments() != null) {
            productView.setProduct(getProduct());
        }

        // The view model calls confirmPayment through this listener; the binding set next connects
        // the view model to the layout.
        viewModel.setListener(this::confirmPayment);
        v.setViewModel(viewModel);
        return resultView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle retainedBundle = new Bundle();
        // Amounts are recomputed from the payment response at save time rather than taken from the
        // view model.
        retainedBundle.putString("billDueAmount", getBillAmountText());
        retainedBundle.putString("fee", getFeeText());
        retainedBundle.putString("totalAmount", getTotalAmountText());
        retainedBundle.putString("customerPhoneNumber", viewModel.getPhone());
        retainedBundle.putSerializable("startTuitionPaymentResponse", getPaymentResponse());
        outState.putBundle("retainedBundle", retainedBundle);
    }
}
