/*
 * Hosts the prepaid product QR flow. It colours the toolbar from the Resource extra and records a
 * product view when there is a current user. On a fresh start it also adds the QR fragment to the
 * container and the back stack. Back and Up pop fragments until only the first one is left, then
 * close the screen. The toolbar title depends on which fragment sits in the container.
 * getFragmentList returns a newly built ProductQrInjector backed by the app component.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class ProductConsumerQRActivity extends BaseChildActivity {

    static final String logTag = ProductConsumerQRActivity.class.getSimpleName();

    /**
     * The extras are stored under the same keys that onCreate reads back. dynamicInputs is an
     * ArrayList, so it goes in as a Serializable extra.
     */
    public static Intent createIntent(Context context, long productId,
                                      String phoneNumber, String email,
                                      ArrayList<DynamicInput> dynamicInputs, Resource resource) {
        Intent intent = new Intent(context, ProductConsumerQRActivity.class);
        intent.putExtra("KEY_PRODUCT_ID", productId);
        intent.putExtra("KEY_PHONE", phoneNumber);
        intent.putExtra("KEY_EMAIL", email);
        intent.putExtra("KEY_DYNAMIC_INPUT", dynamicInputs);
        intent.putExtra("RESOURCE", resource);
        return intent;
    }

    /**
     * Logs failures from the product-view request. The tag says onCreate because that is where the
     * request is started.
     */
    static void onViewedProductError(Throwable e) {
        Log.e(logTag, "onCreate: ", e);
    }

    static void onViewedProductCompleted(Void v) {
        // Nothing to do once the product view has been recorded.
    }

    /**
     * The title is taken from whatever fragment is in the container right now, so it is correct
     * after a back-stack change or after the activity is recreated.
     */
    final void updateTitle() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProductConsumerQrViewerFragment) {
            getToolbar().setTitle(R.string.qr_code_activity_name);
        } else {
            getToolbar().setTitle(R.string.product_activity_name);
        }
    }

    // Pops the back stack, or closes the screen when only the first fragment is left.
    private void navigateBack() {
        // The first fragment is itself on the back stack, so a count of 1 means only it is left.
        // Popping it would leave the container empty, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * With no current user this returns an empty Observable that completes at once and sends no
     * request. Otherwise it returns the market service's viewed-product call for this id.
     */
    Observable recordProductView(long productId, User user) {
        if (user == null)
            return Observable.empty();
        else {
            return marketService.viewedProduct(productId);
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes this activity's class name to Firebase Performance's start trace to time
        // onCreate.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.products.prepaid.ProductConsumerQRActivity");
        super.onCreate(savedInstanceState);
        // The Resource decides the toolbar colours and the tint of the back icon.
        Resource r = (Resource) getIntent().getSerializableExtra("RESOURCE");
        setLogoVisible(false);
        setElevationEnabled(false);
        setToolbarColors(ProductViewHelper.secondaryColorOf(r), ProductViewHelper.secondaryTextColorOf(r));
        setNavigationIcon(R.drawable.ic_arrow_back_white_24dp, ProductViewHelper.secondaryTextColorOf(r));
        // The listener is registered on every creation, including recreations, not only on the
        // first start.
        getSupportFragmentManager().addOnBackStackChangedListener(ProductConsumerQRActivityBackStackListener.create(this));
        // The view is recorded and the fragment added only on a fresh start. After recreation the
        // fragment manager restores the existing fragments, so adding again would stack a second
        // copy. In that case only the title needs refreshing.
        if (savedInstanceState == null) {
            // The product id falls back to 0 when the extra is missing.
            long productId = getIntent().getLongExtra("KEY_PRODUCT_ID", 0);
            // The current user is wrapped even when it is null, and the mapping step decides what
            // happens next. This subscription runs next to the fragment setup below, which does
            // not wait for it.
            Observable.just(userManager.getCurrentUser())
                    .flatMap(ProductConsumerQRActivityUserCallback.create(this, productId))
                    .compose(lifecycleTransformer())
                    .subscribe(
                            ProductConsumerQRActivityCompletionAction.getInstance(),
                            ProductConsumerQRActivityErrorAction.getInstance());
            // The intent extras are passed on unchanged, so the fragment can rebuild its requests
            // from its arguments alone.
            ProductConsumerQRFragment fragment = ProductConsumerQRFragment.newInstance(
                    productId,
                    getIntent().getStringExtra("KEY_PHONE"),
                    getIntent().getStringExtra("KEY_EMAIL"),
                    (ArrayList) getIntent().getSerializableExtra("KEY_DYNAMIC_INPUT"),
                    r);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "ProductConsumerQRFragment")
                    .addToBackStack("ProductConsumerQRFragment")
                    .commit();
        } else {
            updateTitle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button follows the same pop-or-finish rule as the system back button.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.products.prepaid.ProductConsumerQRActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.products.prepaid.ProductConsumerQRActivity");
        super.onStart();
    }

    @Override
    public List<Object> getFragmentList() {
        return Collections.singletonList(
                DaggerProductQrInjector.builder().setApplicationComponent(getAppComponent()).build());
    }
}
