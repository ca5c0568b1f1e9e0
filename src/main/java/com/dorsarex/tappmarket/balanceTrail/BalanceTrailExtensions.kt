/*
 * Every function here is a one-line forward to the matching helper in BalanceTrailUtilsKt, so the
 * behaviour lives there and these add only the receiver-style call syntax.
 */
package com.dorsarex.tappmarket.balanceTrail

import android.content.Context
import android.support.annotation.ColorInt
import android.view.View
import android.widget.ViewAnimator
import java.util.Calendar

/*
 * Kotlin forms of the helpers in BalanceTrailUtilsKt, so the Kotlin files of the balance trail can
 * call them as extensions and top-level functions.
 */

fun Calendar.startOfDayMillis(timeInMillis: Long): Long = BalanceTrailUtilsKt.startOfDayMillis(this, timeInMillis)

fun Calendar.endOfDayMillis(timeInMillis: Long): Long = BalanceTrailUtilsKt.endOfDayMillis(this, timeInMillis)

/** The amount as a negative double whatever its sign, for charge lines. */
fun Long.negativeDouble(): Double = BalanceTrailUtilsKt.negativeAbsAsDouble(this)

fun ViewAnimator.showChild(child: View) = BalanceTrailUtilsKt.showChild(this, child)

@JvmName("showAnimatorChild")
fun showChild(animator: ViewAnimator, child: View) = BalanceTrailUtilsKt.showChild(animator, child)

@ColorInt
fun getAmountColor(amount: Long, context: Context): Int = BalanceTrailUtilsKt.getAmountColor(amount, context)
