/*
 * Pages through months, building a MonthFragment for each position. In range mode, or with no
 * minimum start date, there are 12 pages starting at the current month. In single mode with a
 * minimum date, the pages run from that month up to the current one, which is last. Live fragments
 * are tracked by position so setRange can push a new selection to them, while getItem builds later
 * fragments with the stored dates.
 */
package com.dorsarex.tappmarket.ui.calendarView

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarDayColorScheme
import com.dorsarex.tappmarket.ui.calendarView.model.DateType
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode
import java.util.Calendar
import java.util.Date
import java.util.WeakHashMap

class MonthPagerAdapter (
    fm: FragmentManager,
    val pickerMode: PickerMode,
    private val dateType: DateType,
    val minStartDate: Date?,
    private var selectedStartDate: Date,
    private var selectedEndDate: Date,
    private val colorScheme: CalendarDayColorScheme)
            : FragmentPagerAdapter(fm)
    {
            // months from the minimum start date up to the current one, inclusive
            private val totalMonths: Int by lazy {
        // Evaluated on first use, then fixed for the adapter's life. Calendar.MONTH is zero-based:
        // with a minimum in month 10 of one year and today in month 1 of the next, 12 * 1 + 1 - 10
        // + 1 = 4 pages.
        if (minStartDate == null || pickerMode is PickerMode.RangeMode) DEFAULT_TOTAL_MONTHS else {
            val min = Calendar.getInstance().apply { time = minStartDate }
            BalanceTrailUtilsKt.clearTime(min)
            val current = Calendar.getInstance()
            BalanceTrailUtilsKt.clearTime(current)
            val theta = current.get(Calendar.YEAR) - min.get(Calendar.YEAR)
            val difference = 12 * theta + current.get(Calendar.MONTH) - min.get(Calendar.MONTH) + 1
            difference
        }
    }
                /**
                 * Filled by instantiateItem and emptied by destroyItem, so it holds the fragments
                 * the pager currently keeps.
                 */
                private val fragmentCache =
                        WeakHashMap<Int, Fragment>()

    override fun getItem(position: Int): Fragment {
        val thisMonth = getCalendarForPosition(position).time
        return MonthFragment.newInstance(thisMonth, minStartDate,selectedStartDate, selectedEndDate, pickerMode,dateType,colorScheme)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentCache[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentCache.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Default values let a caller change one end and keep the other. The cast holds because
     * getItem only creates MonthFragment, which implements DateRangeUpdateListener.
     */
    fun setRange(startDate: Date = selectedStartDate, endDate: Date = selectedEndDate) {
        selectedStartDate = startDate
        selectedEndDate = endDate
        fragmentCache.values.map{it as DateRangeUpdateListener}.forEach{ fragment ->
            fragment.onDateRangeChanged(startDate, endDate)
        }
    }

    interface DateRangeUpdateListener {
        fun onDateRangeChanged(startDate: Date, endDate: Date)
    }

    override fun getCount(): Int {
        return totalMonths
    }

    companion object {
        internal const val DEFAULT_TOTAL_MONTHS = 12
    }

    fun getCalendarForPosition(position: Int): Calendar {
        // in single mode the last position is the current month
        val offset = when (pickerMode) {
            is PickerMode.RangeMode -> position
            is PickerMode.SingleMode -> {
                // With 4 pages, position 3 gives offset 0 (this month) and position 0 gives -3;
                // range mode counts forward from the current month instead.
                position - totalMonths + 1
            }
        }
        val calendar = Calendar.getInstance()

        // Setting the 15th before adding months gives every page the same day, whatever today's
        // day of the month is.
        calendar.set(Calendar.DAY_OF_MONTH, 15)

        calendar.add(Calendar.MONTH, offset)

        return calendar
    }

    fun findPositionForDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        CalendarExtensionsKt.setTimeAndClear(calendar, date.time)


        // Linear scan of all pages by month; returns -1 when the date falls outside them.
        val position = (0 until totalMonths).firstNotNullOfOrNull { position ->
            if (CalendarExtensionsKt.isSameMonth(getCalendarForPosition(position), calendar)) return@firstNotNullOfOrNull position else return@firstNotNullOfOrNull null

        } ?: -1
        return position
    }
}
