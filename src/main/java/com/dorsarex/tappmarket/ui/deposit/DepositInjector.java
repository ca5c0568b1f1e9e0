/*
 * Targets the deposit component can fill: the activity and three fragments, one overload each.
 */
package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositFragment;

public interface DepositInjector
{
    void inject(DepositActivity activity);
    void inject(DepositFragment fragment);
    void inject(RedeemPromoCodeFragment fragment);
    void inject(BalanceDepositFragment fragment);
}
