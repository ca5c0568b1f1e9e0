/*
 * Holds one label and value pair that Gson fills in. Both fields stay null when the JSON doesn't
 * contain them.
 */
package com.dorsarex.tappmarket.models.specificInput;

import java.io.Serializable;

/**
 * One labelled value of a bill's display, e.g. "Period" and "May 2017".
 */
public class Details implements Serializable {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
