/*
 * Shows a window-sized month pager where the user picks a single date or a date range, and returns
 * the choice to the calling activity. The companion's launch packs the mode, date type, theme,
 * minimum date and initial dates into intent extras. onCreate reads those extras, or saved state,
 * into two Calendar fields and builds the MonthPagerAdapter from them. MonthView.Listener
 * callbacks then update the fields, the header and the adapter's range. OK sends the fields back
 * through returnResult, and callers unpack the result with getRangeFromResult.
 */
package com.dorsarex.tappmarket.ui.calendarView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt
import com.dorsarex.tappmarket.ui.BaseActionBarActivity
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarColors
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarTheme
import com.dorsarex.tappmarket.ui.calendarView.model.DateType
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode
import com.dorsarex.tappmarket.util.TimeFormatter
import com.dorsarex.tappmarket.util.ViewUtils
import com.dorsarex.tappmarket.util.DateRangeUtils.DatePair
import kotlinx.android.synthetic.main.activity_calendar_range.*
import java.util.Calendar
import java.util.Date

/**
 * Receives selection and error callbacks from the month views as their MonthView.Listener.
 */
class CalendarRangeActivity : BaseActionBarActivity(), MonthView.Listener {
    private lateinit var pagerAdapter: MonthPagerAdapter
    /**
     * Both selected-date Calendars are created in onCreate, so any callback or lifecycle method
     * that reads them must run after onCreate.
     */
    private lateinit var selectedStartDate: Calendar
    private lateinit var selectedEndDate: Calendar

    /**
     * These defaults are always replaced from intent extras in onCreate. dateType picks which end
     * of the range the header shows, and pickerMode picks the default dates and the first page.
     */
    private var pickerMode: PickerMode = PickerMode.SingleMode()
    private var dateType: DateType = DateType.SingleDate()

    private fun applyTheme(colors: CalendarColors) {
        calendarHeaderContainer.setBackgroundColor(colors.headerBackgroundColor)
        calendarDateType.setTextColor(colors.dateTypeTextColor)
        // calendarYear is accessed with a safe call, so if the layout has no such view its tint is
        // skipped.
        calendarYear?.setTextColor(colors.yearTextColor)
        calendarDate.setTextColor(colors.dateTextColor)
        calendarMonthName.setTextColor(colors.monthNameTextColor)

        ViewUtils.setImageTint(calendarMonthPrevious, colors.iconTint)
        ViewUtils.setImageTint(calendarMonthNext, colors.iconTint)
    }

    /**
     * Fills the header's year, day and month-name views from one Calendar.
     */
    private fun updateHeaderDate(calendar: Calendar) {
        calendarYear?.text = TimeFormatter.formatYear(calendar.time)
        calendarDate.text = TimeFormatter.formatDayOfMonth(calendar.time)
        calendarMonthName.text = TimeFormatter.formatMonthName(calendar.time)
    }

