/*
 * Pairs a string id with a string-to-string title map, both set in the constructor. The fields are
 * not final, but no setters exist, so nothing outside the class can change them.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import java.util.Map;

public class Duration {
    private String id;
    private Map<String, String> localizedTitle;

    public Duration(String id, Map<String, String> localizedTitle) {
        this.id = id;
        this.localizedTitle = localizedTitle;
    }


    public String getId() {
        return id;
    }

    public Map<String, String> getLocalizedTitle() {
        return localizedTitle;
    }
}
