/*
 * Shows an insufficient-balance screen whose deposit button opens DepositActivity. Clicks arrive
 * through an RxBinding click stream. The intent carries no extras, so the deposit screen opens
 * with no promo code and tab -1.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;

public class InsufficientBalanceFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_insufficient_balance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        com.jakewharton.rxbinding.view.RxView.clicks(view.findViewById(R.id.deposit_button))
           .subscribe(this::onDepositClick);
    }

    void onDepositClick(Void event)
    {
        FragmentActivity activity = getActivity();
        // A click after the fragment has left its activity is ignored, since no Intent can be
        // built without a context.
        if(activity != null)
        {
            Intent intent = new Intent(activity, DepositActivity.class);
            startActivity(intent);
        }
    }
}
