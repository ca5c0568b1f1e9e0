/*
 * Collects the customer's name, phone number and optional e-mail for the agent checkout, and
 * reports whether they are valid so the host can turn Continue on or off. Field values are written
 * into the shared CheckoutTracker on pause and put back on resume, which keeps them while other
 * steps are shown.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.validation.EmailAddressValidation;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import rx.Observable;

/**
 * Order onboarding screen asking for the customer's contact details.
 */
public class OrderContactDetailsFragment extends BaseFragment {

    /**
     * OrderActivity uses this as both the fragment tag and the back-stack name for this step.
     */
    public static final String TAG = OrderContactDetailsFragment.class.getSimpleName();

    @BindView(R.id.shippable_checkout_customer_name)
    ObservableTextInputLayout customerName;
    @BindView(R.id.shippable_checkout_phone)
    ObservableTextInputLayout customerPhone;
    @BindView(R.id.shippable_checkout_email)
    ObservableTextInputLayout customerEmail;
    CheckoutTracker orderData;
    private OrderStatusView listener;

    // A name and a valid phone number are required; the e-mail address is optional but must be valid when given.
    static Boolean areContactDetailsValid(String name, String phone, String email) {
        // Example: name "Ana", a valid phone and an empty e-mail give true without calling the
        // e-mail check. A blank name gives false whatever the other fields hold.
        return !StringUtils.isBlank(name) && PhoneNumberValidation.isValidPhoneNumber(phone)
                && (StringUtils.isBlank(email) || EmailAddressValidation.isValidEmailAddress(email));
    }

    public static OrderContactDetailsFragment newInstance() {
        Bundle args = new Bundle();
        OrderContactDetailsFragment fragment = new OrderContactDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCustomer(Customer customer) {
        // A null customer leaves the fields as they are.
        if (customer != null) {
            customerName.setText(customer.getName());
            customerPhone.setText(customer.getPhoneNumber());
            customerEmail.setText(customer.getEmailAddress());
        }
    }

    /**
     * Called when this fragment is ready to continue (and the continue button should or should not
     * be enabled).
     *
     * @param validity whether or not the agent is able to continue.
     */
    void onValidityChanged(Boolean validity) {
        // Does nothing when the host is not an OrderStatusView. True calls showLoading and false
        // calls hideLoading.
        if (listener != null) {
            if (validity) {
                listener.showLoading();
            } else {
                listener.hideLoading();
            }
        }

    }

    public void saveCustomer() {
        orderData.setCustomer(new Customer(
                customerName.getText(),
                customerPhone.getText(),
                StringUtils.isBlank(customerEmail.getText()) ? null : customerEmail.getText()
        ));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderStatusView) {
            listener = (OrderStatusView) context;
        }
        // Injection happens only for an OrderActivity host.
        if (context instanceof OrderActivity) {
            ((OrderActivityComponent) context).getOrderComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shippable_contact_details, container, false);
        this.bindViews(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause captures the typed values before another step replaces this fragment.
        saveCustomer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the fields from orderData each time the step becomes visible again.
        setCustomer(orderData.getCustomer());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // combineLatest waits until each of the three fields has emitted and then emits on every
        // change. ContactDetailsMapper merges the three values, and FragmentBooleanAction receives
        // the result.
        Observable.combineLatest(
                customerName.getObservableEditText(),
                customerPhone.getObservableEditText(),
                customerEmail.getObservableEditText(),
                ContactDetailsMapper.getInstance()
        ).compose(transformer()).subscribe(
                FragmentBooleanAction.create(
                        this
                )
        );
    }

}
