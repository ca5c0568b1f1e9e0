/*
 * Both subtypes are stateless classes, so code tells them apart by their type, not by equality.
 */
package com.dorsarex.tappmarket.ui.calendarView.model

import java.io.Serializable

/**
 * Which end of the range a tap moves: SingleDate moves the start, RangeDate moves the end.
 */
sealed class DateType : Serializable {
    class SingleDate : DateType()

    class RangeDate : DateType()
}
