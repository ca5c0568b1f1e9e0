package com.dorsarex.tappmarket.ui.calendarView.model

import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import java.io.Serializable

/**
 * Backgrounds and colours of the day cells. "Start" styles the end of the range being picked,
 * "end" the other, fixed end, and "selected" a range whose two ends fall on the same day.
 */
data class CalendarDayColorScheme(
    @DrawableRes val startBackground: Int,
    @DrawableRes val endBackground: Int,
    @DrawableRes val selectedBackground: Int,

    @ColorInt val dayNameTextColor: Int,
    @ColorInt val defaultTextColor: Int,
    @ColorInt val startTextColor: Int,

    @ColorInt val inRangeTextColor: Int,
    @ColorInt val endTextColor: Int,
    @ColorInt val disabledTextColor: Int,

    @ColorInt val startTodayIndicatorColor: Int,
    @ColorInt val endTodayIndicatorColor: Int
) : Serializable
