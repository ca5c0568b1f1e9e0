/*
 * A callback that is told, with the fragment itself, when its payment status changes.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

public interface PaymentStatusListener {

	public void onStatusChanged(PaymentStatusFragment fragment);

}
