/*
 * Maps a ShippableOrderStatus to a sale status string and an icon, using the same predicate order
 * as PaymentStatusResources but the sale string family.
 */
package com.dorsarex.tappmarket.views;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;

public class ShippableOrderStatusResources {

    public static int getStatusTextResId(ShippableOrderStatus status) {
        // The first true check wins, from success through gemilang call failure; a status that
        // matches none gets the unknown string.
        return status.isSuccess() ? R.string.model_sale_status_success
                : status.isPending() ? R.string.model_sale_status_pending
                : status.isBalanceCheckFail() ? R.string.model_sale_status_insufficient_balance
                : status.isEngineCallFail() ? R.string.model_sale_status_error
                : status.isInitialized() ? R.string.model_sale_status_initialized
                : status.isConfirmed() ? R.string.model_sale_status_confirmed
                : status.isCanceledByAdmin() ? R.string.model_sale_status_canceled_by_admin
                : status.isGemilangCallFailed() ? R.string.model_sale_status_gemilang_call_fail
                : R.string.model_sale_status_unknown;
    }


    /**
     * Red is shown only for a non-pending balance or engine failure; unlike the payment icon
     * mapper, a gemilang call failure keeps the yellow pending icon.
     */
    public static int getStatusIconResId(ShippableOrderStatus status) {
        int iconResId = R.drawable.ic_pending_yellow_24dp;
        if (status.isSuccess()) {
            iconResId = R.drawable.ic_sale_success_green_24dp;
        } else if (!status.isPending() && (status.isBalanceCheckFail() || status.isEngineCallFail())) {
            iconResId = R.drawable.ic_error_red_24dp;
        }

        return iconResId;
    }

}
