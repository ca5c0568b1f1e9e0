package com.dorsarex.tappmarket.busTickets;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.views.BusTicketCustomerContactDetailsFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPassengerTicketsActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentConfirmationDialogFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketReviewFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketRouteActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSaleActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTripDetailsFragment;
import com.dorsarex.tappmarket.busTickets.views.ClearableTextInputLayout;
import com.dorsarex.tappmarket.busTickets.views.PassengerDetails;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.calendarView.CalendarRangeActivity;
import com.dorsarex.tappmarket.ui.calendarView.MonthView;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a bus ticket from the bus category to the ticket, against the backend stand-in. */
public class BusTicketPurchaseTest extends BackendTest {

    /** Round trip Jakarta - Bandung for 2 adults and 1 child, return two days after departure. */
    @Test
    public void roundTripIsSearchedBookedPaidAndTicketed() {
        signIn("agent", "agent123");
        BusTicketSearchBusTicketActivity search = openSearch();

        pickPlace(search, R.id.etFromRoute, "Jak");
        pickPlace(search, R.id.etToRoute, "Band");
        assertEquals("Bandung", text(search, R.id.etToRoute));

        tap(search.findViewById(R.id.tv_return));
        Calendar departure = daysFromToday(1);
        Calendar back = daysFromToday(3);
        pickDay(search, R.id.tv_journey_date_departure, departure);
        pickDay(search, R.id.tv_journey_date_return, back);

        tap(search.findViewById(R.id.tv_tickets));
        ShadowActivity.IntentForResult ticketsRequest = started(search, BusTicketPassengerTicketsActivity.class);
        BusTicketPassengerTicketsActivity tickets =
                Robolectric.buildActivity(BusTicketPassengerTicketsActivity.class, ticketsRequest.intent).setup().get();
        tap(tickets.findViewById(R.id.iv_add_adult));
        tap(tickets.findViewById(R.id.iv_add_children));
        assertEquals("3", text(tickets, R.id.text_ticket_count));
        tap(tickets.findViewById(R.id.text_done));
        returnResult(search, ticketsRequest, tickets);

        assertTrue(search.findViewById(R.id.fabSearch).isEnabled());
        tap(search.findViewById(R.id.fabSearch));
        BusTicketSelectActivity select = Robolectric
                .buildActivity(BusTicketSelectActivity.class, started(search, BusTicketSelectActivity.class).intent).setup().get();
        idle();

        // Of that day's Jakarta - Bandung buses only the 07:00 one has 3 seats; it costs 2 x 120.000 + 90.000.
        RecyclerView outbound = select.findViewById(R.id.recycler_view_outbound);
        assertEquals(1, layOut(outbound).getAdapter().getItemCount());
        tap(outbound.getChildAt(0));
        RecyclerView returns = select.findViewById(R.id.recycler_view_return);
        assertEquals(1, layOut(returns).getAdapter().getItemCount());
        tap(returns.getChildAt(0));

        BusTripDetailsFragment trip = (BusTripDetailsFragment) current(select);
        View tripView = trip.getView();
        assertEquals(money(660000), text(tripView, R.id.fare_amount));
        assertEquals(money(675000), text(tripView, R.id.total_amount));
        tap(tripView.findViewById(R.id.book_button));

        BusTicketCustomerContactDetailsFragment contact = (BusTicketCustomerContactDetailsFragment) current(select);
        View contactView = contact.getView();
        type(contactView, R.id.contact_customer_firstname, "Budi");
        type(contactView, R.id.contact_customer_lastname, "Santoso");
        type(contactView, R.id.contact_customer_number, "081234567890");
        type(contactView, R.id.contact_customer_email, "budi@toko");
        LinearLayout forms = contactView.findViewById(R.id.layout_passenger_names_container);
        assertEquals(3, forms.getChildCount());
        String[][] names = {{"Budi", "Santoso"}, {"Ani", "Santoso"}, {"Dewi", "Santoso"}};
        for (int i = 0; i < 3; i++) {
            PassengerDetails form = (PassengerDetails) ((ViewGroup) forms.getChildAt(i)).getChildAt(0);
            form.getFirstName().getEditText().setText(names[i][0]);
            form.getLastName().getEditText().setText(names[i][1]);
        }
        // A bad e-mail address keeps Continue disabled; a good one lets the buyer go on.
        assertFalse(contactView.findViewById(R.id.continue_button).isEnabled());
        type(contactView, R.id.contact_customer_email, "budi@toko-budi.example");
        assertTrue(contactView.findViewById(R.id.continue_button).isEnabled());
        tap(contactView.findViewById(R.id.continue_button));

        BusTicketReviewFragment review = (BusTicketReviewFragment) current(select);
        View reviewView = review.getView();
        assertEquals("Budi Santoso", text(reviewView, R.id.tv_book_name));
        assertEquals(3, ((ViewGroup) reviewView.findViewById(R.id.ll_passenger_container)).getChildCount());
        tap(reviewView.findViewById(R.id.btn_confirm_sale));

        BusTicketPaymentConfirmationDialogFragment dialog = (BusTicketPaymentConfirmationDialogFragment)
                select.getSupportFragmentManager().findFragmentByTag("BillPaymentConfirmationDialog");
        assertNotNull(dialog);
        // Fares 660.000, processing fees 10.000 and the service fee 5.000 come off 1.500.000.
        assertEquals(money(825000), text(dialog.getDialog().findViewById(
                R.id.fragment_payment_confirmation_balance_after_transaction)));
        tap(((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        Intent saleIntent = started(select, BusTicketSaleActivity.class).intent;
        BusTicketSaleActivity sale = Robolectric.buildActivity(BusTicketSaleActivity.class, saleIntent).setup().get();
        assertTrue(text(sale, R.id.booking_code).startsWith("BUS"));
        assertEquals("Jakarta - Bandung", text(sale, R.id.tv_route));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ticket_detail_second).getVisibility());

        assertEquals(675000, 1500000 - app().getUserRepository().getBalance().toBlocking().first().balance);
    }

    // Steps

    private BusTicketSearchBusTicketActivity openSearch() {
        Intent categoryIntent = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class)
                .putExtra("PRODUCT_CATEGORY_ID", 40L);
        ProductCategoryActivity category =
                Robolectric.buildActivity(ProductCategoryActivity.class, categoryIntent).setup().get();
        Intent searchIntent = started(category, BusTicketSearchBusTicketActivity.class).intent;
        BusTicketSearchBusTicketActivity search =
                Robolectric.buildActivity(BusTicketSearchBusTicketActivity.class, searchIntent).setup().get();
        idle();
        return search;
    }

