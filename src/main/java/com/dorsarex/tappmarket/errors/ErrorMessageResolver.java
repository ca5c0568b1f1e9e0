/*
 * Picks one of three generic message strings for an ApiException: one for HTTP errors and one for
 * network errors. A null exception or any other kind gets the generic fallback.
 */
package com.dorsarex.tappmarket.errors;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;

public class ErrorMessageResolver {
    /**
     * Resolves the resource string for a retrieved ApiException
     */
    public static String getMessage(Resources resources, ApiException ex) {
        if (ex != null && ex.isHttpError()) {
            return resources.getString(R.string.generic_error_api_request_failed);
        } else if (ex != null && ex.isNetworkError()) {
            return resources.getString(R.string.generic_error_network_failed);
        } else {
            return resources.getString(R.string.generic_error_wtf);
        }
    }
}
