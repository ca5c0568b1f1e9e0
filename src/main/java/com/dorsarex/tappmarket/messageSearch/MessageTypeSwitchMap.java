/*
 * Maps each MessageType ordinal to a switch case number: CHAT to 1 and SUPPORT to 2. Any other
 * constant keeps the array default of 0.
 */
package com.dorsarex.tappmarket.messageSearch;

import com.dorsarex.tappmarket.messageSearch.models.MessageType;

public final class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorsarex$tappmarket$messageSearch$models$MessageType;

    static {
        int[] switchMap = new int[MessageType.values().length];
        switchMap[MessageType.CHAT.ordinal()] = 1;
        switchMap[MessageType.SUPPORT.ordinal()] = 2;
        $SwitchMap$com$dorsarex$tappmarket$messageSearch$models$MessageType = switchMap;
    }
}
