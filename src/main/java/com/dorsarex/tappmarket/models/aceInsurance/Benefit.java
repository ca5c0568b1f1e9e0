/*
 * Immutable benefit option holding a string id, a string-to-string title map and two long amounts.
 * All are set once in the constructor and read back through getters.
 */
package com.dorsarex.tappmarket.models.aceInsurance;

import java.util.Map;

public class Benefit {
    private final Map<String, String> localizedTitle;
    private final String id;
    private final long benefit1;
    private final long benefit2;


    /**
     * The argument order differs from the field order: id comes first, then the title map, then
     * benefit1 and benefit2.
     */
    public Benefit(String id, Map<String, String> localizedTitle, long benefit1, long benefit2) {
        this.localizedTitle = localizedTitle;
        this.id = id;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
    }

    public Map<String, String> getLocalizedTitle() {
        return localizedTitle;
    }

    public String getId() {
        return id;
    }

    public long getBenefit1() {
        return benefit1;
    }

    public long getBenefit2() {
        return benefit2;
    }
}
