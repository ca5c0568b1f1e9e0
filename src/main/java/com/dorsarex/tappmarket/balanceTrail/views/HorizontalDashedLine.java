/*
 * A view that draws a single dashed horizontal line across its full width. The paint is configured
 * once during construction from colour and dimension resources. onMeasure fixes the height to the
 * stroke width, and onDraw strokes one line along the top edge using that paint.
 */
package com.dorsarex.tappmarket.balanceTrail.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;

public final class HorizontalDashedLine extends View {
	private Paint paint;

	public HorizontalDashedLine(Context context) {
		super(context);
		initialize();
	}

	public HorizontalDashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public HorizontalDashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	/**
	 * Every constructor calls this, so the paint exists before onDraw runs.
	 */
	private void initialize() {
		// Match-parent width with wrap-content height is set by default, and these layout params
		// are replaced if a parent later assigns its own.
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(ContextCompat.getColor(getContext(), R.color.black_17));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getResources().getDimension(R.dimen.horizontal_dashed_line_stroke_width));
		// The intervals alternate the dash length and the gap length, and a phase of 0 starts the
		// pattern with a full dash at x = 0.
		paint.setPathEffect(new DashPathEffect(
				new float[] {
						getResources().getDimension(R.dimen.horizontal_dashed_line_dash_width),
						getResources().getDimension(R.dimen.horizontal_dashed_line_gap_width)
				},
				0));

		// Draw the dashed line through a software layer.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(0, 0, getWidth(), 0, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getDimensionPixelOffset truncates the stroke width to whole pixels, so a 1.5px stroke
		// yields a 1px tall view.
		int desiredHeight = getResources().getDimensionPixelOffset(R.dimen.horizontal_dashed_line_stroke_width);
		// The width is taken from the spec's size whatever its mode, so the line spans all the
		// space the parent offers.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight);
	}
}
