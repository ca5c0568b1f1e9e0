/*
 * Chat list entry that shows a date header for a given moment, reporting view type 2, not sent and
 * no status or timestamp. Its label and subtitle are formatted from the stored timestamp by
 * TimeFormatter, and subclasses change only the view type.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.util.TimeFormatter;

class DateHeaderItem implements ChatItem {
    /**
     * Used only by the label getters; getTimestamp does not expose it.
     */
    private long timestamp;

    DateHeaderItem(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isSent() {
        return false;
    }

    @Override
    public boolean hasStatus() {
        return false;
    }

    @Override
    public boolean showsTimestamp() {
        return false;
    }

    @Override
    public long getTimestamp() {
        // Returns -1 rather than the stored value, so timestamp-based logic on ChatItem sees no
        // real time for a header.
        return -1L;
    }

    String getDateLabel() {
        return TimeFormatter.formatDateLabel(timestamp);
    }

    String getDateSubtitle() {
        return TimeFormatter.formatDateSubtitle(timestamp);
    }
}