    private fun returnResult() {
        val result = Intent().apply {
            putExtra("extra_range_start", selectedStartDate.time)
            // This mutates selectedEndDate in place before its time is read, so the returned end
            // is the adjusted value and not the one last shown.
            CalendarExtensionsKt.setToEndOfDay(selectedEndDate)
            // The extra keys here must match the ones read by getRangeFromResult.
            putExtra("extra_range_end", selectedEndDate.time)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onFutureDateSelected(maxDate: Date) {
        Toast.makeText(this, getString(R.string.calendar_error_selected_date_in_the_future, TimeFormatter.formatDisplayDate(maxDate)), Toast.LENGTH_SHORT).show()
    }

    override fun onBeforeMinDateSelected(minStartDate: Date, selectedDate: Date) {
        Toast.makeText(this, getString(R.string.calendar_error_selected_date_in_the_past, TimeFormatter.formatDisplayDate(minStartDate)), Toast.LENGTH_SHORT).show()
    }

    override fun onPastDateSelected(minDate: Date) {
        Toast.makeText(this, getString(R.string.calendar_error_selected_date_in_the_past, TimeFormatter.formatDisplayDate(minDate)), Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the new bounds into the fields. It then refreshes the header from the start
     * (SingleDate) or the end (RangeDate) and pushes the range to the adapter so every month page
     * redraws it.
     */
    override fun onRangeChanged(startDate: Date, endDate: Date) {
        selectedStartDate.time = startDate
        selectedEndDate.time = endDate

        val dateToSet = when (dateType) {
            is DateType.SingleDate -> selectedStartDate
            is DateType.RangeDate -> selectedEndDate
        }
        updateHeaderDate(dateToSet)

        pagerAdapter.setRange(selectedStartDate.time, selectedEndDate.time)
    }

    override fun onInvalidRange() {
        Toast.makeText(this, R.string.calendar_error_selected_end_date_before_start_date, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is read and applied before super.onCreate so that views inflated later use it.
        // The non-null cast requires launch, or an equivalent caller, to supply it.
        val theme = intent.getSerializableExtra("theme") as CalendarTheme
        setTheme(theme.baseTheme.styleRes)
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView. WRAP_CONTENT then sizes the
        // window to its content instead of the full screen.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.activity_calendar_range)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        pickerMode = intent.getSerializableExtra("picker_mode") as PickerMode
        dateType = intent.getSerializableExtra("date_type") as DateType
        val minDate = intent.getSerializableExtra("min_day_start") as? Date

        val selectedStartDate: Date?
        val selectedEndDate: Date?
        if (savedInstanceState != null) {
            selectedStartDate = savedInstanceState.getSerializable("selected_day_start") as? Date
            selectedEndDate = savedInstanceState.getSerializable("selected_day_end") as? Date
        } else {
            selectedStartDate = intent.getSerializableExtra("selected_day_start") as? Date
            selectedEndDate = intent.getSerializableExtra("selected_day_end") as? Date
        }

        this.selectedStartDate = Calendar.getInstance().apply { time = selectedStartDate }
        this.selectedEndDate = Calendar.getInstance().apply { time = selectedEndDate }

        calendarDateType.setText(
            when (dateType) {
                is DateType.SingleDate -> theme.startDateTitle
                is DateType.RangeDate -> theme.endDateTitle
            }
        )

        // The adapter gets the same start and end times as the fields, so the pager and the header
        // agree at start-up.
        pagerAdapter = MonthPagerAdapter(supportFragmentManager, pickerMode, dateType, minDate, this.selectedStartDate.time, this.selectedEndDate.time, theme.dayScheme)
        monthViewPager.adapter = pagerAdapter

        applyTheme(theme.headerScheme)

        monthViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Each page change updates the month name from the calendar for that position and
            // calls setRange on the adapter.
            override fun onPageSelected(position: Int) {
                calendarMonthName.text = TimeFormatter.formatMonthName(pagerAdapter.getCalendarForPosition(position).time)
                pagerAdapter.setRange()
            }
        })

        // Positioning needs the pager laid out first
        monthViewPager.post {
            // goToLastPage or goToFirstPage runs first. setCurrentItem then jumps without
            // animation to the page containing the start date (SingleDate) or end date
            // (RangeDate).
            when (pickerMode) {
                is PickerMode.SingleMode -> CalendarExtensionsKt.goToLastPage(monthViewPager)
                is PickerMode.RangeMode -> CalendarExtensionsKt.goToFirstPage(monthViewPager)
            }
            val selectedDate = when (dateType) {
                is DateType.SingleDate -> this.selectedStartDate.time
                is DateType.RangeDate -> this.selectedEndDate.time
            }
            monthViewPager.setCurrentItem(pagerAdapter.findPositionForDate(selectedDate), false)
        }

        when (dateType) {
            is DateType.SingleDate -> updateHeaderDate(this.selectedStartDate)
            is DateType.RangeDate -> updateHeaderDate(this.selectedEndDate)
        }

        calendarMonthPrevious.setOnClickListener { CalendarExtensionsKt.previousPage(monthViewPager) }
        calendarMonthNext.setOnClickListener { CalendarExtensionsKt.nextPage(monthViewPager) }

        buttonCancel.setOnClickListener { finish() }
        buttonOk.setOnClickListener { returnResult() }
    }

    /**
     * Posting defers setRange until the pager has processed pending layout, so the current pages
     * receive the stored range.
     */
    override fun onResume() {
        super.onResume()
        monthViewPager.post {
            pagerAdapter.setRange(selectedStartDate.time, selectedEndDate.time)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys match the ones read in onCreate when savedInstanceState is not null.
        outState?.putSerializable("selected_day_start", selectedStartDate.time)
        outState?.putSerializable("selected_day_end", selectedEndDate.time)
    }

    companion object {
        /**
         * A null currentStartDate or currentEndDate is replaced by getMinDate or getMaxDate for
         * the mode. The result arrives in the caller's onActivityResult under request code 307.
         */
        fun launch(activity: Activity, mode: PickerMode, dateType: DateType, theme: CalendarTheme, minDate: Date?, currentStartDate: Date?, currentEndDate: Date?) {
            val intent = Intent(activity, CalendarRangeActivity::class.java).apply {
                putExtra("picker_mode", mode)
                putExtra("date_type", dateType)
                putExtra("theme", theme)
                putExtra("min_day_start", minDate)
                putExtra("selected_day_start", currentStartDate ?: getMinDate(mode))
                putExtra("selected_day_end", currentEndDate ?: getMaxDate(mode))
            }
            activity.startActivityForResult(intent, 307)
        }

        /**
         * Both casts are non-null, so the intent must be the one built by returnResult. An intent
         * missing either extra throws.
         */
        fun getRangeFromResult(result: Intent): DatePair<Date, Date> {
            val newRange = DatePair<Date, Date>(
                result.getSerializableExtra("extra_range_start") as Date,
                result.getSerializableExtra("extra_range_end") as Date
            )
            return newRange
        }

        // Default range start when the caller gives none
        fun getMinDate(mode: PickerMode): Date =
            when (mode) {
                is PickerMode.SingleMode -> Calendar.getInstance().apply { BalanceTrailUtilsKt.clearTime(this); add(Calendar.DAY_OF_YEAR, -5) }.time
                is PickerMode.RangeMode -> Calendar.getInstance().apply { BalanceTrailUtilsKt.clearTime(this) }.time
            }

        // Default range end when the caller gives none
        fun getMaxDate(mode: PickerMode): Date =
            when (mode) {
                is PickerMode.SingleMode -> Calendar.getInstance().apply { BalanceTrailUtilsKt.setEndOfDay(this) }.time
                is PickerMode.RangeMode -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 5); BalanceTrailUtilsKt.setEndOfDay(this) }.time
            }
    }
}
