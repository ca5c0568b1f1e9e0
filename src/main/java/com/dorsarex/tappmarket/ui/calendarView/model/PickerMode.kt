/*
 * Both subtypes carry no state, and two instances of one subtype are unequal, so a check must test
 * the type rather than compare instances.
 */
package com.dorsarex.tappmarket.ui.calendarView.model

import java.io.Serializable

/**
 * Which days the calendar lets the user pick: SingleMode looks back (up to today, months before the
 * current one), RangeMode looks ahead (from today, months after the current one).
 */
sealed class PickerMode : Serializable {
    class SingleMode : PickerMode()

    class RangeMode : PickerMode()
}
