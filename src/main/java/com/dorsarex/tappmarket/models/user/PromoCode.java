/*
 * Wraps one promo code string, which is set only by the constructor and has no accessor.
 */
package com.dorsarex.tappmarket.models.user;

public class PromoCode {
    private String code;

    public PromoCode(String code) {
        this.code = code;
    }
}
