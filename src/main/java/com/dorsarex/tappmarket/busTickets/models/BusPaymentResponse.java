/*
 * Outcome of a bus payment: a success flag, status and message, a booking code, and the ticket
 * price and supplier fee that were charged.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

public class BusPaymentResponse implements Serializable {

    private String bookingCode;
    private String message;
    private String status;
    /**
     * Amounts are boxed Long, so they can be null when not supplied, and callers must check before
     * unboxing.
     */
    private Long supplierFee;
    private Long ticketPrice;
    /**
     * Defaults to false until set.
     */
    private boolean success;

    public String getBookingCode() {
        return bookingCode;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Long getSupplierFee() {
        return supplierFee;
    }

    public Long getTicketPrice() {
        return ticketPrice;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSupplierFee(Long supplierFee) {
        this.supplierFee = supplierFee;
    }

    public void setTicketPrice(Long ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

}
