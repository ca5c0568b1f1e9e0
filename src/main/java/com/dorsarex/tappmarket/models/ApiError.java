/*
 * Holds an API error; getError returns errorDescription when set, otherwise error.
 */
package com.dorsarex.tappmarket.models;

public class ApiError {
    public ApiErrorDetails errorDetails;

    public String error;
    public String errorDescription;

    public String getError() {
        return errorDescription == null ? error : errorDescription;
    }
}
