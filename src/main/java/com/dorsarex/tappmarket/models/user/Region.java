/*
 * A region described by level, type, name and three region fields, all public and mutable.
 */
package com.dorsarex.tappmarket.models.user;

import java.io.Serializable;

public class Region implements Serializable {
    public String level;
    public String type;
    public String name;
    public String region1;
    public String region2;
    public String region3;

    /**
     * Leaves all six fields null so that they can be filled by direct assignment.
     */
    public Region() {

    }

    public Region(String level, String type, String name, String region1, String region2, String region3) {
        this.level = level;
        this.type = type;
        this.name = name;
        this.region1 = region1;
        this.region2 = region2;
        this.region3 = region3;
    }
}
