/*
 * Compact read-only card for one insured person, showing a title, name, birth place, gender,
 * optional national id and birth date. setPerson fills every field from the person, and a null
 * person leaves the card unchanged.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

public class InsuredPersonMiniView extends LinearLayout {
  @BindView(R.id.ace_insured_person_title) TextView titleTextView;
  @BindView(R.id.ace_summary_name) TextView summaryName;
  @BindView(R.id.ace_summary_birth_place) TextView summaryBirthPlace;
  @BindView(R.id.ace_summary_gender) TextView summaryGender;
  @BindView(R.id.ace_summary_national_id) TextView summaryNationalId;
  @BindView(R.id.ace_summary_national_id_label) View summaryNationalIdLabel;
  @BindView(R.id.ace_summary_birth_date) TextView summaryBirthDate;
  public InsuredPersonMiniView(Context context) {
    super(context);
    bindViews();
  }

  public InsuredPersonMiniView(Context context, AttributeSet attrs) {
    super(context, attrs);
    bindViews();
  }

  public InsuredPersonMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bindViews();
  }

  private void bindViews() {
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_insurance_person_mini, this));
  }

  /**
   * Returns the female string only when isFeMale is true; any other person gets the male string.
   */
  public int getGenderTitle(AceInsuranceContract.Person person) {
    return person.isFeMale() ? R.string.female : R.string.male;
  }

  /**
   * title is a string resource id, for example the main insured or spouse label passed in by the
   * summary fragment.
   */
  public void setPerson(int title, AceInsuranceContract.Person person) {
    if (person != null) {
      titleTextView.setText(title);
      summaryName.setText(person.getName());
      summaryBirthPlace.setText(person.getPlaceOfBirth());
      summaryGender.setText(getGenderTitle(person));
      // Only null hides the id and its label together; an empty id still shows the label with
      // blank text.
      if (person.getNationalId() == null) {
        summaryNationalId.setVisibility(GONE);
        summaryNationalIdLabel.setVisibility(GONE);
      }
      else {
        summaryNationalId.setVisibility(VISIBLE);
        summaryNationalIdLabel.setVisibility(VISIBLE);
        summaryNationalId.setText(person.getNationalId());
      }
      // A parsed date is formatted with the device's date format. Otherwise the raw date string is
      // shown as stored.
      if (person.getDateOfBirthAsDate() != null) {
        summaryBirthDate.setText(DateFormat.getDateFormat(getContext()).format(person.getDateOfBirthAsDate()));
      }
      else {
        summaryBirthDate.setText(person.getDateOfBirth());
      }
    }
  }
}
