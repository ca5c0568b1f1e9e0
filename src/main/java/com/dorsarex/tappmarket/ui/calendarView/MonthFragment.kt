/*
 * Hosts one MonthView for a single month and sits between it and the activity. The view reports
 * selections to this fragment, which forwards each event to the host context if that context
 * implements MonthView.Listener. All setup data travels in the arguments bundle: newInstance
 * writes it and onViewCreated reads it back, so the keys in both places must stay identical. Range
 * changes pushed by the pager reach the view through onDateRangeChanged.
 */
package com.dorsarex.tappmarket.ui.calendarView

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.fragments.BaseFragment
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarDayColorScheme
import com.dorsarex.tappmarket.ui.calendarView.model.DateType
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode
import java.util.Date

class MonthFragment : BaseFragment(), MonthView.Listener, MonthPagerAdapter.DateRangeUpdateListener {


        /**
         * Set in onAttach and cleared in onDestroy; while it is null, every forwarded event is
         * dropped.
         */
        private var listener: MonthView.Listener? = null

        override fun onFutureDateSelected(maxDate: Date) {
            listener?.onFutureDateSelected(maxDate)
        }

        override fun onBeforeMinDateSelected(minStartDate: Date, selectedDate: Date) {
            listener?.onBeforeMinDateSelected(minStartDate, selectedDate)
        }

        override fun onPastDateSelected(minDate: Date) {
            listener?.onPastDateSelected(minDate)
        }

        override fun onRangeChanged(startDate: Date, endDate: Date) {
            listener?.onRangeChanged(startDate, endDate)
        }

        override fun onInvalidRange() {
            listener?.onInvalidRange()
        }

        override fun onDateRangeChanged(startDate: Date, endDate: Date) {
            // Ignores the call while the fragment is not added to an activity, so a detached
            // fragment never touches its view here.
            if (isAdded) {
                view!!.findViewById<MonthView>(R.id.monthView)!!.setRange(startDate, endDate)
            }
        }

        override fun onAttach(context: Context?) {
            super.onAttach(context)

            // as? yields null for a host that does not implement MonthView.Listener, so attaching
            // to such a host throws no ClassCastException.
            listener = context as? MonthView.Listener

        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_month, container, false)
        }

        override fun onDestroy() {
            super.onDestroy()

            listener = null
        }

        override fun onDestroyView() {
            super.onDestroyView()


        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Every key here must match newInstance. min_start_date is the only value read as
            // nullable, so a missing value under any other key fails its cast with an exception.
            val month = arguments!!.getSerializable("month") as Date
            val mode = arguments!!.getSerializable("mode") as PickerMode
            val dateType = arguments!!.getSerializable("type") as DateType
            val minStartDate = arguments!!.getSerializable("min_start_date") as Date?
            val selectedStartDate = arguments!!.getSerializable("selected_start_date") as Date
            val selectedEndDate = arguments!!.getSerializable("selected_end_date") as Date
            val dayColorScheme = arguments!!.getSerializable("color_scheme_day") as CalendarDayColorScheme
            // Passing this as the listener routes MonthView events through the overrides above to
            // the host.
            view.findViewById<MonthView>(R.id.monthView)!!
                .setUp(month, minStartDate,selectedStartDate, selectedEndDate, mode,dateType,dayColorScheme, this)
        }


        companion object {

            /**
             * Packs every setup value into the arguments Bundle; each value must be Serializable,
             * and the start and end dates go under separate keys that onViewCreated reads back.
             */
            fun newInstance(selectedMonth: Date,
                            minStartDate: Date?,
                            selectedStartDate: Date,
                            selectedEndDate: Date,
                            pickerMode: PickerMode,
                            dateType: DateType,
                            dayColorScheme: CalendarDayColorScheme): Fragment {
                val fragment = MonthFragment()
                fragment.arguments = Bundle().apply {
                    putSerializable("month", selectedMonth)
                    putSerializable("mode", pickerMode)
                    putSerializable("type",dateType)
                    putSerializable("min_start_date",minStartDate)
                    putSerializable("selected_end_date",selectedEndDate)
                    putSerializable("selected_start_date",selectedStartDate)
                    putSerializable("color_scheme_day", dayColorScheme)
                }
                return fragment
            }
        }
}
