/*
 * Packs one zipped set of deposit kinds, balance currency and bank accounts into a DepositOptions,
 * in that argument order, for the presenter's loadDepositOptions.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.deposit.BankAccount;
import com.dorsarex.tappmarket.models.deposit.DepositKinds;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DepositOptions;

import java.util.List;

import rx.functions.Func3;

final class DepositOptionsCombiner implements Func3<DepositKinds, String, List<BankAccount>, DepositOptions> {

    /**
     * It holds no state, so one shared instance serves every zip.
     */
    private static final DepositOptionsCombiner INSTANCE = new DepositOptionsCombiner();

    private DepositOptionsCombiner() { }

    @Override
    public DepositOptions call(DepositKinds depositKinds, String currency, List<BankAccount> bankAccounts) {
        return new DepositOptions<>(depositKinds, currency, bankAccounts);
    }

    public static Func3<DepositKinds, String, List<BankAccount>, DepositOptions> getInstance() {
        return INSTANCE;
    }
}
