/*
 * Two injection entry points: the transaction activity and the balance trail fragment.
 */
package com.dorsarex.tappmarket.balanceTrail;

public interface BalanceTrailComponent {
    void injectActivity(BalanceTrailTransactionActivity activity);
    void injectChild(BalanceTrailFragment fragment);
}
