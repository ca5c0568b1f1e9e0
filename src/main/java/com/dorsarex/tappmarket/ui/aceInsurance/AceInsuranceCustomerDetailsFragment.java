/*
 * Collects personal details for either the main insured person or the spouse, chosen by a role
 * stored in the fragment arguments. For the spouse, onViewCreated hides phone, email, address and
 * national id. It then builds a reactive form model from the field observables and subscribes
 * per-field validators that set error text, plus an overall validity stream that enables the
 * confirm button. The birth date comes from a date picker dialog that calls back into this
 * fragment, is checked against an age range and is kept across saved state. Confirm copies the
 * form's values into the injected contract and tells the host which person was saved; existing
 * contract data prefills the fields.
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
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.ui.becomeAgent.AgentFieldsFragment;
import com.dorsarex.tappmarket.ui.datePicker.DatePickerFragment;
import com.dorsarex.tappmarket.ui.datePicker.DateEditText;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.rx.AgeAndDateUtils;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import java.util.Calendar;

import rx.Observable;
import rx.functions.Action1;

public class AceInsuranceCustomerDetailsFragment extends BaseFragment implements DatePickerFragment.DateSetListener {
    /**
     * The host when it implements PersonSaveListener; it is cleared in onDetach so a later confirm
     * only updates the contract.
     */
    private PersonSaveListener saveListener;
    /**
     * Null until a date is picked or restored; it seeds the picker's initial date and is
     * re-applied to the field in onViewCreated.
     */
    private SimpleDate birthDate;

    @BindView(R.id.ace_insurance_customer_details)
    LinearLayout customerAddressDetailsLayout;

    @BindView(R.id.ace_insurance_customer_phone_email)
    LinearLayout customerPhoneEmailLayout;

    @BindView(R.id.ace_insurance_customer_name)
    ObservableTextInputLayout customerName;

    @BindView(R.id.ace_insurance_customer_national_id)
    ObservableTextInputLayout customerNationalId;

    @BindView(R.id.ace_insurance_customer_email)
    ObservableTextInputLayout customerEmail;

    @BindView(R.id.ace_insurance_customer_phone)
    ObservableTextInputLayout customerPhone;

    @BindView(R.id.ace_insurance_customer_gender)
    RadioGroup customerGender;

    @BindView(R.id.ace_insurance_customer_birth_date)
    ObservableTextInputLayout customerBirthDate;

    @BindView(R.id.ace_insurance_customer_birthplace)
    ObservableTextInputLayout customerBirthPlace;

    @BindView(R.id.ace_insurance_customer_address1)
    ObservableTextInputLayout customerAddressOne;

    @BindView(R.id.ace_insurance_customer_address2)
    ObservableTextInputLayout customerAddressTwo;

    @BindView(R.id.ace_insurance_customer_city)
    ObservableTextInputLayout customerCity;

    @BindView(R.id.ace_insurance_customer_zip_code)
    ObservableTextInputLayout customerZipCode;

    @BindView(R.id.ace_insurance_main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.ace_insurance_next_button)
    Button confirmButton;

    public interface PersonSaveListener {
        void onMainInsuredSaved();

        void onSpouseSaved();
    }


    private enum Role {
        MAIN_INSURED,
        SPOUSE
    }


    /**
     * Stores the role under "customerRole", the key getRole reads back.
     */
    private static Bundle createArguments(Role role) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("customerRole", role);
        return bundle;
    }


    AceInsuranceContract contract;

    /**
     * Built in onViewCreated with the form matching the role; onConfirmClicked reads persons from
     * it, so confirm only works after view creation.
     */
    AceInsuranceFormModel observables;

    /**
     * A fragment without arguments is treated as main insured; the two factory methods always set
     * the argument.
     */
    private Role getRole() {
        return getArguments() != null ?
                (Role) getArguments().getSerializable("customerRole")
                : Role.MAIN_INSURED;
    }

    /**
     * Hides all three groups first and then shows them only for MAIN_INSURED, so any other role
     * leaves them hidden.
     */
    private void updateRoleVisibility(Role role) {

        customerPhoneEmailLayout.setVisibility(View.GONE);
        customerAddressDetailsLayout.setVisibility(View.GONE);
        customerNationalId.setVisibility(View.GONE);

        if (role == Role.MAIN_INSURED) {
            customerPhoneEmailLayout.setVisibility(View.VISIBLE);
            customerAddressDetailsLayout.setVisibility(View.VISIBLE);
            customerNationalId.setVisibility(View.VISIBLE);
        }

    }


    final void showDatePicker() {
        // The tag check stops a second dialog from opening while one with the same tag is already
        // showing.
        if (getFragmentManager().findFragmentByTag("dateOfBirth") == null) {

            // Opens on the last chosen date, or on AgentFieldsFragment.DEFAULT_BIRTH_DATE before
            // any choice.
            final SimpleDate initialDate = birthDate != null ? birthDate : AgentFieldsFragment.DEFAULT_BIRTH_DATE;

            final DatePickerFragment fragment = DatePickerFragment.newInstance("dateOfBirth",
                    initialDate.getYear(), initialDate.getMonth(), initialDate.getDay());
            final Calendar calendar = Calendar.getInstance();
            // The current time is the maximum, so future dates cannot be picked; the keyboard is
            // hidden so it does not cover the dialog.
            fragment.setMaxDate(calendar);
            fragment.setListener(this);
            fragment.show(getFragmentManager(), "dateOfBirth");
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }


    public Action1<FieldValidationStatus> createErrorAction(final ObservableTextInputLayout layout) {
        return FragmentLayoutErrorSubscriber.create(this, layout);

    }


    /**
     * Stores the date even when the age is out of range, so the picker reopens on it. In range
     * clears the error and moves focus and keyboard to the birthplace; out of range shows the
     * insurance_age_limits message filled with 18 and 65 and hides the keyboard.
     */
    public void setBirthDate(int year, int month, int day) {
        birthDate = new SimpleDate(year, month, day);
        final Calendar calendar = Calendar.getInstance();
        // Year, month and day go to Calendar.set as received, so month follows Calendar's
        // numbering.
        calendar.set(year, month, day);
        ((DateEditText) customerBirthDate.getEditText()).setDate(calendar.getTime());
        final int ageInYears = AgeAndDateUtils.ageInYears(year, month, day);
        final boolean isValid = AgeAndDateUtils.isInAgeRange(ageInYears);
        if (isValid) {
            customerBirthDate.setError(null);
            customerBirthPlace.requestFocus();
            KeyboardUtils.showKeyboard(getActivity());
        } else {
            final String errorMessage = getString(R.string.insurance_age_limits, 18, 65);
            customerBirthDate.setError(errorMessage);
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }


    public static AceInsuranceCustomerDetailsFragment newMainInsuredFragment() {
        final AceInsuranceCustomerDetailsFragment fragment = new AceInsuranceCustomerDetailsFragment();
        fragment.setArguments(createArguments(Role.MAIN_INSURED));
        return fragment;
    }

    public static AceInsuranceCustomerDetailsFragment newSpouseFragment() {
        final AceInsuranceCustomerDetailsFragment fragment = new AceInsuranceCustomerDetailsFragment();
        fragment.setArguments(createArguments(Role.SPOUSE));
        return fragment;
    }


    /**
     * The spouse path calls onSpouseSaved, the main-insured path onMainInsuredSaved. The person
     * data is copied into the contract either way.
     */
    void onConfirmClicked(View view) {
        final Role role = getRole();

        if (role == Role.SPOUSE) {
            // The spouse path stores only the second person; the contract is updated even when no
            // listener is attached.
            contract.setSpouse(observables.getSecondPerson());
            if (saveListener != null) {
                saveListener.onSpouseSaved();
            }
        } else {
            // The main path also stores the correspondence address, mobile phone and email, the
            // fields shown only for this role.
            contract.setMainInsured(observables.getFirstPerson());
            contract.setCorrespondenceAddress(observables.getAddress());
            contract.setMobilePhoneNumber(observables.getPhoneNumber());
            contract.setEmailAddress(observables.getEmail());
            if (saveListener != null) {
                saveListener.onMainInsuredSaved();
            }
        }
    }

    /**
     * Turns the validation status into a resource string and shows it as the given layout's error.
     */
    void showFieldError(ObservableTextInputLayout layoutId, FieldValidationStatus status) {
        final String msg = FieldValidationStatus.getErrorMessage(status, getResources());
        layoutId.setError(msg);
    }

    /**
     * The tag is not checked, so any date this listener receives is treated as the birth date.
     */
    @Override
    public void onDateSelected(String tag, int year, int month, int day) {
        setBirthDate(year, month, day);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PersonSaveListener) {
            saveListener = (PersonSaveListener) context;
        }

        if (context instanceof HasAceInsuranceComponent) {
            final HasAceInsuranceComponent hasComponent = (HasAceInsuranceComponent) context;
            final AceInsuranceComponent component = hasComponent.getAceInsuranceComponent();
            component.inject(this);
        }
    }

    /**
     * First restores "date" as written by onSaveInstanceState; a nested "dateOfBirth" bundle, if
     * present, then takes precedence.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            final SimpleDate restoredDate = (SimpleDate) savedInstanceState.getSerializable("date");
            birthDate = restoredDate;
            final Bundle restoredBundle = savedInstanceState.getBundle("dateOfBirth");
            if (restoredBundle != null) {
                final SimpleDate date = SimpleDate.fromBundle(restoredBundle);
                birthDate = date;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ace_insurance_customer_details, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        saveListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null birthDate is saved as null, and onCreate restores it as null.
        outState.putSerializable("date", birthDate);
    }

    /**
     * Person and address are optional; phone and email are always set, and TextView shows null as
     * empty text. When the field is a DateEditText, setDate follows the date text. A person who is
     * neither male nor female leaves the gender group unchanged.
     */
    private void populateFields(AceInsuranceContract.Person mainInsured, AceInsuranceContract.Address address,
                                String phone, String email) {

        if (mainInsured != null) {
            customerName.getEditText().setText(mainInsured.getName());
            customerNationalId.getEditText().setText(mainInsured.getNationalId());
            customerBirthDate.getEditText().setText(mainInsured.getDateOfBirth());
            customerBirthPlace.getEditText().setText(mainInsured.getPlaceOfBirth());
            if (customerBirthDate.getEditText() instanceof DateEditText) {
                ((DateEditText) customerBirthDate.getEditText()).setDate(mainInsured.getDateOfBirthAsDate());
            }
            if (mainInsured.isMale()) {
                customerGender.check(R.id.radio_male);
            } else if (mainInsured.isFeMale()) {
                customerGender.check(R.id.radio_female);
            }

        }

        if (address != null) {
            customerAddressOne.getEditText().setText(address.getLine1());
            customerAddressTwo.getEditText().setText(address.getLine2());
            customerCity.getEditText().setText(address.getCity());
            customerZipCode.getEditText().setText(address.getZipCode());
        }

        customerPhone.getEditText().setText(phone);
        customerEmail.getEditText().setText(email);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede everything below, since all steps use the bound fields.
        bindViews(this, view);

        final Role role = getRole();
        updateRoleVisibility(role);

        if (getActivity() instanceof AceInsuranceActivity) {
            final AceInsuranceActivity activity = (AceInsuranceActivity) getActivity();
            activity.setTitleRes(role == Role.MAIN_INSURED ? R.string.activity_ace_main_insured
                    : R.string.activity_ace_spouse);
        }

        confirmButton.setOnClickListener(FragmentClickListener.create(this));

        if (customerBirthDate.getEditText() instanceof DateEditText) {
            final DateEditText dateEdit = (DateEditText) customerBirthDate.getEditText();
            dateEdit.setDatePickerRequestListener(FragmentDatePickerListener.create(this));
        }

        Observable maybeDate;
        if (customerBirthDate.getEditText() instanceof DateEditText) {
            final DateEditText dateEdit = (DateEditText) customerBirthDate.getEditText();
            maybeDate = dateEdit.getDateObservable();

            // Re-applies a restored date so the field and its age check match the saved state.
            if (birthDate != null) {
                setBirthDate(birthDate.getYear(), birthDate.getMonth(), birthDate.getDay());
            }

        } else {
            // Without a DateEditText the form gets a single null date.
            maybeDate = Observable.just(null);
        }

        // The main form uses all fields, while the spouse form uses only name, birth date,
        // birthplace and gender; share() lets one RadioGroup subscription serve every subscriber.
        if (role == Role.MAIN_INSURED) {
            observables = AceInsuranceFormModel.createContractForm(
                    customerName.getObservableEditText(),
                    customerNationalId.getObservableEditText(),
                    customerPhone.getObservableEditText(),
                    customerEmail.getObservableEditText(),
                    maybeDate,
                    customerBirthPlace.getObservableEditText(),
                    customerAddressOne.getObservableEditText(),
                    customerAddressTwo.getObservableEditText(),
                    customerCity.getObservableEditText(),
                    customerZipCode.getObservableEditText(),
                    com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(customerGender).share()
            );
        } else {
            observables = AceInsuranceFormModel.createPersonForm(
                    customerName.getObservableEditText(),
                    maybeDate,
                    customerBirthPlace.getObservableEditText(),
                    com.jakewharton.rxbinding.widget.RxRadioGroup.checkedChanges(customerGender).share()
            );
        }

        // The form's overall validity drives the confirm button's enabled state.
        observables.getValidity().compose(transformer()).subscribe(com.jakewharton.rxbinding.view.RxView.enabled(confirmButton));

        // Each validator combines text changes with focus changes of its field and feeds an action
        // that sets or clears that field's error; these run for every role, including fields
        // hidden for the spouse.
        observables.validateName(customerName.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerName.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerName));
        observables.validateNationalId(customerNationalId.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerNationalId.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerNationalId));
        observables.validatePhone(customerPhone.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerPhone.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerPhone));
        observables.validateEmail(customerEmail.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerEmail.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerEmail));
        observables.validateBirthDate(customerBirthDate.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerBirthDate.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerBirthDate));
        observables.validateRequiredField(customerBirthPlace.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerBirthPlace.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerBirthPlace));
        observables.validateRequiredField(customerAddressOne.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerAddressOne.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerAddressOne));
        observables.validateCity(customerCity.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerCity.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerCity));
        observables.validateZipCode(customerZipCode.getObservableEditText(),
                com.jakewharton.rxbinding.view.RxView.focusChanges(customerZipCode.getEditText()))
                .compose(transformer())
                .subscribe(createErrorAction(customerZipCode));

        // populate data
        if (contract != null) {

            // Prefilling runs after the subscriptions are in place, so any text changes it causes
            // reach the validators and the validity stream.
            if (role == Role.MAIN_INSURED) {
                populateFields(contract.getMainInsured(),
                        contract.getCorrespondenceAddress(),
                        contract.getMobilePhoneNumber(),
                        contract.getEmailAddress()
                );
            } else if (role == Role.SPOUSE) {
                // The spouse gets only the person fields; null address, phone and email leave
                // those hidden fields empty.
                populateFields(contract.getSpouse(), null, null, null);
            }
        }

        customerName.getEditText().requestFocus();

    }


}
