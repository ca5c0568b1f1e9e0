/*
 * A form row for one beneficiary, with a name field, a relationship spinner and a delete control.
 * setUp runs from each constructor and inflates the layout. It fills the spinner from a string
 * array and subscribes two streams. One shows a validation error on the name field as text and
 * focus change. The other hands each latest pair of name and spinner position to helpers built
 * around this view. getCanConfirmObservable exposes a separate boolean stream telling whether both
 * inputs are valid.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.rx.BitmapLoader;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BeneficiaryView extends LinearLayout {



  @BindView(R.id.ace_beneficiary_delete) View deleteBeneficiary;
  @BindView(R.id.ace_insurance_beneficiary_name) ObservableTextInputLayout beneficiaryName;
  @BindView(R.id.ace_insurance_beneficiary_relationship_spinner) Spinner relationshipSpinner;

  /**
   * Created lazily and shared, so all subscribers reuse one selection listener on the spinner.
   */
  Observable<Integer> relationshipState;
  /**
   * Assigned by setBeneficiary and storeBeneficiary and returned by getBeneficiary. It is null
   * until one of them runs.
   */
  private AceInsuranceContract.Beneficiary beneficiary;

  public BeneficiaryView(Context context) {
    super(context);
    setUp();
  }

  public BeneficiaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUp();
  }

  public BeneficiaryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUp();
  }

  /**
   * Builds the name field's status from the text, a non-blank check on it and whether the field
   * has focus.
   */
  static FieldValidationStatus toValidationStatus(String name, Boolean hasFocus) {
    return FieldValidationStatus.validate(name, AceInsuranceValidators.isNotBlankValue(name), hasFocus);
  }

  private void setUp() {
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_insurance_beneficiary, this));
    setUpRelationshipSpinner();
    combineStates(
        beneficiaryName.getObservableEditText(),
        RxView.focusChanges(beneficiaryName.getEditText())
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(errorAction(beneficiaryName));
    // combineLatest emits only after both the name and the spinner have emitted once, then again
    // on each change of either.
    Observable.combineLatest(
        beneficiaryName.getObservableEditText(),
        getRelationshipStateObservable().share(),
        BeneficiaryViewCombiner.create(this)
    )
              .subscribe(BeneficiaryPopulateAction.create(this));
  }

  private void setUpRelationshipSpinner() {
    ArrayAdapter<CharSequence> relationshipAdapter = ArrayAdapter.createFromResource(
        getContext(),
        R.array.beneficiary_relationship_values,
        R.layout.simple_spinner_item
    );
    relationshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    relationshipSpinner.setAdapter(relationshipAdapter);
  }

  /**
   * Maps the spinner position to its stored relationship key through BeneficiaryRelationshipMapper
   * and pairs that key with the name.
   */
  AceInsuranceContract.Beneficiary createBeneficiary(String beneficiaryNameStr, Integer relationshipKeyState) {
    String relationshipInfo = BeneficiaryRelationshipMapper.relationshipKeyAt(getResources(), relationshipKeyState);
    return new AceInsuranceContract.Beneficiary(beneficiaryNameStr, relationshipInfo);
  }

  /**
   * A position is valid only when the key mapped from it is non-blank.
   */
  Boolean isValidRelationship(Integer relationshipKeyState) {
    return AceInsuranceValidators.isNotBlankString(
        BeneficiaryRelationshipMapper.relationshipKeyAt(getResources(), relationshipKeyState));
  }

  /**
   * With the first focus value skipped, nothing is emitted until the user first changes focus, so
   * no error appears before the field is touched.
   */
  public Observable<FieldValidationStatus> combineStates(Observable<String> beneficiaryNameObservable,
                                                         Observable<Boolean> beneficiaryRelationshipObservable) {
    return Observable.combineLatest(
        beneficiaryNameObservable,
        beneficiaryRelationshipObservable.skip(1),// skips the initial focus state
        BeneficiaryValidationCombiner.getInstance()
    );
  }

  public Action1<FieldValidationStatus> errorAction(ObservableTextInputLayout layout) {
    return BeneficiaryErrorDisplayAction.create(this, layout);
  }

  void storeBeneficiary(AceInsuranceContract.Beneficiary beneficiary) {
    this.beneficiary = beneficiary;
  }

  void showError(ObservableTextInputLayout beneficiaryNameLayout, FieldValidationStatus invalid) {
    beneficiaryNameLayout.setError(FieldValidationStatus.getErrorMessage(invalid, getResources()));
  }

  public AceInsuranceContract.Beneficiary getBeneficiary() {
    return beneficiary;
  }

  /**
   * Pairs a non-blank check on the name with the relationship check on the spinner position. The
   * two are combined by BitmapLoader.combineAll and passed to replayLatest with false as its
   * second argument.
   */
  public Observable<Boolean> getCanConfirmObservable() {
    List<Observable<Boolean>> validObservables = Arrays.asList(
        beneficiaryName
            .getObservableEditText()
            .map(NonBlankStringFunc.getInstance()),
        getRelationshipStateObservable().share().map(BeneficiaryPositionFunc.create(this))
    );
    return BitmapLoader.replayLatest(BitmapLoader.combineAll(validObservables), false);
  }

  public Observable<Integer> getRelationshipStateObservable() {
    if (relationshipState == null) {
      relationshipState = RxAdapterView.itemSelections(relationshipSpinner).share();
    }
    return relationshipState;
  }

  /**
   * Expects a non-null beneficiary, because its getters are called directly. Assigning the field
   * last lets getBeneficiary return it at once, without waiting for the streams.
   */
  public void setBeneficiary(AceInsuranceContract.Beneficiary beneficiary) {
    beneficiaryName.getEditText().setText(beneficiary.getName());
    relationshipSpinner.setSelection(
        BeneficiaryRelationshipMapper.indexOfRelationship(getResources(), beneficiary.getRelationshipInformation()));
    this.beneficiary = beneficiary;
  }

  public void setDeletable(boolean flag) {
    // INVISIBLE rather than GONE keeps the control's space, so rows line up whether or not they
    // can be deleted.
    deleteBeneficiary.setVisibility(flag ? VISIBLE : INVISIBLE);
  }

  public void setOnDeleteClickListener(OnClickListener onClickListener) {
    deleteBeneficiary.setOnClickListener(onClickListener);
  }
}
