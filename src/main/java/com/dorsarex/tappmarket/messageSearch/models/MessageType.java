/*
 * Separates chat results from support-issue results in message search.
 */
package com.dorsarex.tappmarket.messageSearch.models;

public enum MessageType
{
    CHAT, SUPPORT,
}
