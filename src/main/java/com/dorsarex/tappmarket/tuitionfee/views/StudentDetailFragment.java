/*
 * Collects a student id and phone number and sends them as a bill inquiry for the product passed
 * to newInstance. On success, the progress dialog is dismissed and the listener receives the
 * paying student, bills, product and inquiry id. On failure, both field error flags are cleared
 * and showError runs. A 400 response is scanned for a student-id or student-phone marker and the
 * error is shown under the matching input, while other errors go to the base handler. The two
 * inputs are kept across recreation through saved state.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.databinding.StudentDetailBinding;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.TwoFieldViewModel;
import com.dorsarex.tappmarket.tuitionfee.models.InquiryResponse;
import com.dorsarex.tappmarket.tuitionfee.models.StudentInfoRequestBody;
import com.dorsarex.tappmarket.views.ProductView;

import java.io.IOException;

import okhttp3.ResponseBody;

import com.dorsarex.tappmarket.errors.ApiException;

public class StudentDetailFragment extends BaseTuitionFragment {
    /**
     * Created in onCreateView; holds the two inputs, their error flags and the valid flag.
     */
    private TwoFieldViewModel viewModel;

    @BindView(R.id.student_phone_input_layout) TextInputLayout studentPhoneInputLayout;
    @BindView(R.id.student_id_input_layout) TextInputLayout studentIdInputLayout;
    @BindView(R.id.product_view) ProductView productView;

    public static StudentDetailFragment newInstance(final Product product) {
        StudentDetailFragment fragment = new StudentDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    private void navigateToBills(InquiryResponse inquiryResponse, Product product) {
        // The four values match the parameters of BillsSelectionFragment.newInstance.
        listener.onBillsConfirmed(inquiryResponse.payingStudent, inquiryResponse.bills, product, inquiryResponse.inquiryId);
    }

    final void submitInquiry() {
        // Cleared before the request is built and sent, so it is already false while the inquiry
        // runs.
        viewModel.valid.set(false);
        final Product product = getProduct();
        StudentInfoRequestBody requestBody = buildInquiryRequestBody();
        // The success action is built with the product captured here, which onInquiryCreated later
        // passes on.
        service.createBillInquiry(product.getProductId(), requestBody)
                .compose(transformer())
                .doOnSubscribe(StudentDetailReloadAction.create(this))
                .subscribe(StudentInquiryResultAction.create(this, product), StudentDetailErrorAction.create(this));
    }

    private StudentInfoRequestBody buildInquiryRequestBody() {
        return new StudentInfoRequestBody(viewModel.getStudentId(), viewModel.getPhone());
    }

    void onInquiryCreated(Product product, final InquiryResponse inquiryResponse) {
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
        navigateToBills(inquiryResponse, product);
    }

    @Override
    protected void showError(Throwable throwable) {
        // Only a 400 response is read for field errors; the service's call adapter delivers it as an
        // ApiException. All other errors fall back to the base handler.
        if (throwable instanceof ApiException && ((ApiException) throwable).isBadRequest()) {
            final ResponseBody errorBody = ((ApiException) throwable).getResponse().errorBody();
            try {
                // ResponseBody.string reads the whole body once. student-id is checked first, so a
                // body naming both marks only the id field, and a body naming neither shows
                // nothing.
                String error = errorBody.string();
                if (error.contains("student-id")) {
                    viewModel.studentIdError.set(true);
                    studentIdInputLayout.setError(resources.getString(R.string.error_not_found_student_id));
                } else if (error.contains("student-phone")) {
                    viewModel.phoneError.set(true);
                    studentPhoneInputLayout.setError(resources.getString(R.string.error_invalid_phone_number));
                }
            } catch (IOException e) {
                // A failure reading the body is only printed; no error is shown to the user.
                e.printStackTrace();
            }
        } else {
            super.showError(throwable);
        }
    }

    void showProgress() {
        ProgressDialogFragment.showNonCancelableProgress(getFragmentManager());
    }

    void onInquiryError(Throwable throwable) {
        // Flags from an earlier attempt are cleared before showError may set one again, so the
        // order of these calls matters.
        viewModel.studentIdError.set(false);
        viewModel.phoneError.set(false);
        showError(throwable);
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
    }

    @Override
    protected String getScreenName() {
        // Uses the product's localized description as the screen name, or null when the arguments
        // hold no product.
        return getProduct() != null ? getProduct().localizedDescription : null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getActivity().setTitle(resources.getString(R.string.title_fragment_detail_student));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new TwoFieldViewModel();
        // Restores what the user typed before recreation; the values are written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            viewModel.setPhone(savedInstanceState.getString("studentPhone"));
            viewModel.setStudentId(savedInstanceState.getString("studentId"));
        }
        StudentDetailBinding v = StudentDetailBinding.inflate(inflater, container, false);
        // Binding the @BindView fields must come before productView.setProduct.
        bindViews(this, v.getRoot());

        if (getArguments() != null) {
            productView.setProduct(getProduct());
        }
        // The view model's listener is a retry callback object bound to this fragment.
        viewModel.setListener(StudentDetailRetryCallback.create(this));
        v.setViewModel(viewModel);
        return v.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("studentPhone", viewModel.getPhone());
        outState.putString("studentId", viewModel.getStudentId());
    }
}
