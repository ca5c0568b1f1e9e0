/*
 * Hosts the recently viewed products screen. On first creation it adds the fragment to the
 * fragment container and enables the basket. Each lifecycle callback records its time in the
 * Firebase app start trace before calling through to the superclass.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

public class RecentlyViewedProductActivity extends BaseTopLevelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.recentlyViewedProduct.RecentlyViewedProductActivity");
        super.onCreate(savedInstanceState);
        // Adding only when there is no saved state prevents a second copy on recreation, because
        // the fragment manager restores the existing fragment from the bundle.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new RecentlyViewedProductFragment())
                    .commit();
        }
        resetToolbarTranslation();
        setBasketEnabled(true);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.recentlyViewedProduct.RecentlyViewedProductActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.recentlyViewedProduct.RecentlyViewedProductActivity");
        super.onStart();
    }
}
