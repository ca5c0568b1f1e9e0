/*
 * Draws a full-screen dim layer over an activity with a clear circle over one target view, a
 * centered caption below the circle and a hint near the bottom. show places the overlay on the
 * window's decor view under a fixed tag, and hide finds and removes it by that same tag. Each size
 * change first recomputes the circle's position and radius from the target's screen location, then
 * rebuilds both text layouts from those numbers. onDraw reads that state, so it relies on
 * onSizeChanged having run first, and touches are passed to the listener until the view is
 * detached.
 */
package com.dorsarex.tappmarket.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dorsarex.tappmarket.R

class TargetHighlightView : View {

    companion object {
        /**
         * Any view already holding the tag is removed before the new overlay is added, so one show
         * call after another leaves a single overlay.
         */
        fun show(activity: Activity, target: View, listener: Listener) {
            val content = ((activity.window.decorView) as ViewGroup)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val contentGroup = (content.findViewById<View>(android.R.id.content) as ViewGroup)
            val highlightView = TargetHighlightView(activity, contentGroup, target, listener)
            highlightView.tag = "TargetHighlightView"
            (content.findViewWithTag<View>(highlightView.tag)).also {
                content.removeView(it)
            }
            content.addView(highlightView, params)
        }

        /**
         * Returns true only when a view with the shared tag was found and removed.
         */
        fun hide(activity: Activity): Boolean {
            val content = ((activity.window.decorView) as ViewGroup)
            val viewToRemove = (content.findViewWithTag<View>("TargetHighlightView"))

            return (if (viewToRemove != null) {
                content.removeView(viewToRemove)
                true
            } else {
                false
            })
        }
    }

    /**
     * Circle center as x, y in this view's coordinates, written by updateTargetPosition and read
     * by onDraw and onTouchEvent.
     */
    private val targetLocation: FloatArray by lazy {
        FloatArray(2)
    }
    private val dimColor: Int by lazy {
        ContextCompat.getColor(context, R.color.black_87)
    }
    private val padding: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }
    private val mainText: String by lazy {
        context.getString(R.string.first_time_drawer_toggle_highlight)
    }
    private val hintText: String by lazy {
        context.getString(R.string.first_time_drawer_toggle_highlight_hint)
    }
    // Clears the dimmed layer over the target so it shows through.
    private val targetPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }
    private val mainTextPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = resources.getDimension(R.dimen.font_large)
        }
    }
    private val hintTextPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white_70)
            style = Paint.Style.FILL
            textSize = resources.getDimension(R.dimen.font_normal)
        }
    }

    lateinit var mainTextRect: Rect
    lateinit var hintTextRect: Rect
    private lateinit var targetView: View
    private lateinit var parentView: ViewGroup
    private var targetRadius: Float = 0f
    private var listener: TargetHighlightView.Listener? = null

    lateinit var mainTextLayout: StaticLayout
    lateinit var hintTextLayout: StaticLayout

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr)

    constructor(context: Context, content: ViewGroup, targetView: View, listener: Listener) : super(context) {
        this.targetView = targetView
        parentView = content
        this.listener = listener
        // Drawing into its own layer lets the CLEAR paint erase just the dim color this view
        // painted, rather than the pixels beneath it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Example: a 56x56 target at screen position (0, 80) with the visible frame's top at 72 gives
     * a center of (28, 152) and a radius of 56. The x value is the screen left plus half the
     * width, and the y value is the screen top plus the frame top. The radius is the larger side.
     */
    private fun updateTargetPosition() {
        val rect = Rect()
        parentView.getWindowVisibleDisplayFrame(rect)
        val screenLocation = IntArray(2)
        targetView.getLocationOnScreen(screenLocation)
        for ((index, value) in screenLocation.withIndex()) {
            targetLocation[index] = value.toFloat()
        }
        targetLocation[0] = targetLocation[0] + targetView.width / 2
        targetLocation[1] = targetLocation[1] + Math.max(0, rect.top)
        targetRadius = larger(targetView.width, targetView.height).toFloat()
    }

    private fun updateTextLayouts() {
        val width = parentView.width
        val height = parentView.height

        // The caption begins two radii below the center's y, so the example above puts its top at
        // 152 + 112 = 264. Both blocks span the parent width minus padding on each side.
        mainTextRect = Rect(padding, (targetLocation[1] + (targetRadius * 2)).toInt(), width - padding, height)
        mainTextLayout = StaticLayout(mainText, mainTextPaint, mainTextRect.width(), android.text.Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true)

        // The hint area is three text sizes tall above the bottom edge, for example 1920 - 3 * 42
        // = 1794.
        val hintTop = (height - (hintTextPaint.textSize * 3)).toInt()
        hintTextRect = Rect(padding, hintTop, width - padding, height)
        hintTextLayout = StaticLayout(hintText, hintTextPaint, hintTextRect.width(), android.text.Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true)
    }

    /**
     * Returns a when the two values are equal.
     */
    fun larger(a: Int, b: Int) = if (a >= b) {
        a
    } else {
        b
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listener keeps a detached overlay from sending clicks.
        listener = null
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(dimColor)
        // The CLEAR paint replaces the dim color with transparency inside the circle, so the
        // target shows through.
        canvas.drawCircle(targetLocation[0], targetLocation[1], (targetRadius), targetPaint)
        canvas.save()
        // A StaticLayout draws at the canvas origin, so the canvas is moved to the block's
        // top-left corner, then restored before the next block.
        canvas.translate(mainTextRect.left.toFloat(), mainTextRect.top.toFloat())
        mainTextLayout.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(hintTextRect.left.toFloat(), hintTextRect.top.toFloat())
        hintTextLayout.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Size is known here for the first time, and the text positions depend on the target
        // position, so this order is required.
        updateTargetPosition()
        updateTextLayouts()
    }

    /**
     * Every event is reported as consumed by default, so nothing under the overlay receives
     * touches. On ACTION_DOWN the listener is called both inside and outside the target. The hit
     * area is the square around the circle, which for the example is x -28..84 and y 96..208. Only
     * a hit inside that square returns the base class result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var consumed = true

        if (event.action == MotionEvent.ACTION_DOWN) {
            val touchPoint = RectF((targetLocation[0] - targetRadius), (targetLocation[1] - targetRadius),
                (targetLocation[0] + targetRadius), (targetLocation[1] + targetRadius))

            if (touchPoint.contains(event.x, event.y)) {
                listener?.onTargetHighlightClicked()
                consumed = super.onTouchEvent(event)
            } else {
                listener?.onTargetHighlightClicked()
            }
        }
        return consumed
    }

    interface Listener {
        fun onTargetHighlightClicked()
    }
}
