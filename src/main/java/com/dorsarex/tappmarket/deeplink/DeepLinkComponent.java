/*
 * Declares the single injection entry point that DaggerDeepLinkComponent implements for
 * DeepLinkActivity.
 */
package com.dorsarex.tappmarket.deeplink;

interface DeepLinkComponent {

    void inject(DeepLinkActivity activity);

}
