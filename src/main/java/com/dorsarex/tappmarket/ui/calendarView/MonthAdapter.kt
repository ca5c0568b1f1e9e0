/*
 * Lays out one month as a RecyclerView grid: seven weekday-name cells, then blank leading cells,
 * then one cell per day of the month. Each day cell's look depends on the width value that
 * CalendarMath.dayCellWidth returns for that day. That call gets the picker mode, date type,
 * minimum start date and the stored range, and the returned width picks one DayViewHolder style.
 * Each holder keeps the day number it shows, so a tap reports that day through the
 * SelectionCallback. The callback is captured when a holder is created, so setListener has to be
 * called before the RecyclerView creates its holders.
 */
package com.dorsarex.tappmarket.ui.calendarView

import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.ui.SelectionCallback
import com.dorsarex.tappmarket.ui.calendarView.CalendarDimensions.instance as CalendarMath
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarDayColorScheme
import com.dorsarex.tappmarket.ui.calendarView.model.DateType
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode
import com.dorsarex.tappmarket.views.TappTextView
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MonthAdapter internal constructor(
    private val month: Long,
    private val colorScheme: CalendarDayColorScheme,
    private val minStartDate: Date,
    private val pickerMode: PickerMode,
    private val dateType: DateType) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
            /**
             * Handed to each DayViewHolder in onCreateViewHolder; while null, taps on day cells
             * report nothing.
             */
            private var listener: SelectionCallback? = null
                /**
                 * Range bounds passed to dayCellWidth on every bind; both stay null until setRange
                 * is called.
                 */
                private var rangeStart: Date? = null
                private var rangeEnd: Date? = null
        
        fun setListener(listener: SelectionCallback?){
            this.listener = listener

        }

        /**
         * Only stores the bounds; cells already on screen keep their old style until they are
         * bound again.
         */
        fun setRange(startDate: Date , endDate: Date){
            this.rangeStart = startDate
            this.rangeEnd = endDate

        }

        /**
         * Built once per adapter from the default locale; index 0 is Monday and index 6 is Sunday,
         * matching grid positions 0 to 6.
         */
        private val dayNames = buildDayNames()


        // one-letter weekday labels, Monday first
        private fun buildDayNames(): Array<String> {
            return listOf(
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
                Calendar.SUNDAY
            ).map {
                // A fresh Calendar per weekday with only DAY_OF_WEEK changed, so getDisplayName
                // returns that weekday's short name, of which only the first letter is kept and
                // upper-cased (in an English locale Monday becomes M).
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_WEEK,it)
                calendar.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.SHORT,Locale.getDefault()).take(1).uppercase(Locale.getDefault())
            }.toTypedArray()

        }

        /**
         * View type 0 is used for positions 0 to 6 and type 1 for every later position;
         * onCreateViewHolder picks the layout from these values.
         */
        private val dayNameViewType = 0
        private val dayViewType = 1

        /**
         * The month's first day as computed by CalendarMath, used only to count the blank cells
         * before day 1.
         */
        private val firstDayMillis = CalendarMath.startOfMonth(month)
        // the first seven cells hold the weekday names
        private val firstDayPosition = CalendarMath.leadingDays(firstDayMillis) + 7
        /**
         * Worked example: if leadingDays gives 2, positions 7 and 8 are blank, day 1 sits at
         * position 9, and a 31-day month yields 9 + 31 = 40 items.
         */
        private val itemCount = firstDayPosition + CalendarMath.daysInMonth(month)

        override fun getItemCount(): Int {
            return itemCount
        }

        override fun getItemViewType(position: Int): Int {
            return if (position < 7) dayNameViewType else dayViewType

        }

        /**
         * Dispatches on the holder class: day cells before firstDayPosition get no text and the
         * disabled style, while later cells get their day number, a style and the today marker.
         */
        override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is DayNameViewHolder -> {
                    holder.label.text = dayNames[position]
                    holder.label.setTextColor(colorScheme.dayNameTextColor)

                }

                is DayViewHolder -> {
                    if (position < firstDayPosition) {
                        // we are in the leading days before the start of the month
                        holder.label.text = null
                        holder.styleDisabled(colorScheme)

                    } else {
                        // With firstDayPosition 9, position 9 gives day 1 and position 39 gives
                        // day 31.
                        val day =  holder.adapterPosition - firstDayPosition + 1
                        // Stored on the holder so the click listener set in its init block reports
                        // this day number rather than the adapter position.
                        holder.dayOfMonth = day
                        val label = day.toString()
                        holder.label.text = label

                        val width = CalendarMath.dayCellWidth( month,  day,pickerMode,dateType,minStartDate,rangeStart,rangeEnd)
                        // Branches are checked top to bottom, so only the first matching constant
                        // applies; a width equal to none of them gets the disabled style.
                        when {
                            width == CalendarMath.edgeWidth -> holder.styleStart(colorScheme, dateType)
                            width == CalendarMath.singleWidth -> holder.styleEnd(colorScheme, dateType)
                            width == CalendarMath.middleWidth -> holder.styleSelected(colorScheme, dateType)
                            width == CalendarMath.rangeWidth -> holder.styleInRange(colorScheme)

                            width == CalendarMath.disabledWidth -> holder.styleDefault(colorScheme)
                            else -> holder.styleDisabled(colorScheme)
                        }
                        // The marker is shown when isSameDay is true for this month and day;
                        // otherwise it is hidden but keeps its space.
                        holder.setTodayVisible(CalendarMath.isSameDay( month, day))
                    }
                }
                else -> throw RuntimeException("Unknown view holder type ${getItemViewType(position)}")
            }
        }

        /**
         * The listener value at this moment is passed into each new DayViewHolder and is not
         * updated later.
         */
        override fun onCreateViewHolder(parent:ViewGroup, viewType: Int):RecyclerView.ViewHolder {
            return when (viewType) {
                dayNameViewType -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day_name, parent, false)
                    DayNameViewHolder(view)
                }
                dayViewType -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false)
                    DayViewHolder(view, listener)
                }
                else -> throw RuntimeException("Unknown view type $viewType")
            }
        }

        class DayNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! turns a layout without calendarDayText into a NullPointerException when the
             * holder is created.
             */
            val label = itemView.findViewById<TappTextView>(R.id.calendarDayText)!!
        }

        /**
         * Holds one day cell. Each style method overwrites the visibility of both background
         * images and the label colour. Every bind calls exactly one of them, which clears the look
         * left by the day this recycled holder showed before.
         */
        class DayViewHolder(itemView: View,listener: SelectionCallback?) : RecyclerView.ViewHolder(itemView) {
            private val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.calendarDayContainer)!!
            val label: TappTextView = itemView.findViewById<TappTextView>(R.id.calendarDayText)!!
            private val background: ImageView = itemView.findViewById<AppCompatImageView>(R.id.calendarDayBackground)!!
            private val todayIndicator: View =  itemView.findViewById<View>(R.id.calendarTodayIndicator)!!
            private val rangeBackground: ImageView = itemView.findViewById<AppCompatImageView>(R.id.calendatDayInRangeBackground)!!

            /**
             * Set on each bind of a real day and read by the click listener.
             */
            var dayOfMonth = 0


            init {
                container.setOnClickListener{
                    listener?.onIndexSelected(dayOfMonth)
                }
            }

            /**
             * Shared by the start, end and selected styles. It shows the solid background, hides
             * the range strip and sets the colours. It also rotates the background 180 degrees for
             * range dates and 0 for single dates. The when has no else branch, so a new DateType
             * subtype needs its own branch here.
             */
            private fun applyStyle(@DrawableRes background: Int,
                                   labelColor: Int,
                                   todayIndicatorColor: Int,
                                   dateType: DateType
            ){
                this.background.visibility = View.VISIBLE
                rangeBackground.visibility = View.INVISIBLE
                this.background.setBackgroundResource(background)
                label.setTextColor(labelColor)
                this.todayIndicator.setBackgroundColor(todayIndicatorColor)

                val rotation = when(dateType){
                    is DateType.SingleDate -> 0f
                    is DateType.RangeDate -> 180f
                }
                this.background.rotation = rotation
            }

            /**
             * Reuses the start style's colours and rotation, then swaps only the background
             * drawable; it must run after styleStart, which sets its own drawable first.
             */
            fun styleSelected(dayColorScheme: CalendarDayColorScheme, dateType: DateType) {
                styleStart(dayColorScheme, dateType)
                background.setBackgroundResource(dayColorScheme.selectedBackground)
            }

             fun styleEnd(dayColorScheme: CalendarDayColorScheme, dateType: DateType) {
                applyStyle(background = dayColorScheme.endBackground,
                    labelColor = dayColorScheme.endTextColor,
                    todayIndicatorColor = dayColorScheme.endTodayIndicatorColor,
                    dateType = dateType)
            }

             fun styleStart(dayColorScheme: CalendarDayColorScheme, dateType: DateType) {
                applyStyle(background = dayColorScheme.startBackground,
                    labelColor = dayColorScheme.startTextColor,
                    todayIndicatorColor = dayColorScheme.startTodayIndicatorColor,
                    dateType = dateType)
            }

             /**
              * Changes only visibility and text colour; the background drawable and the
              * today-marker colour keep whatever an earlier style set.
              */
             fun styleInRange(dayColorScheme: CalendarDayColorScheme) {
                rangeBackground.visibility = View.VISIBLE
                background.visibility = View.INVISIBLE
                label.setTextColor(dayColorScheme.inRangeTextColor)
            }

             /**
              * Same visibility changes as styleDisabled; the two differ only in the label colour.
              */
             fun styleDefault(dayColorScheme: CalendarDayColorScheme) {
                background.visibility = View.INVISIBLE
                rangeBackground.visibility = View.INVISIBLE
                label.setTextColor(dayColorScheme.defaultTextColor)
            }

             fun styleDisabled(dayColorScheme: CalendarDayColorScheme) {
                background.visibility = View.INVISIBLE
                rangeBackground.visibility = View.INVISIBLE
                label.setTextColor(dayColorScheme.disabledTextColor)
            }

             /**
              * INVISIBLE rather than GONE, so the cell's layout does not shift when the marker is
              * hidden.
              */
             fun setTodayVisible(visible: Boolean) {
                todayIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }
}
