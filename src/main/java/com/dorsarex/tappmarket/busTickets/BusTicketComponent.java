/*
 * Declares the three views this bus ticket component can fill. Each inject() method sets the
 * fields of one payment dialog, search activity or product fragment.
 */
package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentConfirmationDialogFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketProductFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;

public interface BusTicketComponent {
    void inject(BusTicketPaymentConfirmationDialogFragment fragment);
    void inject(BusTicketSearchBusTicketActivity activity);
    void inject(BusTicketProductFragment productFragment);
}
