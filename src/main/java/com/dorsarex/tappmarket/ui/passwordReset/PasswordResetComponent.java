/*
 * Declares the single injection entry point that fills a PasswordResetFragment's dependencies.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

public interface PasswordResetComponent {
    void inject(PasswordResetFragment fragment);
}
