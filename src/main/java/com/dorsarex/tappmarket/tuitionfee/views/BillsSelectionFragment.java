/*
 * Lets the user pick which of a student's bills to pay and starts the payment for them. The full
 * bill list, product, student and inquiry id come from newInstance arguments. BillAdapter reports
 * each tick or untick, and the fragment keeps the chosen bills in selectedBills, enabling submit
 * only while that list is non-empty. When the current user has a PIN, submitting first passes
 * through the PIN screen; after that, or directly, startPayment sends the inquiry id and selected
 * bill ids and hands the response to the listener. The selection survives recreation through saved
 * state.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.databinding.SelectionBillsBinding;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.ClickViewModel;
import com.dorsarex.tappmarket.tuitionfee.models.Bill;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentRequestBody;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;
import com.dorsarex.tappmarket.tuitionfee.models.Student;
import com.dorsarex.tappmarket.views.ProductView;

import java.util.ArrayList;
import java.util.List;

public class BillsSelectionFragment extends BaseTuitionFragment {
    private ClickViewModel viewModel;

    @BindView(R.id.product_view) ProductView productView;
    @BindView(R.id.recyclerview_list_bills) RecyclerView recyclerView;
    @BindView(R.id.textview_student_name) TextView studentNameTextView;
    @BindView(R.id.textview_student_id) TextView studentIdTextView;
    /**
     * Rebuilt in each onCreateView and saved in onSaveInstanceState; entries stay in the order
     * bills were ticked.
     */
    private ArrayList<Bill> selectedBills;

    public static BillsSelectionFragment newInstance(Student student, ArrayList<Bill> bills, Product product, long inquiryId) {
        BillsSelectionFragment fragment = new BillsSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("allBills", bills);
        args.putSerializable("product", product);
        args.putLong("inquiryId", inquiryId);
        args.putSerializable("student", student);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindStudentInfo(){
        studentNameTextView.setText(getStudent().name);
        studentIdTextView.setText(getStudent().id);
    }

    /**
     * Unchecked cast of the list stored by newInstance; the assert applies only when assertions
     * are enabled.
     */
    private ArrayList<Bill> getAllBills() {
        ArrayList<Bill> bills = (ArrayList<Bill>) getArguments().getSerializable("allBills");
        assert bills != null;
        return bills;
    }

    private void startPayment() {
        // Cleared before the request is built and sent, so it is already false while the call is
        // pending.
        viewModel.submitEnabled.set(false);
        StartTuitionPaymentRequestBody requestBody = buildStartRequestBody();
        // Subscription, success and error handling go through small action objects created with
        // this fragment rather than through lambdas.
        service.startTuitionPayment(getProduct().getProductId(), requestBody)
                .compose(transformer())
                .doOnSubscribe(BillsReloadAction.create(this))
                .subscribe(BillsPaymentSuccessAction.create(this), BillsPaymentErrorAction.create(this));
    }

    private StartTuitionPaymentRequestBody buildStartRequestBody() {
        // Reads the inquiry id stored by newInstance; for example, bills with ids a and c ticked
        // in that order give the id list [a, c].
        long inquiryId = getArguments().getLong("inquiryId");
        List<String> ids = new ArrayList<>();
        for (Bill bill : selectedBills)
            ids.add(bill.id);
        return new StartTuitionPaymentRequestBody(inquiryId, ids);
    }

    void onPaymentStarted(StartTuitionPaymentResponse response) {
        // Passes the same student, response and product that BillOverviewFragment.newInstance
        // takes.
        listener.onPaymentStarted(getStudent(), response, getProduct());
    }

    void onStartError(Throwable throwable) {
        showError(throwable);
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
    }

    void dismissFragment() {
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
    }

    /**
     * With a PIN set, the PIN screen is launched from this fragment so its result arrives in
     * onActivityResult; otherwise the payment starts at once.
     */
    void checkPinThenStart() {
        User currentUser = getApp().getUserRepository().getCurrentUser();
        boolean isPinSet = PinLockPrefs.isPinSet(getActivity(), currentUser);
        if (isPinSet) {
            new PinCodeActivity.Builder(this, currentUser).start();
        } else {
            startPayment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with any request code starts the payment; any other result leaves the
        // selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            startPayment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getActivity().setTitle(resources.getString(R.string.title_selection_bill_fragment));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SelectionBillsBinding v = SelectionBillsBinding.inflate(inflater, container, false);
        View resultView = v.getRoot();
        // Views are bound before bindStudentInfo writes to them.
        bindViews(this, resultView);
        bindStudentInfo();

        viewModel = new ClickViewModel();

        selectedBills = new ArrayList<>();
        // After recreation, the selection saved under currentBills replaces the empty list.
        if (savedInstanceState != null) {
            selectedBills = (ArrayList<Bill>) savedInstanceState.getSerializable("currentBills");
            assert selectedBills != null;
        }

        // The continue control is enabled only while at least one bill is chosen.
        if (!selectedBills.isEmpty())
            viewModel.submitEnabled.set(true);
        else
            viewModel.submitEnabled.set(false);

        if (getArguments() != null) {
            productView.setProduct(getProduct());
        }

        // The view model's listener is a retry callback object bound to this fragment.
        viewModel.setListener(BillsRetryCallback.create(this));
        // Each callback updates selectedBills and then sets submitEnabled from whether the list is
        // empty.
        BillAdapter billAdapter = new BillAdapter(getAllBills(), new BillAdapter.BillSelectionListener() {
            @Override
            public void onBillSelected(Bill bill) {
                selectedBills.add(bill);
                if (!selectedBills.isEmpty()) {
                    viewModel.submitEnabled.set(true);
                } else {
                    viewModel.submitEnabled.set(false);
                }
            }

            @Override
            public void onBillDeselected(Bill bill) {
                // remove uses Bill.equals and drops only the first matching entry.
                selectedBills.remove(bill);
                if (!selectedBills.isEmpty()) {
                    viewModel.submitEnabled.set(true);
                } else {
                    viewModel.submitEnabled.set(false);
                }
            }
        });
        // visibility is set to VISIBLE only when there are no bills at all; otherwise it keeps the
        // view model's starting value.
        if (getAllBills().isEmpty()) {
            viewModel.visibility.set(View.VISIBLE);
        }

        // A LinearLayoutManager built from a context alone uses its default vertical orientation.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(billAdapter);

        v.setViewModel(viewModel);
        return resultView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back.
        outState.putSerializable("currentBills", selectedBills);
    }
}
