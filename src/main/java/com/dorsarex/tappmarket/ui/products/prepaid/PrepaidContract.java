package com.dorsarex.tappmarket.ui.products.prepaid;

import android.graphics.Bitmap;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;

import java.util.ArrayList;

/**
 * Contract between the prepaid product screens and their presenter; the presenter only calls View
 * methods while a view is attached.
 */
interface PrepaidContract {
    interface View {
        /**
         * Shows a bitmap image of a QR code pass in as a Parameter
         * @param bitmap QR code image to show
         */
        void showQrCode(Bitmap bitmap);

        /**
         * Shows the Product
         * @param product - Product to display info for
         */
        void showProduct(Product product);

        /**
         * This will notify the View that there has been a QR Code Error
         * @param throwable what type of QR Code Error occurred
         */
        void showQrError(Throwable throwable);

        /**
         * Notifies the View that a Product Error has occurred
         * @param throwable the Product Error
         */
        void showProductError(Throwable throwable);
    }

    /**
     * The presenter caches the loaded product and QR bitmap, so repeat calls after the first
     * success reuse them instead of going to the network.
     */
    interface Presenter {
        /**
         * Detaches the View from the Presenter
         */
        void detachView();

        /**
         * Loads the Product with the given Product ID
         * @param productId - id of the Product to be loaded
         */
        void loadProduct(long productId);

        /**
         * Attaches the View to the Presenter
         * @param view the View to attach
         */
        void attachView(PrepaidContract.View view);

        /**
         * Generates a QR Code for the PrepaidProduct
         * @param productId product ID of the product being purchased
         * @param email email address of the Purchaser
         * @param phone phone number of the Purchaser
         * @param dynamicInputs dynamic Inputs which can be from various types of fields
         */
        void generateQrCode(long productId, String email, String phone, ArrayList<DynamicInput> dynamicInputs);
    }
}
