/*
 * Extension properties on Activity that look their view up by id on every access, with nothing
 * cached. All but calendarYear end in !!, so reading one before setContentView, or in an activity
 * whose layout lacks that id, throws a NullPointerException. calendarYear returns null instead.
 */
@file:JvmName("ActivityCalendarRangeViews")

package kotlinx.android.synthetic.main.activity_calendar_range

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.ui.calendarView.WrapContentViewPager

/*
 * The views of layout activity_calendar_range, under the names and in the package that the Kotlin
 * Android Extensions plugin gave them (CalendarRangeActivity imports them from here). The plugin is
 * gone from Kotlin 2, so they are looked up by id here. calendarYear is optional in the layout.
 */

val Activity.calendarHeaderContainer: View
    get() = findViewById<View>(R.id.calendarHeaderContainer)!!

val Activity.calendarDateType: TextView
    get() = findViewById<TextView>(R.id.calendarDateType)!!

val Activity.calendarYear: TextView?
    get() = findViewById<TextView>(R.id.calendarYear)

val Activity.calendarDate: TextView
    get() = findViewById<TextView>(R.id.calendarDate)!!

val Activity.calendarMonthName: TextView
    get() = findViewById<TextView>(R.id.calendarMonthName)!!

val Activity.calendarMonthPrevious: ImageView
    get() = findViewById<ImageView>(R.id.calendarMonthPrevious)!!

val Activity.calendarMonthNext: ImageView
    get() = findViewById<ImageView>(R.id.calendarMonthNext)!!

/**
 * The view with this id must be a WrapContentViewPager, or the cast fails where the value is used.
 */
val Activity.monthViewPager: WrapContentViewPager
    get() = findViewById<WrapContentViewPager>(R.id.monthViewPager)!!

val Activity.buttonCancel: Button
    get() = findViewById<Button>(R.id.buttonCancel)!!

val Activity.buttonOk: Button
    get() = findViewById<Button>(R.id.buttonOk)!!
