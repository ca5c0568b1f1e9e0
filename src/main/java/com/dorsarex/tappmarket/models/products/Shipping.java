/*
 * Shipping address model with name, two address lines, postcode, city and region. Gson maps the
 * two address lines to hyphenated JSON keys. Only the name can be changed after construction.
 */
package com.dorsarex.tappmarket.models.products;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.tappmarket.models.user.Region;

import java.io.Serializable;

public class Shipping implements Serializable {
    @SerializedName("address-1")
    private String address1;
    @SerializedName("address-2")
    private String address2;
    private String name;
    private String postcode;
    private String city;
    private Region region;

    /**
     * Parameter order differs from the field order: region comes before city, and name comes
     * first.
     */
    public Shipping(String name, String address1, String address2, String postcode, Region region, String city) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.postcode = postcode;
        this.region = region;
        this.city = city;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPostCode() {
        return postcode;
    }

    public Region getRegion() {
        return region;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
