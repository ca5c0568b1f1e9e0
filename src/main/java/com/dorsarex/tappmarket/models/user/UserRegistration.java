/*
 * Builds a registration request for a new account through three static factories, one each for
 * Facebook, Google, and username-and-password sign-up. The private constructor always sets role to
 * "consumer", and each factory fills only the fields its sign-up method needs, leaving the rest
 * null.
 */
package com.dorsarex.tappmarket.models.user;

import com.dorsarex.tappmarket.util.LocaleUtils;

public class UserRegistration {
    private final String role;
    private final String displayName;
    private final String password;
    private final String rePassword;
    private final String pinCode;
    private final String rePinCode;
    private final String phone;
    private final String email;
    private final String locale;
    private final String country;
    private final String facebookToken;
    private final String googleToken;

    private UserRegistration(String displayName, String password,
                             String rePassword, String pinCode, String rePinCode,
                             String phone, String email, String locale, String country, String facebookToken, String googleToken) {
        this.role = "consumer";
        this.displayName = displayName;
        this.password = password;
        this.rePassword = rePassword;
        this.pinCode = pinCode;
        this.rePinCode = rePinCode;
        this.phone = phone;
        this.email = email;
        this.locale = locale;
        this.country = country;
        this.facebookToken = facebookToken;
        this.googleToken = googleToken;
    }

    public static UserRegistration withFacebook(String facebookToken, String country) {
        return new UserRegistration(null, null, null, null, null, null, null, null, country, facebookToken, null);
    }

    public static UserRegistration withGoogle(String googleToken, String country) {
        return new UserRegistration(null, null, null, null, null, null, null, null, country, null, googleToken);
    }

    /**
     * A username that contains "@" is taken as an email and any other as a phone number: "a@b"
     * sets email and leaves phone null, while "0712" does the reverse. The password is passed
     * twice so that its confirmation always matches, and only this factory sets a locale.
     */
    public static UserRegistration withUsernameAndPassword(String username, String password, String country) {
        String phone = null, email = null;
        if (username.contains("@"))
            email = username;
        else
            phone = username;
        return new UserRegistration(null, password, password, null, null, phone, email, LocaleUtils.defaultLocale(), country, null, null);
    }
}
