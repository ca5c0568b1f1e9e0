/*
 * Date header variant that differs from DateHeaderItem only by reporting view type 4.
 */
package com.dorsarex.tappmarket.chat.views;

class DateHeaderItemShort extends DateHeaderItem {
    DateHeaderItemShort(long timestamp) {
        super(timestamp);
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
