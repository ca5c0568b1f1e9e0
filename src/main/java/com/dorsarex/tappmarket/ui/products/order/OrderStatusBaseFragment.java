/*
 * Shared base for the order-status fragments. withArguments packs a view model, order id and phone
 * number into a fragment's arguments, and the getters read them back. onCreateView inflates
 * getLayoutId and binds views into the fragment. Subclasses override getLayoutId when they need a
 * layout other than the consumer one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.home.HomeActivity;

public abstract class OrderStatusBaseFragment extends BaseFragment {
    /**
     * Returns the same fragment it was given, so a subclass factory can return the call directly.
     */
    protected static Fragment withArguments(Fragment fragment, OrderEvent viewModel,
                                            String orderId, String phoneNumber) {
        Bundle args = new Bundle();
        args.putSerializable("VIEW_MODEL", viewModel);
        args.putSerializable("ORDER_ID", orderId);
        args.putSerializable("PHONE_NUMBER", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    protected String formatMoney(String currency, long amount) {
        return Money.formatAmount(currency, amount);
    }

    protected int getLayoutId() {
        return R.layout.fragment_order_status_consumer;
    }

    /**
     * Needs withArguments to have run first; without arguments, getArguments returns null and this
     * throws.
     */
    protected OrderEvent getViewModel() {
        return (OrderEvent) getArguments().getSerializable("VIEW_MODEL");
    }

    protected String getOrderId() {
        // The id was stored with putSerializable, but because it is a String, getString reads it
        // back; a missing key gives null.
        return getArguments().getString("ORDER_ID");
    }

    protected String getPhoneNumber() {
        return getArguments().getString("PHONE_NUMBER");
    }

    protected void goHome() {
        HomeActivity.Companion.launchDefault(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View target = inflater.inflate(getLayoutId(), container, false);
        bindViews(this, target);

        return target;
    }
}
