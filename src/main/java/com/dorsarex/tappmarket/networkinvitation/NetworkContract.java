/*
 * Defines the view and presenter pair for creating or editing a network. The presenter gets a view
 * through attachView and reports loading, success, errors and action-button state back through the
 * NetworkView methods. The view hands the presenter member name and phone number strings for
 * create, update and save.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.dorsarex.tappmarket.networkinvitation.models.Network;

public interface NetworkContract {

    interface NetworkView {
        void showNetwork(Network network, String memberName, String memberPhoneNumber);

        void showError(Throwable error);

        void disableActionButton();

        void enableActionButton();

        void onSaveSuccess();

        void showLoading();
    }

    /**
     * The presenter needs attachView before it can call back into a view. restoreState and the
     * image Uri accessors let a caller carry the chosen image across recreation.
     */
    interface NetworkPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        void createNetwork(Bundle preSelectedCodeText, String memberName, String memberPhoneNumber);

        void bindNameField(EditText nameField);

        void updateActionButton(String networkName);

        void updateNetwork(String memberName, String memberPhoneNumber);

        void setImageUri(Uri imageUri);

        void attachView(NetworkView view);

        Uri getImageUri();

        void saveNetwork(String memberName, String memberPhoneNumber);

        boolean hasChanges();
    }
}
