/*
 * Opens the deposit screen, carrying an optional promo code and a tab index as intent extras, and
 * hosts a DepositFragment that receives them as arguments. The activity supplies a
 * DepositComponent built from the app component. It then injects itself through the
 * DepositInjector that RetainedComponentFragment returns.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

import java.util.Collections;
import java.util.List;

public class DepositActivity extends BaseTopLevelActivity
{
    /**
     * Starts with no promo code and tab -1, which DepositFragment treats as no tab choice.
     */
    public static void start(Context context)
    {
        start(context, null, -1);
    }

    public static void start(Context context, String promoCode, int tabIndex)
    {
        Intent intent = new Intent(context, DepositActivity.class);
        intent.putExtra("PROMO_CODE", promoCode);
        intent.putExtra("TAB_INDEX", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public List<Object> getFragmentList()
    {
        return Collections.singletonList(DepositComponent.builder()
                                                         .appComponent(getAppComponent())
                                                         .build());

    }

    private String getPromoCode()
    {
        return getIntent().getStringExtra("PROMO_CODE");
    }

    private int getTabIndex()
    {
        return getIntent().getIntExtra("TAB_INDEX", -1);
    }

    @Override
    protected void injectComponent()
    {
        super.injectComponent();
        RetainedComponentFragment.getComponent(this, DepositInjector.class).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing DepositFragment, so a new one
        // is added only on first creation; replacing it every time would reset the pager and its
        // arguments.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, DepositFragment.newInstance(getPromoCode(), getTabIndex()))
                    .commit();
        }
        resetToolbarTranslation();
        setBasketEnabled(true);
    }
}
