/*
 * Wraps the ordered detail rows of a bill display. getDetails returns the stored list itself,
 * which is null when the JSON has no details.
 */
package com.dorsarex.tappmarket.models.specificInput;

import java.io.Serializable;
import java.util.List;

/**
 * What the biller asks the app to show about an inquired bill: a list of labelled values, in
 * order. The fields are set only by deserialization.
 */
public class Display implements Serializable {

    private List<Details> details;

    public List<Details> getDetails() {
        return details;
    }
}
