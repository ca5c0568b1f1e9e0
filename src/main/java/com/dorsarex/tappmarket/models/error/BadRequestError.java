/*
 * Error body shape: a description, plus details giving a reason and the names of the affected
 * fields.
 */
package com.dorsarex.tappmarket.models.error;

import java.util.List;

public class BadRequestError {
    public String errorDescription;
    public ErrorDetails errorDetails;

    public static class ErrorDetails {
        public String reason;
        public List<String> fields;
    }
}
