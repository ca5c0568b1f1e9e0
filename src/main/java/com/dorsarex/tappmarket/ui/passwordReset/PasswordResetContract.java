/*
 * Defines the view the presenter drives and the presenter the fragment feeds with username text,
 * reset clicks and attach or detach calls.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

public interface PasswordResetContract {
    interface View {
        void showLoading();
        void showError(Throwable t);
        void setResetEnabled(boolean enabled);
        void showSuccess();
    }

    interface Presenter {
        void detachView();
        void attachView(View view);
        void setUsername(String username);
        void requestReset();
    }
}
