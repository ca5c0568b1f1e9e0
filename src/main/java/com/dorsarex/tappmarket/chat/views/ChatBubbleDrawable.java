/*
 * Draws a chat bubble as a filled rounded rectangle plus a triangular tail along the bottom edge,
 * in one of two colours chosen by view state. The constructor resolves colours and sizes from
 * resources. onBoundsChange rebuilds the rectangle and tail path whenever the bounds change.
 * onStateChange picks the paint and asks for a redraw, and draw paints both shapes with that same
 * paint.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dorsarex.tappmarket.R;

class ChatBubbleDrawable extends Drawable {
    /**
     * Read with getDimension, so both sizes are already in pixels and are added directly to bound
     * coordinates.
     */
    private final float cornerRadius;
    private final float triangleSize;
    private Paint normalPaint;
    private Paint pressedPaint;
    private RectF bubbleRect;
    private Path trianglePath;
    /**
     * Compared only against 0; any other value places the tail on the right.
     */
    private int trianglePosition;
    private boolean pressed = true;

    /**
     * colorId and pressedColorId are colour resource ids, resolved through ContextCompat rather
     * than used as raw colours.
     */
    ChatBubbleDrawable(Context context, int colorId, int pressedColorId, int trianglePosition) {
        super();
        this.normalPaint = new Paint();
        this.pressedPaint = new Paint();
        this.bubbleRect = new RectF();
        this.trianglePath = new Path();
        this.trianglePosition = trianglePosition;

        cornerRadius = context.getResources().getDimension(R.dimen.chat_bubble_corner_radius);
        triangleSize = context.getResources().getDimension(R.dimen.chat_bubble_triangle_size);

        normalPaint.setColor(ContextCompat.getColor(context, colorId));
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);

        pressedPaint.setColor(ContextCompat.getColor(context, pressedColorId));
        pressedPaint.setAntiAlias(true);
        pressedPaint.setStyle(Paint.Style.FILL);
    }

    private Paint currentPaint() {
        return pressed ? pressedPaint : normalPaint;
    }

    @Override
    public void draw(Canvas canvas) {
        // The rectangle and tail use the same paint, so they blend into one solid shape with no
        // visible seam.
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, currentPaint());
        canvas.drawPath(trianglePath, currentPaint());
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
        normalPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        normalPaint.setColorFilter(filter);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the host view forward its drawable state, which is what triggers
        // onStateChange.
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int w = bounds.width();
        int h = bounds.height();

        // The rectangle stops triangleSize above the bottom, leaving that strip for the tail
        // alone.
        bubbleRect.set(0, 0, w, h - triangleSize);

        // Position 0 puts the tail at the left edge, pointing right; otherwise at the right edge, pointing left.
        int tx = trianglePosition == 0 ? 0 : w;
        // Horizontal reach of the tail tip. For example, with triangleSize 10 and cornerRadius 8
        // the reach is 13, negated for the right side.
        float cx = (trianglePosition == 0 ? 1 : -1) * (triangleSize / 2 + cornerRadius);

        // The path is reset first; otherwise each bounds change would append another triangle to
        // the old one.
        trianglePath.reset();
        trianglePath.moveTo(tx, h);
        trianglePath.lineTo(tx + cx, h - triangleSize);
        // This vertex sits cornerRadius above the rectangle's bottom, so the triangle overlaps and
        // fills the rounded corner. For example, with a 200x100 bounds on the left side, the
        // points are (0,100), (13,90) and (0,82).
        trianglePath.lineTo(tx, h - triangleSize - cornerRadius);
        trianglePath.close();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Reset before scanning, so the normal colour returns once neither pressed nor focused
        // appears in the new state set.
        pressed = false;
        for (int stateValue : state) {
            if (stateValue == android.R.attr.state_pressed
                    || stateValue == android.R.attr.state_focused) {
                pressed = true;
                break;
            }
        }
        invalidateSelf();
        // Reports a change on every call, so the view treats each state update as needing a
        // redraw.
        return true;
    }
}
