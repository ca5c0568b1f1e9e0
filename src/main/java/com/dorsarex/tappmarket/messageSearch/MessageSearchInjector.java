/*
 * The single-method contract through which MessageSearchComponent fills an activity's injected
 * fields.
 */
package com.dorsarex.tappmarket.messageSearch;

public interface MessageSearchInjector {
    void injectMembers(MessageSearchActivity activity);
}
