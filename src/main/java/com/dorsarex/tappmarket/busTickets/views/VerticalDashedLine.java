/*
 * View that draws one dashed line through its centre, vertical by default or horizontal when the
 * horizontal attribute is set. Colour and orientation come from styled attributes; stroke width,
 * dash length and gap come from dimension resources. configure builds the paint once, and every
 * draw reuses it. Software layering is switched on so the software renderer draws the dash effect.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dorsarex.tappmarket.R;

public class VerticalDashedLine extends View {

    private Paint paint;
    private boolean horizontal = false;

    public VerticalDashedLine(Context context) {
        super(context);
        // Views created in code have no attributes, so they use the colour resource and the
        // vertical orientation.
        initDefaults(context);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(attrs, context);
    }

    public VerticalDashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(attrs, context);
    }

    private void initDefaults(Context context) {
        configure(null, context);
    }

    private void configure(AttributeSet attrs, Context context) {
        int color = ContextCompat.getColor(context, R.color.vertical_dashed_line_color);

        Resources resources = getResources();

        if (attrs != null) {
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.VerticalDashedLine
                            , 0, 0);

            // Attribute index 0 overrides the colour resource and index 1 selects horizontal mode;
            // each keeps its default when not given.
            color = a.getColor(0, color);

            horizontal = a.getBoolean(1, false);
        }

        paint = new Paint();

        /*
        radius dimension will stand as the stroke width
         */
        int radius = resources.getDimensionPixelSize(R.dimen.vertical_dashed_line_width);
        int dashedWidth = resources.getDimensionPixelSize(R.dimen.vertical_dashed_line_length);
        int dashedHeight = resources.getDimensionPixelSize(R.dimen.vertical_dashed_line_gap);

        // In horizontal mode the width and length resources swap roles: the stroke width takes the
        // length value and the dash length takes the width value. The gap stays the same.
        if ( horizontal ) {
            radius = resources.getDimensionPixelSize(R.dimen.vertical_dashed_line_length);
            dashedWidth = resources.getDimensionPixelSize(R.dimen.vertical_dashed_line_width);
        }

        paint.setStyle(Paint.Style.FILL);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius);
        // Dashes alternate dashedWidth pixels drawn and dashedHeight pixels blank, starting at
        // phase 0; for example, values 6 and 4 repeat every 10 pixels.
        paint.setPathEffect(new DashPathEffect(new float[]{dashedWidth, dashedHeight}, 0));

        // Layer type applies to the whole view, so every draw of this line goes through an
        // off-screen software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line is centred using integer division, so an odd size such as 11 pixels places it
        // at 5.
        if ( horizontal )
            canvas.drawLine(0, getHeight()/2, getWidth(), getHeight()/2, paint);
        else
            canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
    }
}
