/*
 * Holds one HTTP client factory, created when the class loads, in a public static non-final field
 * that every caller shares and may reassign.
 */
package com.dorsarex.tappmarket;

import com.dorsarex.tappmarket.network.HttpClientFactory;

/**
 * Shared objects for code that is not injected. The HTTP client factory has no session or auth
 * token set, so the clients it makes send no session header: they are for public downloads such as
 * receipts.
 */
public final class Dependencies {
    public static HttpClientFactory httpClientFactory = new HttpClientFactory();

    private Dependencies() {
    }
}
