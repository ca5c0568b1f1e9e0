/*
 * Shows the beneficiaries step as a column of BeneficiaryView rows and writes the result into the
 * injected AceInsuranceContract. onAttach takes the host as listener and injects the contract from
 * the host's component, which onViewCreated needs. onViewCreated adds one empty row, or rebuilds
 * the rows from beneficiaries already in the contract. Every add or removal of a row re-checks
 * whether rows may be deleted, and confirm is enabled only while every row's can-confirm
 * observable, as combined by the validator, is true. Confirming collects the rows, stores them in
 * the contract, notifies the listener and hides the keyboard.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AceInsuranceBeneficiariesFragment extends BaseFragment {

    /**
     * Set only when the host implements BeneficiariesListener and cleared on detach, so a
     * confirmation without a host is dropped.
     */
    @Nullable
    private BeneficiariesListener listener;

    @BindView(R.id.ace_beneficiaries_container)
    LinearLayout beneficiariesContainer;
    @BindView(R.id.ace_insurance_add_beneficiary)
    View addBeneficiary;
    @BindView(R.id.ace_insurance_next_button)
    Button confirmButton;

    /**
     * Filled in onAttach from the host's component; the host must implement
     * HasAceInsuranceComponent, because onViewCreated reads this field.
     */
    @Inject
     AceInsuranceContract contract;
    /**
     * Created again in every onViewCreated; holds the last saved list and combines the rows'
     * can-confirm observables.
     */
    AceInsuranceBeneficiaries validator;

    public interface BeneficiariesListener {
        void onBeneficiariesConfirmed();
    }

    public AceInsuranceBeneficiariesFragment() {
    }

    public static AceInsuranceBeneficiariesFragment newInstance() {
        return new AceInsuranceBeneficiariesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ace_insurance_beneficiaries, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the listeners and rows below use them.
        bindViews(this, view);

        if (getActivity() instanceof AceInsuranceActivity) {
            ((AceInsuranceActivity) getActivity()).setTitleRes(R.string.activity_ace_beneficiaries);
        }

        validator = new AceInsuranceBeneficiaries();

        addBeneficiary.setOnClickListener(AddBeneficiaryClickListener.create(this));
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));


        // The container's hierarchy events drive updateDeletable, so deletability follows every
        // add and remove, including those made by setBeneficiaries.
        com.jakewharton.rxbinding.view.RxViewGroup.changeEvents(beneficiariesContainer)
                .compose(transformer())
                .subscribe(BeneficiariesEventAction.create(this))
        ;

        // With the add button hidden, rows come only from this initial empty row or from the
        // contract's saved list.
        addBeneficiary.setVisibility(View.GONE);
        addBeneficiaryView(null);

        // A non-empty saved list replaces the empty row. With two saved beneficiaries, for
        // example, the container ends with two filled rows, both deletable.
        if (contract.getBeneficiaries() != null && !contract.getBeneficiaries().isEmpty()) {
            setBeneficiaries(contract.getBeneficiaries());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AceInsuranceBeneficiariesFragment.BeneficiariesListener) {
            this.listener = (BeneficiariesListener) context;
        }

        // Injection happens here, before onViewCreated reads contract.
        if (context instanceof HasAceInsuranceComponent) {
            ((HasAceInsuranceComponent) context).getAceInsuranceComponent().inject(this);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    void onAddClicked(View clickee) {

        addBeneficiaryView(null);
    }

    void onDeleteClicked(BeneficiaryView beneficiary, View clickee) {

        // Removing the row fires a change event for updateDeletable. The confirm state is rebuilt
        // so the removed row's observable no longer counts.
        beneficiariesContainer.removeView(beneficiary);

        updateConfirmButton();
    }

    void onContainerChanged(com.jakewharton.rxbinding.view.ViewGroupHierarchyChangeEvent event) {
        updateDeletable();
    }

    void onConfirmClicked(View clickee) {

        // Rows go into the validator first, so the contract holds the current list before the
        // listener moves on; in the activity that is the summary step.
        saveBeneficiaries();

        contract.setBeneficiaries(validator.getBeneficiaries());

        if (listener != null) listener.onBeneficiariesConfirmed();

        KeyboardUtils.hideKeyboard(getActivity());
    }


    private void addBeneficiaryView(@Nullable AceInsuranceContract.Beneficiary beneficiary) {
        BeneficiaryView view = new BeneficiaryView(getContext());

        // The delete listener is tied to this view, so a click removes exactly this row.
        view.setOnDeleteClickListener(BeneficiaryClickListener.create(this, view));

        if (beneficiary != null) {
            view.setBeneficiary(beneficiary);
        }

        beneficiariesContainer.addView(view);

        // Re-evaluated after each add so the new row's observable joins the check.
        updateConfirmButton();
    }

    private void setBeneficiaries(List<AceInsuranceContract.Beneficiary> beneficiaries) {

        if (beneficiaries != null) {
            // Clear the actual views 1st
            beneficiariesContainer.removeAllViews();

            // Now add the beneficiaries
            for (AceInsuranceContract.Beneficiary b : beneficiaries) {
                addBeneficiaryView(b);
            }
        }
    }

    private void updateDeletable() {
        // A single row cannot be deleted; with two or more rows, every row can be.
        boolean deletable = beneficiariesContainer.getChildCount() > 1;

        for (int i = 0; i < beneficiariesContainer.getChildCount(); i++) {
            // Assumes the container holds only BeneficiaryView children.
            BeneficiaryView view = (BeneficiaryView) beneficiariesContainer.getChildAt(i);
            view.setDeletable(deletable);
        }
    }

    private void saveBeneficiaries() {
        List<AceInsuranceContract.Beneficiary> beneficiaries = new ArrayList<>();

        for (int i = 0; i < beneficiariesContainer.getChildCount(); i++) {

            BeneficiaryView view = (BeneficiaryView) beneficiariesContainer.getChildAt(i);

            AceInsuranceContract.Beneficiary beneficiary = view.getBeneficiary();

            beneficiaries.add(beneficiary);
        }

        validator.setBeneficiaries(beneficiaries);
    }


    private void updateConfirmButton() {

        // Each row contributes its can-confirm observable; allTrue combines them, and the result
        // drives confirmButton's enabled state.
        List<Observable<Boolean>> canAdd = new ArrayList<>();

        for (int i = 0; i < beneficiariesContainer.getChildCount(); i++) {
            BeneficiaryView view = (BeneficiaryView) beneficiariesContainer.getChildAt(i);

            Observable<Boolean> add = view.getCanConfirmObservable();

            canAdd.add(add);
        }

        validator.allTrue(canAdd)
                .compose(transformer())
                .subscribe(com.jakewharton.rxbinding.view.RxView.enabled(confirmButton))
        ;
    }

}
