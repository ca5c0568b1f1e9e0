package com.dorsarex.tappmarket.errors;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.StringCallback;

import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;

public class ErrorReporter {
    private final Resources resources;
    private final String userId;
    private final String userEmail;

    public ErrorReporter(Resources rsc, String userId, String email) {
        this.resources = rsc;
        this.userId = userId;
        this.userEmail = email;
    }

    private String getErrorMessage(ApiException ex) {
        return ErrorMessageResolver.getMessage(resources, ex);
    }

    /**
     * Handles errors: an {@link ApiException} is shown with its resolved message, any other
     * throwable is saved as a crash report and a generic message is shown.
     *
     * @param throwable the throwable to handle
     * @param callback  receives the message to display
     */
    public void handleError(Throwable throwable, StringCallback callback) {
        // Only ApiException carries a kind that maps to a specific message; everything else is
        // treated as unexpected.
        if (throwable instanceof ApiException) {
            callback.showErrorMessage(getErrorMessage((ApiException) throwable));
        } else {
            // Non-API throwables are saved with the current thread and the stored user id and
            // email, so the report can be matched to an account.
            ExceptionHandler.saveException(throwable, Thread.currentThread(), new CrashManagerListener() {
                @Override
                public String getUserID() {
                    return userId;
                }

                @Override
                public String getContact() {
                    return userEmail;
                }
            });
            // The user still gets a generic message after the crash report is saved.
            callback.showErrorMessage(resources.getString(R.string.generic_error_wtf));
        }
    }
}
