/*
 * Date header variant that differs from DateHeaderItem only by reporting view type 3.
 */
package com.dorsarex.tappmarket.chat.views;

public class DateHeaderItemFull extends DateHeaderItem {
    DateHeaderItemFull(long timestamp) {
        super(timestamp);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
