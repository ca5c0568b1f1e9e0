package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.R;

/**
 * Unread message badge: the text to show (null when nothing is unread) and the background that
 * fits it, round for one digit and wide for more.
 */
public final class MessageCountBadge {
    static final int MAX_SHOWN_COUNT = 99;

    private final String text;
    private final int backgroundRes;

    private MessageCountBadge(String text, int backgroundRes) {
        this.text = text;
        this.backgroundRes = backgroundRes;
    }

    /**
     * A count of zero or less gives an empty badge; above 99 the badge reads "99+".
     */
    public static MessageCountBadge forCount(int count) {
        if (count <= 0) {
            return new MessageCountBadge(null, R.drawable.badge_unread_messages);
        }
        String text = count > MAX_SHOWN_COUNT ? MAX_SHOWN_COUNT + "+" : String.valueOf(count);
        return new MessageCountBadge(text, text.length() > 1 ? R.drawable.badge_unread_messages_wide : R.drawable.badge_unread_messages);
    }

    public String getText() {
        return text;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
