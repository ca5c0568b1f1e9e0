/* Stand-in for the Localytics SDK's Customer (see Localytics.java). */
package com.localytics.android;

import java.util.Map;

public class Customer {
    private final String customerId;
    private final String emailAddress;
    private final String fullName;

    private Customer(Builder builder) {
        customerId = builder.customerId;
        emailAddress = builder.emailAddress;
        fullName = builder.fullName;
    }

    void saveTo(Map<String, String> profile) {
        profile.put("customer-id", customerId);
        profile.put("email", emailAddress);
        profile.put("full-name", fullName);
    }

    public static class Builder {
        private String customerId;
        private String emailAddress;
        private String fullName;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
