/*
 * Hosts the shopping basket screen. onCreate places a new ShoppingBasketFragment in the fragment
 * container and hides the basket icon. When a user signs in, the fragment's loadBasket runs, so
 * the order check is repeated with that user. getFragmentList builds the ShoppingBasketComponent
 * from the application component, and injectComponent looks up this activity's injector by type
 * through RetainedComponentFragment. The onCreate, onStart and onResume callbacks record start
 * times with Firebase Performance before calling super, and Up navigation closes the screen.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

import java.util.Collections;
import java.util.List;

public class ShoppingBasketActivity extends BaseChildActivity {

    /**
     * Opens the basket screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingBasketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onUserSignedIn(User user, int extra) {
        super.onUserSignedIn(user, extra);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Does nothing when the container is empty or holds a different fragment.
        if (fragment instanceof ShoppingBasketFragment)
            ((ShoppingBasketFragment) fragment).loadBasket();
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        RetainedComponentFragment.getComponent(this, ShoppingBasketActivityInjector.class).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity");
        super.onCreate(savedInstanceState);
        // The fragment is replaced on every onCreate, including recreation with saved state, so
        // each creation gets a fresh fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ShoppingBasketFragment.newInstance()).commit();
        setShoppingBasketIconVisible(false);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity");
        super.onStart();
    }

    @Override
    public List<Object> getFragmentList() {
        // Returned as a single-element list holding the component built from the application
        // component.
        ShoppingBasketComponent component = (ShoppingBasketComponent) ShoppingBasketComponent.builder().applicationComponent(getAppComponent())
                .build();
        return Collections.singletonList(component);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home (Up) item finishes this activity, and any other item goes to the base class.
        if(item.getItemId() == android.R.id.home){
            finish();
            handled = true;
        }
        else
            handled = super.onOptionsItemSelected(item);
        return handled;

    }
}
