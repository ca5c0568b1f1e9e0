/*
 * Shows a read-only summary of an insurance contract and lets the user confirm it. The summary
 * covers the insured persons, beneficiaries, contact details, correspondence address, and the
 * chosen plan and duration. The contract and product list are injected in onAttach. onViewCreated
 * then finds the selected product by cover id, builds the plan selector, fills each section and
 * wires the confirm button. The button's enabled state follows three checkboxes, and a click
 * reaches the host's SummaryListener if the host implements one.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceConfiguration;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.aceInsurance.Benefit;
import com.dorsarex.tappmarket.models.aceInsurance.Duration;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AceInsuranceSummaryFragment extends BaseFragment {

  @BindView(R.id.ace_summary_phone) TextView summaryPhone;
  @BindView(R.id.ace_summary_email) TextView summaryEmail;
  @BindView(R.id.ace_summary_email_title) View summaryEmailTitle;
  @BindView(R.id.ace_summary_zip) TextView summaryZipCode;
  @BindView(R.id.ace_summary_address_one) TextView summaryAddressOne;
  @BindView(R.id.ace_summary_address_two) TextView summaryAddressTwo;
  @BindView(R.id.ace_summary_city) TextView summaryCity;
  @BindView(R.id.ace_summary_duration) TextView summaryDuration;
  @BindView(R.id.ace_summary_selected_plan) TextView summarySelectedPlan;
  @BindView(R.id.ace_insurance_next_button) Button confirmButton;
  @BindView(R.id.ace_insurance_customer_reviewed_checkbox) AppCompatCheckBox reviewedAndVerifiedCheckbox;
  @BindView(R.id.ace_insurance_summary_disclaimer_one) AppCompatCheckBox disclaimerOneCheckbox;
  @BindView(R.id.ace_insurance_summary_disclaimer_two) AppCompatCheckBox disclaimerTwoCheckbox;
  @BindView(R.id.ace_summary_persons_container) LinearLayout personsContainer;
  @BindView(R.id.ace_summary_beneficiaries_container) LinearLayout beneficiariesContainer;
  /**
   * Injected in onAttach and read in onViewCreated without a null check, so injection must happen
   * before the view is created.
   */
  AceInsuranceContract contract;
  /**
   * Built from the selected product's options and the contract configuration, and must exist
   * before showConfiguration runs.
   */
  AceInsuranceSelection planSelector;
  List<AceInsuranceProduct> products;
  private SummaryListener listener;

  /**
   * Runs only when the contract has a configuration. Benefit and duration come from planSelector,
   * not from the argument, and a label that is not found leaves its text view as inflated.
   */
  private void showConfiguration(AceInsuranceConfiguration configuration) {
    if (configuration != null) {
      Benefit benefit = planSelector.findBenefit();
      Duration duration = planSelector.findDuration();
      if (benefit != null) {
        summarySelectedPlan.setText(LocalizedText.getLocalizedText(getContext(), benefit.getLocalizedTitle()));
      }
      if (duration != null) {
        summaryDuration.setText(LocalizedText.getLocalizedText(getContext(), duration.getLocalizedTitle()));
      }
    }
  }

  private void showAddress(AceInsuranceContract.Address address) {
    if (address != null) {
      summaryZipCode.setText(address.getZipCode());
      summaryAddressOne.setText(address.getLine1());
      // A blank second line is hidden. The else branch sets VISIBLE explicitly so that a view
      // hidden earlier shows again once a value is present.
      if (StringUtils.isBlank(address.getLine2())) {
        summaryAddressTwo.setVisibility(View.GONE);
      }
      else {
        summaryAddressTwo.setText(address.getLine2());
        summaryAddressTwo.setVisibility(View.VISIBLE);
      }
      summaryCity.setText(address.getCity());
    }
  }

  /**
   * A null person adds no card, so a contract without a spouse shows only the main insured.
   * personResId is the title string shown on the card.
   */
  private void addPerson(AceInsuranceContract.Person person, int personResId) {
    if (person != null) {
      InsuredPersonMiniView miniView = new InsuredPersonMiniView(getContext());
      miniView.setPerson(personResId, person);
      personsContainer.addView(miniView);
    }
  }

  private void showContact(String email, String phoneNumber) {
    // The email title and value are hidden or shown together. The phone number is set whether or
    // not it is blank.
    if (StringUtils.isBlank(email)) {
      summaryEmailTitle.setVisibility(View.GONE);
      summaryEmail.setVisibility(View.GONE);
    }
    else {
      summaryEmailTitle.setVisibility(View.VISIBLE);
      summaryEmail.setVisibility(View.VISIBLE);
      summaryEmail.setText(email);
    }
    summaryPhone.setText(phoneNumber);
  }

  /**
   * A null list leaves the container as it was, while an empty list clears it. Otherwise one mini
   * view is added per beneficiary, in list order.
   */
  private void showBeneficiaries(List<AceInsuranceContract.Beneficiary> beneficiaries) {
    if (beneficiaries != null) {
      beneficiariesContainer.removeAllViews();
      for (AceInsuranceContract.Beneficiary beneficiary : beneficiaries) {
        InsuranceBeneficiaryMiniView beneficiaryMiniView = new InsuranceBeneficiaryMiniView(getContext());
        beneficiaryMiniView.setBeneficiary(beneficiary);
        beneficiariesContainer.addView(beneficiaryMiniView);
      }
    }
  }

  public static AceInsuranceSummaryFragment newInstance() {
    return new AceInsuranceSummaryFragment();
  }

  /**
   * onViewCreated reads the injected contract and products, so the host is expected to implement
   * HasAceInsuranceComponent.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof SummaryListener) {
      listener = (SummaryListener) context;
    }
    if (context instanceof HasAceInsuranceComponent) {
      ((HasAceInsuranceComponent) context).getAceInsuranceComponent().inject(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ace_insurance_summary, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(this, view);
    // Created before populateSummary because showConfiguration queries it. getSelectedProduct
    // throws IllegalStateException here if no product matches.
    this.planSelector = new AceInsuranceSelection(
        new AceInsuranceConfigurationState(getSelectedProduct().getConfigurationOptions(), contract.getConfiguration()),
        contract.getConfiguration()
    );
    // The title and the posted runnable apply only inside AceInsuranceActivity. post runs the
    // runnable later on the UI thread, after onViewCreated has returned.
    if (getActivity() instanceof AceInsuranceActivity) {
      ((AceInsuranceActivity) getActivity()).setTitleRes(R.string.activity_ace_summary);
      if (getView() != null) {
        getView().post(SummaryFragmentRunnable.create(this));
      }
    }
    populateSummary();
    // the confirm button follows the combined state of the three checkboxes
    planSelector.allValid(
                       RxCompoundButton.checkedChanges(reviewedAndVerifiedCheckbox),
                       RxCompoundButton.checkedChanges(disclaimerOneCheckbox),
                       RxCompoundButton.checkedChanges(disclaimerTwoCheckbox))
                   .compose(bindToLifecycle())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(RxView.enabled(confirmButton));
    // The enabled binding above delivers on the main thread because RxView.enabled changes the
    // button directly. Clicks go to onNextClick.
    confirmButton.setText(R.string.activity_ace_summary_agent_confirms);
    confirmButton.setOnClickListener(SummaryClickListener.create(this));
  }

  private void populateSummary() {
    // Cleared first so that refilling does not stack duplicate person cards. The main insured is
    // always added before the spouse.
    personsContainer.removeAllViews();
    addPerson(contract.getMainInsured(), R.string.activity_ace_main_insured);
    addPerson(contract.getSpouse(), R.string.spouse);
    showBeneficiaries(contract.getBeneficiaries());
    showContact(contract.getEmailAddress(), contract.getMobilePhoneNumber());
    showAddress(contract.getCorrespondenceAddress());
    showConfiguration(contract.getConfiguration());
  }

  /**
   * Returns the first product whose cover id equals the contract's. If none matches, it throws
   * IllegalStateException, which propagates out of onViewCreated.
   */
  private AceInsuranceProduct getSelectedProduct() {
    String coverProductId = contract.getCoverId();
    for (AceInsuranceProduct product : products) {
      if (product.getCoverId().equals(coverProductId)) {
        return product;
      }
    }
    throw new IllegalStateException("Product id not found");
  }

  /**
   * Does nothing when the host does not implement SummaryListener.
   */
  void onNextClick(View view) {
    if (listener != null) {
      listener.onSummaryConfirmed();
    }
  }

  /**
   * Casts the host to AceInsuranceActivity without a check, so it must only be called while
   * attached to one.
   */
  void goToActivityStep() {
    ((AceInsuranceActivity) getActivity()).hideInsuranceHeader();
  }


  public interface SummaryListener {
    void onSummaryConfirmed();
  }

}
