package com.dorsarex.tappmarket.ui.calendarView.model

import android.support.annotation.StringRes
import java.io.Serializable

/**
 * Everything CalendarRangeActivity is styled with; travels in the launch intent. The titles name the
 * date being picked: startDateTitle for DateType.SingleDate, endDateTitle for DateType.RangeDate.
 */
data class CalendarTheme(
    val baseTheme: BaseTheme,
    val headerScheme: CalendarColors,
    val dayScheme: CalendarDayColorScheme,
    @StringRes val startDateTitle: Int,
    @StringRes val endDateTitle: Int
) : Serializable
