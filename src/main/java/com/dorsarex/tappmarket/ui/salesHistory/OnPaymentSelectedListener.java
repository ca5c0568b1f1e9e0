/*
 * Callback that receives the payment a user picked from a list.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.products.Payment;

public interface OnPaymentSelectedListener {
	void onPaymentSelected(Payment payment);
}
