/*
 * A booking step that collects the booker's first name, last name, email and phone, adds one form
 * per passenger, and enables Continue only when every input is valid. A PassengerFormsPresenter
 * (controller) holds the request and payment data. onCreateView creates the controller or takes it
 * from saved state, then restores it from the arguments. onViewCreated then relies on that
 * controller as it wires RxJava streams of the text fields into it and into the button state. On
 * Continue, the controller prepares payment and its saved state goes to the host activity, which
 * must implement Callback2.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.presenters.PassengerFormsPresenter;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.validation.EmailAddressValidation;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;

import rx.Observable;

public class BusTicketCustomerContactDetailsFragment extends BusTicketProductFragment {

    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(R.id.contact_customer_firstname)
    ClearableTextInputLayout customerFirstName;

    @BindView(R.id.contact_customer_lastname)
    ClearableTextInputLayout customerLastName;

    @BindView(R.id.contact_customer_email)
    ClearableTextInputLayout customerEmail;

    @BindView(R.id.contact_customer_number)
    ClearableTextInputLayout customerPhone;

    @BindView(R.id.layout_passenger_names_container)
    LinearLayout passengerNamesContainer;

    /**
     * Set in onAttach; attaching to a context that is not a Callback2 throws.
     */
    private Callback2 listener;

    private PassengerFormsPresenter controller;

    /**
     * The caller's bundle is modified: the product is added under "product", and the same bundle
     * becomes the arguments that onCreateView later passes to controller.restoreState.
     */
    public static BusTicketCustomerContactDetailsFragment newInstance(Bundle bundle, Product product) {
        BusTicketCustomerContactDetailsFragment fragment = new BusTicketCustomerContactDetailsFragment();
        bundle.putSerializable("product", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the presenter to build count passenger forms inside the container.
     */
    private void setPassengerCount(int count) {
        controller.createPassengerForms(count, passengerNamesContainer);
    }

    /**
     * Fed by the last-name field, so the presenter's lastNameEditText mirrors what is typed there.
     */
    void setSummaryText(String label) {
        controller.lastNameEditText.setText(label);
    }

    /**
     * Fed by the first-name field, so the presenter's firstNameEditText mirrors it.
     */
    void setSubtitleText(String label) {
        controller.firstNameEditText.setText(label);
    }

    /**
     * For non-empty input, the invalid-email message is set but shown only when validation fails:
     * "a@" shows it, while a valid address hides it. Empty input clears the error, since email is
     * optional. The presenter stores the email either way.
     */
    void validateEmail(String email) {
        if (!email.isEmpty()) {
            customerEmail.setError(R.string.controller_register_user_error_invalid_email);
            customerEmail.setErrorEnabled(!EmailAddressValidation.isValidEmailAddress(email));
        } else {
            customerEmail.setError("");
        }
        controller.setPaymentEmail(email);
    }

    /**
     * Works like validateEmail but for the phone: the message shows only for an invalid number,
     * and empty input clears it. The value always reaches the presenter.
     */
    void validatePhone(String phone) {
        if (!phone.equals("")) {
            customerPhone.setError(R.string.controller_register_user_error_invalid_phone);
            customerPhone.setErrorEnabled(!PhoneNumberValidation.isValidPhoneNumber(phone));
        } else {
            customerPhone.setError("");
        }
        controller.setPaymentPhone(phone);
    }

    /**
     * Receives the "first last" string built in onViewCreated and stores it as the payment name.
     */
    void updateController(String name) {
        controller.setPaymentName(name);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.continue_button)
    public void onClickContinue() {
        // update controller
        controller.preparePayment();
        // The presenter's saved state is cast to a Bundle and handed to the host as the result of
        // this step.
        listener.onResult((Bundle) controller.saveState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bus_ticket_customer_contact_details,
                container, false);
        // Views must be bound before the controller setup and onViewCreated touch them.
        bindViews(this, view);

        if (savedInstanceState != null) {
            // onSaveInstanceState does not store the presenter, so a new one is built when none
            // comes back.
            controller = (PassengerFormsPresenter) savedInstanceState.getSerializable("BusTicketController");
            if (controller == null) {
                controller = new PassengerFormsPresenter(getActivity(), tappMarketService, product);
            }
        } else {
            controller = new PassengerFormsPresenter(getActivity(), tappMarketService, product);
        }

        // This restores request data, such as passenger counts, from the arguments built by
        // newInstance.
        if (getArguments() != null) {
            assert (controller != null);
            controller.restoreState(getArguments());
        }

        ((BusTicketSelectActivity) getActivity()).setSearchVisible(false);

        // The title is sent to the presenter as well as being set on the activity in onResume.
        controller.setTitle2(getString(R.string.bus_ticket_contact_details));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host refreshes its toolbar and stepper every time this step becomes visible.
        listener.updateToolbarAndStepper();
        getActivity().setTitle(getString(R.string.bus_ticket_contact_details));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The bound fields are null if no view was ever created, so nothing is saved in that case.
        // Only the four field texts are stored, not the presenter.
        if (customerFirstName != null &&
                customerLastName != null &&
                customerEmail != null &&
                customerPhone != null &&
                controller != null) {

            outState.putString("firstname", customerFirstName.getText());
            outState.putString("lastname", customerLastName.getText());
            outState.putString("email", customerEmail.getText());
            outState.putString("phone", customerPhone.getText());

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each field's listeners are bound before the restore below writes the saved texts back
        // under the keys used in onSaveInstanceState.
        customerFirstName.bindListeners();
        customerLastName.bindListeners();
        customerEmail.bindListeners();
        customerPhone.bindListeners();

        if (savedInstanceState != null) {
            customerFirstName.setText(savedInstanceState.getString("firstname"));
            customerLastName.setText(savedInstanceState.getString("lastname"));
            customerPhone.setText(savedInstanceState.getString("phone"));
            customerEmail.setText(savedInstanceState.getString("email"));
        }

        // combineLatest emits only after both name fields have emitted once, and then on every
        // change. For example, "An" and "Le" give "An Le".
        Observable
                .combineLatest(customerFirstName.getObservableEditText(),
                        customerLastName.getObservableEditText(),
                        (firstName, lastName) -> firstName + " " + lastName)
                .subscribe(this::updateController);

        customerPhone
                .getObservableEditText()
                .subscribe(this::validatePhone);
        customerEmail
                .getObservableEditText()
                .subscribe(this::validateEmail);

        // One form is built per adult and child: 2 adults and 1 child give 3 forms. This runs
        // before getInputObservables is read below.
        setPassengerCount(controller.getRequest().getAdult() + controller.getRequest().getChild());

        customerFirstName.getObservableEditText().
                subscribe(this::setSubtitleText);
        customerLastName.getObservableEditText().
                subscribe(this::setSummaryText);

        // Observer dynamic inputs
        Observable<Boolean> inputsV = Observable.
                combineLatest(controller.getInputObservables(),
                        inputs -> {
                            // Any empty passenger input makes the result false; the loop keeps
                            // going but cannot set it back to true.
                            Boolean valid = true;
                            for (Object input : inputs) {
                                if (TextUtils.isEmpty((String) input)) {
                                    valid = false;
                                }
                            }
                            return valid;
                        }
                ).compose(this.<Boolean>bindToLifecycle());

        // Continue is enabled only when both names are filled, the phone is valid, the email is
        // empty or valid, and every passenger input is filled. For example, valid names and phone
        // with an empty email enable it, while "a@" disables it.
        Observable.combineLatest(
                customerFirstName.getObservableEditText(),
                customerLastName.getObservableEditText(),
                customerPhone.getObservableEditText(),
                customerEmail.getObservableEditText(),
                inputsV,
                (firstName, lastName, phone, email, inputsValid) -> !TextUtils.isEmpty(firstName)
                        && !TextUtils.isEmpty(lastName)
                        && PhoneNumberValidation.isValidPhoneNumber(phone)
                        && (TextUtils.isEmpty(email) || EmailAddressValidation.isValidEmailAddress(email))
                        && inputsValid
        ).compose(this.<Boolean>bindToLifecycle()).subscribe(continueButton::setEnabled);
    }

    /**
     * The booker's full name: first and last name joined by one space.
     */
    static String getFullNameText(String firstName, String lastName) {
        return firstName + " " + lastName;
    }

    /**
     * True when every passenger name field holds text.
     */
    static Boolean validateContactForm(Object[] inputs) {
        // Returns at the first empty input: {"A", ""} gives false, while an empty array gives
        // true.
        for (Object input : inputs) {
            if (TextUtils.isEmpty((String) input)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rule of the Continue button: both names, a valid phone number, an empty or valid email
     * and filled passenger names.
     */
    static Boolean isContactFormValid(String firstName, String lastName, String phone, String email, Boolean inputsValid) {
        // TextUtils.isEmpty also treats null as empty, so a null email counts as valid here.
        return !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(lastName)
                && PhoneNumberValidation.isValidPhoneNumber(phone)
                && (TextUtils.isEmpty(email) || EmailAddressValidation.isValidEmailAddress(email))
                && inputsValid;
    }
}
