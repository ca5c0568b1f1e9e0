/*
 * Callbacks that receive a student and product along with either a StartTuitionPaymentResponse or
 * a list of bills and a long inquiry id.
 */
package com.dorsarex.tappmarket.tuitionfee;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.tuitionfee.models.Bill;
import com.dorsarex.tappmarket.tuitionfee.models.StartTuitionPaymentResponse;
import com.dorsarex.tappmarket.tuitionfee.models.Student;

import java.util.ArrayList;

public interface PaymentListener {
    void onPaymentStarted(Student student, StartTuitionPaymentResponse startTuitionPaymentResponse, Product product);
    void onBillsConfirmed(Student student, ArrayList<Bill> bills, Product product, long inquiryId);
}
