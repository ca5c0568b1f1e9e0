package com.dorsarex.tappmarket.ui.calendarView.model

import android.support.annotation.ColorInt
import java.io.Serializable

/**
 * Colours of the calendar header: its background, the date-type title, the year, the day, the
 * month name over the grid and the month arrows.
 */
data class CalendarColors(
    @ColorInt val headerBackgroundColor: Int,
    @ColorInt val dateTypeTextColor: Int,
    @ColorInt val yearTextColor: Int,
    @ColorInt val dateTextColor: Int,
    @ColorInt val monthNameTextColor: Int,
    @ColorInt val iconTint: Int
) : Serializable
