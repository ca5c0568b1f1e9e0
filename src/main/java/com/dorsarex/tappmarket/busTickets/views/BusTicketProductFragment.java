/*
 * Base fragment for the bus-ticket screens. On creation it builds a bus-ticket component from the
 * application component and injects the service and user-repository fields. It also exposes the
 * product handed over in its arguments. Hosts get results and header refreshes through the nested
 * callback interface.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.os.Bundle;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.busTickets.BusTicketComponentImpl;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Inject;

public class BusTicketProductFragment extends BaseFragment {

    @Inject protected TappMarketService tappMarketService;

    @Inject
    protected UserRepository appPreferences;

    Product product;

    /**
     * Returns the product field when it is set. Otherwise it reads the serialized "product" entry
     * from the fragment arguments, doing that lookup again on every call, so the fragment must be
     * created with that argument.
     */
    Product getProduct() {
        if(product != null)
            return product;
        else {
            Product product = (Product) getArguments().getSerializable("product");
            assert product != null;
            return product;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs straight after the superclass setup, so the injected fields are filled
        // before any later lifecycle callback uses them.
        onInitialize();
    }

    @Override
    protected void onInitialize() {
        AppComponent appComponent = TappMarketApplication.getComponent();

        BusTicketComponentImpl.builder().setAppComponent(appComponent).build().inject(this);
    }

    public void onPrepared() {

    }

    /**
     * Callback reporting a result bundle, or a step shown so the host updates its header.
     */
    public interface Callback2 {

        void onResult(Bundle data);

        void updateToolbarAndStepper();

    }
}
