/*
 * Compact read-only view of one beneficiary, showing the name and a display label for the
 * relationship.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

public class InsuranceBeneficiaryMiniView extends LinearLayout {
  @BindView(R.id.ace_summary_beneficiary_name) TextView summaryBeneficiaryName;
  @BindView(R.id.ace_summary_beneficiary_relationship) TextView summaryRelationship;

  public InsuranceBeneficiaryMiniView(Context context) {
    super(context);
    bindViews();
  }

  public InsuranceBeneficiaryMiniView(Context context, AttributeSet attrs) {
    super(context, attrs);
    bindViews();
  }

  public InsuranceBeneficiaryMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bindViews();
  }

  private void bindViews() {
    // Inflates the layout into this view and binds the fields. It runs in each constructor, so the
    // fields are ready before setBeneficiary.
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_insurance_beneficiaries_mini, this));
  }

  /**
   * A null beneficiary leaves both texts unchanged. The stored relationship key is turned into its
   * display value through BeneficiaryRelationshipMapper.
   */
  public void setBeneficiary(AceInsuranceContract.Beneficiary beneficiary) {
    if (beneficiary != null) {
      summaryBeneficiaryName.setText(beneficiary.getName());
      summaryRelationship.setText(BeneficiaryRelationshipMapper.relationshipValueFor(getResources(), beneficiary.getRelationshipInformation()));
    }
  }
}
