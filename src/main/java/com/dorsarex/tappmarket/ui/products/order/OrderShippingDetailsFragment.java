/*
 * Collects the shipping name, address lines, region or city, post code and, for non-agents, a
 * phone number. On each resume, bindUserDetails fills the fields from the current user and from
 * the shipping and customer details held in checkoutTracker. It then hands the field observables
 * to an OrderFormState, choosing one of four bindings by whether the user is an agent and whether
 * their country supports region picking. The validity, shipping and customer subjects of that form
 * state are subscribed in onResume; saveShipping, saveCustomer and notifyNextStep write results
 * back to checkoutTracker and to the host. Region input goes through a single
 * RegionDialogFragment, and only regions with all three levels are accepted.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Customer;
import com.dorsarex.tappmarket.models.products.Shipping;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.address.RegionDialogFragment;
import com.dorsarex.tappmarket.ui.address.RegionEditText;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class OrderShippingDetailsFragment extends BaseFragment {

    @BindView(R.id.shippable_checkout_customer_name)
    ObservableTextInputLayout customerName;

    @BindView(R.id.shippable_checkout_address1)
    ObservableTextInputLayout address1;

    @BindView(R.id.shippable_checkout_address2)
    ObservableTextInputLayout address2;

    @BindView(R.id.shippable_checkout_region_container)
    View regionInputLayout;

    @BindView(R.id.shippable_checkout_province_fallback)
    ObservableTextInputLayout shippableCheckoutProvinceFallback;

    @BindView(R.id.shippable_checkout_region_et)
    RegionEditText regionEditText;

    @BindView(R.id.shippable_checkout_zip_code)
    ObservableTextInputLayout zipCode;

    @BindView(R.id.shippable_checkout_phone)
    ObservableTextInputLayout shippableCheckoutPhone;

    /**
     * Not assigned in this class; bindUserDetails reads the current user from it on every resume.
     */
    UserRepository userSession;

    CheckoutTracker checkoutTracker;

    /**
     * Replaced with a new instance on each onCreateView, so form state does not carry over when
     * the view is inflated again.
     */
    OrderFormState checkoutViewModel;
    private OrderStatusView listener;

    public static OrderShippingDetailsFragment newInstance() {
        Bundle args = new Bundle();
        OrderShippingDetailsFragment fragment = new OrderShippingDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shippable_shipping_details, container, false);
        bindViews(this, v);
        // Created here, after binding, so each new view has its own form state before onResume
        // binds fields into it.
        checkoutViewModel = new OrderFormState();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderStatusView) {
            listener = (OrderStatusView) context;
        }
        if (context instanceof OrderActivity) {
            OrderActivityComponent component = (OrderActivityComponent) context;
            // Unlike the payment fragment, this one takes no shopping basket from the component.
            component.getOrderComponent().inject(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the field text is set again from the user and the tracker each
        // time the fragment returns.
        bindUserDetails();
        regionEditText.setRegionPickerRequestListener(ShippingRegionPickerListener.create(this));
        // Unlike the next two chains, this one is not passed through transformer().
        checkoutViewModel.getValiditySubject()
                .subscribe(ShippingFlagConsumer.create(this));
        checkoutViewModel.getShippingSubject()
                .compose(transformer())
                .subscribe(ShippingConsumer.create(this));
        checkoutViewModel.getCustomerSubject()
                .compose(transformer())
                .subscribe(ShippingCustomerConsumer.create(this));
    }

    /**
     * A null shipping fills only the phone, and a null customer leaves the phone untouched.
     */
    private void populateShipping(Shipping shipping, Customer customer,
                                  boolean showProvince) {
        populateShippingFields(shipping, showProvince);
        if (customer != null) {
            shippableCheckoutPhone.setText(customer.getPhoneNumber());
        }
    }

    private void populateShippingFields(Shipping shipping, boolean showProvince) {
        if (shipping != null) {
            customerName.setText(shipping.getName());
            address1.setText(shipping.getAddress1());
            address2.setText(shipping.getAddress2());
            zipCode.setText(shipping.getPostCode());
            // showProvince true puts shipping.getCity() into the province fallback field; false
            // sets the region picker instead.
            if (!showProvince) {
                regionEditText.setRegion(shipping.getRegion());
            } else {
                shippableCheckoutProvinceFallback.setText(shipping.getCity());
            }
        }
    }

    private void populateUser(User user, boolean needsPhoneNumber) {
        // The name is always overwritten; the profile phone is used only when needsPhoneNumber is
        // true, which the caller passes as !showRegions.
        customerName.setText(user.name);
        if (needsPhoneNumber) {
            shippableCheckoutPhone.setText(user.phoneNumber);
        }
    }

    private void bindUserDetails() {
        // With no current user, nothing is filled or bound and the field visibility is left as
        // inflated.
        User user = userSession.getCurrentUser();
        if (user != null) {
            // Example: a supported country shows the region picker and hides the province
            // fallback, and any other country does the reverse, as set at the end of this method.
            boolean showRegions = RemoteConfigHelper.isSupportedCountry(user.country);
            if (user.isAgent()) {
                // Agents get no phone field, and neither agent binding takes a phone observable.
                shippableCheckoutPhone.setVisibility(View.GONE);
                populateShippingFields(checkoutTracker.getShipping(), !showRegions);
                if (showRegions) {
                    checkoutViewModel.bindAgentFormWithRegion(
                            customerName.getObservableEditText(),
                            address1.getObservableEditText(),
                            address2.getObservableEditText(),
                            regionEditText.getRegionObservable(),
                            zipCode.getObservableEditText());
                } else {
                    checkoutViewModel.bindAgentFormWithCity(
                            customerName.getObservableEditText(),
                            address1.getObservableEditText(),
                            address2.getObservableEditText(),
                            shippableCheckoutProvinceFallback.getObservableEditText(),
                            zipCode.getObservableEditText());
                }
            } else {
                shippableCheckoutPhone.setVisibility(View.VISIBLE);
                populateUser(user, !showRegions);
                // This runs after populateUser, so the name and phone stored in the tracker
                // replace the profile values when present.
                populateShipping(checkoutTracker.getShipping(), checkoutTracker.getCustomer(), !showRegions);
                if (showRegions) {
                    checkoutViewModel.bindCustomerFormWithRegion(
                            customerName.getObservableEditText(),
                            shippableCheckoutPhone.getObservableEditText(),
                            address1.getObservableEditText(),
                            address2.getObservableEditText(),
                            regionEditText.getRegionObservable(),
                            zipCode.getObservableEditText());
                } else {
                    checkoutViewModel.bindCustomerFormWithCity(
                            customerName.getObservableEditText(),
                            shippableCheckoutPhone.getObservableEditText(),
                            address1.getObservableEditText(),
                            address2.getObservableEditText(),
                            shippableCheckoutProvinceFallback.getObservableEditText(),
                            zipCode.getObservableEditText());
                }
            }
            if (showRegions) {
                regionInputLayout.setVisibility(View.VISIBLE);
                shippableCheckoutProvinceFallback.setVisibility(View.GONE);
            } else {
                regionInputLayout.setVisibility(View.GONE);
                shippableCheckoutProvinceFallback.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Persists into checkoutTracker, the same source bindUserDetails reads back on the next
     * resume.
     */
    void saveCustomer(Customer customer) {
        checkoutTracker.setCustomer(customer);
    }

    void saveShipping(Shipping shipping) {
        checkoutTracker.setShipping(shipping);
    }

    void onRegionSelected(Region region) {
        // Any missing level clears the field. For example, a region with region3 null results in
        // setRegion(null).
        Region validRegion = region == null
                || region.region1 == null
                || region.region2 == null
                || region.region3 == null
                ? null
                : region;
        regionEditText.setRegion(validRegion);
    }

    /**
     * The Boolean is unboxed, so null throws; with no listener the call does nothing.
     */
    void notifyNextStep(Boolean valid) {
        if (listener != null) {
            if (valid) {
                listener.showLoading();
            } else {
                listener.hideLoading();
            }
        }
    }

    void showRegionDialog() {
        // The tag lookup stops repeated taps from stacking a second dialog; the current region is
        // passed in as the starting value.
        if (getFragmentManager().findFragmentByTag("RegionDialogFragment") == null) {
            RegionDialogFragment fragment = RegionDialogFragment.newInstance(regionEditText.getRegion(), null);
            fragment.show(getFragmentManager(), "RegionDialogFragment");
            // show() only commits a transaction, so the listener is attached before the dialog is
            // actually created.
            fragment.setListener(ShippingRegionDialogListener.create(this));
        }
    }

}
