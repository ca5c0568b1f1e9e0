/*
 * Plain holder for an error's reason and type, exposed as public fields.
 */
package com.dorsarex.tappmarket.models;

public class ApiErrorDetails {
    public String reason;
    public String type;
}
