/*
 * Holds a string id and a string-to-string title map, both final and set once in the constructor,
 * so each instance is read-only after creation.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import java.util.Map;

public class InsuredPersons {
    private final String id;
    private final Map<String, String> localizedTitle;

    public InsuredPersons(String id, Map<String, String> localizedTitle) {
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
