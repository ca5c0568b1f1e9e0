/*
 * Base class for the tuition-fee fragments. It injects TappMarketService through a
 * DaggerTuitionComponent built on the application component, and it requires the host activity to
 * implement PaymentListener. It also caches Resources, reads the Product and Student from the
 * fragment arguments, and turns request failures into error dialogs. The framework calls onAttach
 * before onCreate, so listener and resources are set before service, which stays null until
 * onInitialize has run.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.tuitionfee.DaggerTuitionComponent;
import com.dorsarex.tappmarket.tuitionfee.PaymentListener;
import com.dorsarex.tappmarket.tuitionfee.models.Student;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

public class BaseTuitionFragment extends BaseFragment {
    @Inject
    protected TappMarketService service;

    protected Resources resources;
    protected PaymentListener listener;

    /**
     * Only three cases raise a dialog. A NetworkErrorException, or an ApiException that reports a
     * network error, shows the generic network string, and a Retrofit HttpException shows its HTTP
     * status message. Any other throwable is dropped with nothing shown.
     */
    protected void showError(final Throwable throwable) {
        if (throwable instanceof NetworkErrorException
                || (throwable instanceof ApiException && ((ApiException) throwable).isNetworkError())) {
            ErrorDialogFragment.newInstance(resources.getString(R.string.generic_error_network_failed))
                    .show(getFragmentManager());
        } else if (throwable instanceof HttpException) {
            ErrorDialogFragment.newInstance(((HttpException) throwable).message())
                    .show(getFragmentManager());
        }
    }

    protected Product getProduct() {
        // The arguments must hold a Serializable Product under "product". With no arguments bundle
        // this throws, and a value of another type throws ClassCastException. The assert is only
        // checked when assertions are enabled.
        final Product product = (Product) getArguments().getSerializable("product");
        assert product != null;
        return product;
    }

    protected Student getStudent() {
        // Same contract as getProduct, for a Student stored under "student".
        final Student student = (Student) getArguments().getSerializable("student");
        assert student != null;
        return student;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        try {
            // A host that doesn't implement PaymentListener fails attachment with a
            // ClassCastException that names the activity.
            listener = (PaymentListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }

        this.resources = getResources();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, so service is usable in subclasses only after super.onCreate
        // returns.
        onInitialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInitialize() {
        final AppComponent appComponent = TappMarketApplication.getComponent();

        DaggerTuitionComponent.builder()
                .setApplicationComponent(appComponent)
                .build()
                .inject(this);
    }
}
