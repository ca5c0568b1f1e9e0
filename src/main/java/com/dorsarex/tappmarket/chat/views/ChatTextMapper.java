/*
 * Adapts ChatEditTextView.transformText to an Rx Func1 so that text streams can be mapped through
 * it.
 */
package com.dorsarex.tappmarket.chat.views;

import rx.functions.Func1;

final class ChatTextMapper implements Func1<CharSequence, CharSequence> {
    /**
     * Holds no state, so a single shared instance serves every caller.
     */
    private final static ChatTextMapper INSTANCE = new ChatTextMapper();

    private ChatTextMapper() {
    }

    public static Func1<CharSequence, CharSequence> getInstance() {
        return INSTANCE;
    }

    @Override
    public CharSequence call(CharSequence charSequence) {
        return ChatEditTextView.transformText(charSequence);
    }
}