    /** Taps a route field, filters the places by a prefix and picks the first one. */
    private void pickPlace(BusTicketSearchBusTicketActivity search, int field, String prefix) {
        tap(search.findViewById(field));
        ShadowActivity.IntentForResult request = started(search, BusTicketRouteActivity.class);
        BusTicketRouteActivity places = Robolectric.buildActivity(BusTicketRouteActivity.class, parcelled(request.intent)).setup().get();
        ((EditText) places.findViewById(R.id.et_search)).setText(prefix);
        ListView list = places.findViewById(R.id.lv_locations);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        returnResult(search, request, places);
    }

    /** Taps a date field of a round trip and picks the day in the calendar. */
    private void pickDay(BusTicketSearchBusTicketActivity search, int field, Calendar day) {
        tap(search.findViewById(field));
        ShadowActivity.IntentForResult request = started(search, CalendarRangeActivity.class);
        CalendarRangeActivity calendar = Robolectric.buildActivity(CalendarRangeActivity.class, request.intent).setup().get();
        idle();
        // The pager keeps the months beside the shown one, so the month of a day this week is there.
        MonthView month = null;
        for (Fragment page : calendar.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() == null || !page.getArguments().containsKey("month")) {
                continue;
            }
            Calendar shown = Calendar.getInstance();
            shown.setTime((java.util.Date) page.getArguments().getSerializable("month"));
            if (shown.get(Calendar.YEAR) == day.get(Calendar.YEAR) && shown.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                month = layOut((MonthView) page.getView().findViewById(R.id.monthView));
            }
        }
        assertNotNull(month);
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            TextView label = cell.findViewById(R.id.calendarDayText);
            if (cell.findViewById(R.id.calendarDayContainer) != null
                    && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).equals(label.getText().toString())) {
                tap(cell.findViewById(R.id.calendarDayContainer));
                break;
            }
        }
        tap(calendar.findViewById(R.id.buttonOk));
        returnResult(search, request, calendar);
    }

    // Helpers

    /** The last activity that the caller started, which must be of the given class. */
    private static ShadowActivity.IntentForResult started(Activity caller, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        assertNotNull(last);
        assertEquals(expected.getName(), last.intent.getComponent().getClassName());
        return last;
    }

    /** A tap, then what it queued; ButterKnife's listeners take the next tap only after that. */
    private static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The intent as the started activity gets it on a phone: a copy through a Parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    private static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static Fragment current(BusTicketSelectActivity select) {
        return select.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(View root, int layoutId, String value) {
        ((ClearableTextInputLayout) root.findViewById(layoutId)).getEditText().setText(value);
    }

    private static String money(long amount) {
        return com.dorsarex.tappmarket.money.Money.formatAmount("IDR", amount);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
