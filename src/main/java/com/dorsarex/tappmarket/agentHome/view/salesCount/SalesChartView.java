/*
 * Draws one bar per day from a private copy of the list given to setItems. Each setItems call
 * replaces the copy and asks for a redraw. onDraw then scales every bar against the largest count,
 * so the busiest day fills the padded height. Days with sales are drawn in the accent color, and
 * days without sales get a gray base line.
 */
package com.dorsarex.tappmarket.agentHome.view.salesCount;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dorsarex.tappmarket.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of daily sale counts: one bar per day, left to right in the order given, each as tall
 * as its count relative to the busiest day. Days without sales get a thin base line.
 */
public final class SalesChartView extends View {
    /**
     * Owned copy of the days: setItems copies in and getItems copies out, so callers never hold
     * this list.
     */
    private final List<Day> items = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SalesChartView(Context context) {
        this(context, null, 0);
    }

    public SalesChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SalesChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        barPaint.setColor(ContextCompat.getColor(context, R.color.accent_color));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.dove_gray));
    }

    /**
     * A null list clears the chart just as an empty one does; invalidate makes onDraw run again
     * with the new items.
     */
    public final void setItems(List<Day> days) {
        items.clear();
        if (days != null) {
            items.addAll(days);
        }
        invalidate();
    }

    public final List<Day> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // Largest count across the days; it stays 0 when every count is zero or negative.
        int max = 0;
        for (Day day : items) {
            max = Math.max(max, day.getSaleCount());
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Each day gets an equal share of the padded width. For example, 300 px over 3 days gives
        // a 100 px slot, and a bar about 66.7 px wide is centred with a 16.7 px margin on each
        // side.
        float slot = width / items.size();
        // Bars take two thirds of their slot, so neighbouring bars keep a gap between them.
        float barWidth = slot * 2f / 3f;
        // Two density-independent pixels, never under one pixel; on a density-2 screen this is 4
        // px.
        float baseLine = Math.max(1f, getResources().getDisplayMetrics().density * 2f);
        for (int i = 0; i < items.size(); i++) {
            float barLeft = left + i * slot + (slot - barWidth) / 2f;
            int count = items.get(i).getSaleCount();
            // The max check also keeps the division below from running with a zero divisor.
            if (count <= 0 || max == 0) {
                canvas.drawRect(barLeft, bottom - baseLine, barLeft + barWidth, bottom, emptyPaint);
            } else {
                // The height is proportional: 200 px of height with count 3 and max 6 gives 100
                // px. The baseLine floor keeps very small counts visible.
                float barHeight = Math.max(baseLine, height * count / max);
                canvas.drawRect(barLeft, bottom - barHeight, barLeft + barWidth, bottom, barPaint);
            }
        }
    }
}
