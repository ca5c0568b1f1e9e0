/*
 * Maps a successful sale response to a PurchaseRequest built only from the draft's product and
 * user and the uuid string, so the response content itself is not read.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import java.util.UUID;

import rx.functions.Func1;

final class SaleResultMapper implements Func1 {

    private final PrepaidContract.PurchaseDraft saleState;
    private final UUID uuid;

    private SaleResultMapper(final PrepaidContract.PurchaseDraft saleState, final UUID uuid) {
        this.saleState = saleState;
        this.uuid = uuid;
    }

    public static Func1 create(final PrepaidContract.PurchaseDraft saleState, final UUID uuid) {
        return new SaleResultMapper(saleState, uuid);
    }

    @Override
    public Object call(final Object response) {
        // The uuid string matches the one requestSale sent to the service.
        return new PrepaidContract.PurchaseRequest(
                this.saleState.product,
                this.saleState.user,
                uuid.toString()

        );
    }

}
