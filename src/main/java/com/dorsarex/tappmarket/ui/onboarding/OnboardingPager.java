/*
 * Turns a ViewPager's raw page events into onboarding callbacks: scroll offsets become progress
 * and transition calls, while selection and idle events report first-page, last-page and index
 * changes.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.support.v4.view.ViewPager;

public class OnboardingPager {
public static void addOnPageChangeCallback(final ViewPager pager, final PageCallback callback) {
// The pager must already have an adapter; its count is read only once, so pages added later go
// unseen.
final int pageCount = pager.getAdapter().getCount();
pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
int scrollState = 0;
float previousPosition;
@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
// Progress is reported only while dragging on the first page or on the second-to-last page
if (scrollState != 0) {
if (positionOffset != 0) {
// Positions are never negative, so this branch fires on any nonzero offset from page 0. With 5
// pages, position 3 at offset 0.4 reports last-page progress 0.4.
if ((position + positionOffset > previousPosition && position < 1) || position == 0) {
callback.onPageProgress(positionOffset);
} else if (position == pageCount - 2) {
callback.onLastPageProgress(positionOffset);
}
previousPosition = position + positionOffset;
}
}

if (positionOffset == 0) {
callback.onPageSettled(position);
} else if (position + positionOffset > previousPosition) {
callback.onPageTransition(position, position - 1);
} else {
callback.onPageTransition(position, position + 1);
}
}

@Override
public void onPageScrollStateChanged(int state) {
this.scrollState = state;
if (state == 0) {
// Current page 3 reports 2, and page 0 reports 0.
int index = pager.getCurrentItem() == 0 ? 0 : pager.getCurrentItem() - 1;
callback.onScrollStateIdle(index);
}
}

@Override
public void onPageSelected(int position) {
if (position == 0) {
callback.onFirstPage();
}
callback.onLastPageChanged(position == pageCount - 1);
callback.onPageSelectedIndex(position);
}
});
}

public interface PageCallback {
void onFirstPage();

void onLastPageChanged(boolean isLastPage);

void onLastPageProgress(float positionOffset);

void onPageProgress(float positionOffset);

void onScrollStateIdle(int position);

void onPageTransition(int position1, int position2);

void onPageSettled(int position);

void onPageSelectedIndex(int position);
}
}
