/*
 * Walks the bus ticket purchase through Robolectric from the category screen to the issued ticket,
 * then checks the sale screen and the account balance. The framework launches no activities here.
 * Each step reads the intent the current screen started from its shadow with started(), builds the
 * next activity from that intent, and for screens started for a result passes the callee's answer
 * back with returnResult. Every tap is followed by idle() so that queued work settles before the
 * next step reads the views. Before each test the default time zone becomes Jakarta, together with
 * the app's shared date formats, and after each test the host zone is put back.
 */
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
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.calendarView.CalendarRangeActivity;
import com.dorsarex.tappmarket.ui.calendarView.MonthView;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.util.TimeFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a bus ticket from the bus category to the ticket, against the backend stand-in. */
public class BusTicketPurchaseTest extends BackendTest {
    /**
     * The default zone found before the test, kept so that backHome can restore it and later test
     * classes in the same JVM keep their own zone.
     */
    private java.util.TimeZone hostZone;

    /** The phone is in Jakarta, where the buses run, so its "today" is the backend's. */
    @org.junit.Before
    public void inJakarta() {
        // Read before zone() changes it; reading it afterwards would store Jakarta, and backHome
        // would restore nothing.
        hostZone = java.util.TimeZone.getDefault();
        zone(java.util.TimeZone.getTimeZone("Asia/Jakarta"));
    }

    /**
     * JUnit runs this even after a failed assertion, so a failing test does not leave Jakarta as
     * the zone for whatever runs next.
     */
    @org.junit.After
    public void backHome() {
        zone(hostZone);
    }

    /** Sets the zone, also of the app's shared formats, which take it when first loaded. */
    private static void zone(java.util.TimeZone zone) {
        // Changing only the default would leave the four formats below printing in the host zone,
        // and the dates built here would then differ from those on the sale screen.
        java.util.TimeZone.setDefault(zone);
        for (java.text.DateFormat format : new java.text.DateFormat[]{TimeFormatter.DisplayDateFormat,
                TimeFormatter.DISPLAY_FORMAT, TimeFormatter.timeFormat12, TimeFormatter.timeFormat24}) {
            format.setTimeZone(zone);
        }
    }

    /** Round trip Jakarta - Bandung for 2 adults and 1 child, return two days after departure. */
    @Test
    public void roundTripIsSearchedBookedPaidAndTicketed() {
        // The agent account has enough balance for the 675.000 charged here, unlike the consumer
        // account used in shortBalanceCannotConfirmThePayment.
        signIn("agent", "agent123");
        BusTicketSearchBusTicketActivity search = openSearch();

        // Each prefix must leave exactly one place in the list, which pickPlace asserts before it
        // picks that place.
        pickPlace(search, R.id.etFromRoute, "Jak");
        pickPlace(search, R.id.etToRoute, "Band");
        assertEquals("Bandung", text(search, R.id.etToRoute));

        // Switches the search to a round trip, which makes the return date field that the second
        // pickDay taps usable.
        tap(search.findViewById(R.id.tv_return));
        // One and three days ahead keep both dates in the future, with the return two days after
        // departure; pickDay needs each date's month among the calendar pages it keeps.
        Calendar departure = daysFromToday(1);
        Calendar back = daysFromToday(3);
        pickDay(search, R.id.tv_journey_date_departure, departure);
        pickDay(search, R.id.tv_journey_date_return, back);

        tap(search.findViewById(R.id.tv_tickets));
        // The ticket count screen is started for a result, so its answer reaches the search screen
        // only through returnResult below.
        ShadowActivity.IntentForResult ticketsRequest = started(search, BusTicketPassengerTicketsActivity.class);
        BusTicketPassengerTicketsActivity tickets =
                Robolectric.buildActivity(BusTicketPassengerTicketsActivity.class, ticketsRequest.intent).setup().get();
        // Starting from the default of one adult, one more adult and one child make 2 + 1 = 3
        // tickets.
        tap(tickets.findViewById(R.id.iv_add_adult));
        tap(tickets.findViewById(R.id.iv_add_children));
        assertEquals("3", text(tickets, R.id.text_ticket_count));
        // Done finishes the ticket screen with its result set, and returnResult asserts that it is
        // finishing.
        tap(tickets.findViewById(R.id.text_done));
        returnResult(search, ticketsRequest, tickets);

        // With both places, both dates and three tickets set, the search button must be enabled.
        assertTrue(search.findViewById(R.id.fabSearch).isEnabled());
        tap(search.findViewById(R.id.fabSearch));
        BusTicketSelectActivity select = Robolectric
                .buildActivity(BusTicketSelectActivity.class, started(search, BusTicketSelectActivity.class).intent).setup().get();
        // Lets the select screen's search request and the list updates it posts finish before the
        // rows are read.
        idle();

        // Of that day's Jakarta - Bandung buses only the 07:00 one has 3 seats; it costs 2 x 120.000 + 90.000.
        RecyclerView outbound = select.findViewById(R.id.recycler_view_outbound);
        assertEquals(1, layOut(outbound).getAdapter().getItemCount());
        // Picking the outbound bus leads on to the return list in the same activity.
        tap(item(outbound, 0));
        RecyclerView returns = select.findViewById(R.id.recycler_view_return);
        assertEquals(1, layOut(returns).getAdapter().getItemCount());
        tap(item(returns, 0));
        // The return card's arrow goes back to the return buses; picking one comes back here.
        tap(current(select).getView().findViewById(R.id.return_journey_card).findViewById(R.id.header_arrow));
        // The return list is looked up again, as shown after the arrow, and its only row is picked
        // once more.
        tap(item(select.findViewById(R.id.recycler_view_return), 0));

        BusTripDetailsFragment trip = (BusTripDetailsFragment) current(select);
        View tripView = trip.getView();
        // Three tickets each way: (2 x 120.000 + 90.000) x 2 = 330.000 x 2 = 660.000.
        assertEquals(money(660000), text(tripView, R.id.fare_amount));
        // The total adds 10.000 processing fees and the 5.000 service fee: 660.000 + 15.000 =
        // 675.000.
        assertEquals(money(675000), text(tripView, R.id.total_amount));
        // The label string takes the ticket count, 3, as its format argument.
        assertEquals(select.getString(R.string.bus_ticket_lable_with_return, 3), text(tripView, R.id.tickets_label));
        tap(tripView.findViewById(R.id.book_button));

        BusTicketCustomerContactDetailsFragment contact = (BusTicketCustomerContactDetailsFragment) current(select);
        // The toolbar title shows which step the select activity is on.
        assertEquals(select.getString(R.string.bus_ticket_contact_details), ShopScreens.toolbarTitle(select));
        View contactView = contact.getView();
        type(contactView, R.id.contact_customer_firstname, "Budi");
        type(contactView, R.id.contact_customer_lastname, "Santoso");
        type(contactView, R.id.contact_customer_number, "081234567890");
        type(contactView, R.id.contact_customer_email, "budi@toko");
        // One passenger form per ticket, three here, in the order of the names below.
        LinearLayout forms = contactView.findViewById(R.id.layout_passenger_names_container);
        assertEquals(3, forms.getChildCount());
        String[][] names = {{"Budi", "Santoso"}, {"Ani", "Santoso"}, {"Dewi", "Santoso"}};
        for (int i = 0; i < 3; i++) {
            // Each row holds its PassengerDetails as its first child.
            PassengerDetails form = (PassengerDetails) ((ViewGroup) forms.getChildAt(i)).getChildAt(0);
            form.getFirstName().getEditText().setText(names[i][0]);
            form.getLastName().getEditText().setText(names[i][1]);
        }
        // A bad e-mail address keeps Continue disabled; a good one lets the buyer go on.
        assertFalse(contactView.findViewById(R.id.continue_button).isEnabled());
        // Only the e-mail changes here, since the other fields were filled above, so this one
        // change is what turns Continue on.
        type(contactView, R.id.contact_customer_email, "budi@toko-budi.example");
        assertTrue(contactView.findViewById(R.id.continue_button).isEnabled());
        tap(contactView.findViewById(R.id.continue_button));
        // Each passenger goes to the booking with the first salutation.
        for (com.google.gson.JsonElement passenger : com.dorsarex.tappmarket.util.GsonFactory.createGson()
                .toJsonTree(select.getRequest().getPayment()).getAsJsonObject().getAsJsonArray("passengers")) {
            // The payment request held by the select activity is serialized with the app's own
            // Gson, so the field checked is named as it is sent.
            assertEquals("Mr", passenger.getAsJsonObject().get("title").getAsString());
        }

        BusTicketReviewFragment review = (BusTicketReviewFragment) current(select);
        View reviewView = review.getView();
        // The booking name joins the contact's first and last names with one space.
        assertEquals("Budi Santoso", text(reviewView, R.id.tv_book_name));
        // One row per passenger on the review screen.
        assertEquals(3, ((ViewGroup) reviewView.findViewById(R.id.ll_passenger_container)).getChildCount());
        // The review shows what is charged under its labels, and the company of each leg.
        List<String> shown = Screens.texts(reviewView);
        // indexOfSubList needs the six texts next to each other and in this order, so each amount
        // must come right after its label; the full list of texts is the failure message.
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, Arrays.asList(select.getString(R.string.bus_ticket_fares),
                money(660000), select.getString(R.string.bus_ticket_service_fee), money(5000),
                select.getString(R.string.bus_ticket_total), money(675000))) >= 0);
        assertEquals("Bus Nusantara", text(reviewView.findViewById(R.id.outbound_details), R.id.company_name));
        assertEquals("Bus Nusantara", text(reviewView.findViewById(R.id.return_details), R.id.company_name));
        tap(reviewView.findViewById(R.id.btn_confirm_sale));

        // The confirmation is found by its tag in the select activity's fragment manager.
        BusTicketPaymentConfirmationDialogFragment dialog = (BusTicketPaymentConfirmationDialogFragment)
                select.getSupportFragmentManager().findFragmentByTag("BillPaymentConfirmationDialog");
        assertNotNull(dialog);
        // Fares 660.000, processing fees 10.000 and the service fee 5.000 come off the balance.
        long balanceBefore = balance();
        assertEquals(money(675000), text(dialog.getDialog().findViewById(R.id.fragment_payment_confirmation_customer_price)));
        // The dialog shows the balance left once the total is taken off.
        assertEquals(money(balanceBefore - 675000), text(dialog.getDialog().findViewById(
                R.id.fragment_payment_confirmation_balance_after_transaction)));
        // Confirming pays, and the sale activity is then started with the booking in its intent.
        tap(((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        Intent saleIntent = started(select, BusTicketSaleActivity.class).intent;
        BusTicketSaleActivity sale = Robolectric.buildActivity(BusTicketSaleActivity.class, saleIntent).setup().get();
        // The booking code carries the prefix of bus bookings.
        assertTrue(text(sale, R.id.booking_code).startsWith("BUS"));
        assertEquals("Jakarta - Bandung", text(sale, R.id.tv_route));
        // Each leg's date with its departure time: 07:00 out, 16:00 back.
        assertEquals("Outbound " + TimeFormatter.DisplayDateFormat.format(departure.getTime()) + " 07:00 AM",
                text(sale, R.id.ticket_detail_first));
        // The expected day comes from the same shared DisplayDateFormat, which zone() set to
        // Jakarta, so it agrees with the day daysFromToday computed.
        assertEquals("Return " + TimeFormatter.DisplayDateFormat.format(back.getTime()) + " 04:00 PM",
                text(sale, R.id.ticket_detail_second));

        // The balance must drop by exactly the total: 660.000 + 10.000 + 5.000.
        assertEquals(675000, balanceBefore - balance());
    }

    /** A one-way ticket shows the travel date, then the departure and arrival times. */
    @Test
    public void oneWayTicketShowsTheTravelDate() {
        signIn("agent", "agent123");
        BusTicketSelectActivity select = searchOneWay("Jak", "Yog");
        // The first outbound row opens the trip details, whose book button leads to the contact
        // form.
        tap(item(select.findViewById(R.id.recycler_view_outbound), 0));
        tap(current(select).getView().findViewById(R.id.book_button));
        fillContact(select, "Budi", "Santoso");
        // The review's journey arrow goes back to the contact details.
        tap(current(select).getView().findViewById(R.id.journey_header_arrow));
        assertEquals(select.getString(R.string.bus_ticket_contact_details), ShopScreens.toolbarTitle(select));
        // After going back, the form is filled and continued again, which must lead to the review
        // screen a second time.
        fillContact(select, "Budi", "Santoso");
        tap(current(select).getView().findViewById(R.id.btn_confirm_sale));
        // confirmation asserts the dialog is there before its positive button is tapped.
        tap(confirmation(select).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        BusTicketSaleActivity sale = Robolectric.buildActivity(BusTicketSaleActivity.class,
                started(select, BusTicketSaleActivity.class).intent).setup().get();
        // Today in the default zone, Jakarta here, since searchOneWay picks no date; the format
        // uses the default locale, like the expected value in the round trip.
        assertEquals(new java.text.SimpleDateFormat("EEE, dd MMM yyyy").format(new java.util.Date()),
                text(sale, R.id.ticket_detail_first));
        // The second line of a one-way ticket gives the departure and arrival times in 12-hour
        // form; this bus runs overnight.
        assertEquals("07:00 PM - 04:00 AM", text(sale, R.id.ticket_detail_second));
    }

    /** Turning the phone on the contact details keeps the form working, and the booking goes on. */
    @Test
    public void contactDetailsSurviveRotation() {
        signIn("agent", "agent123");
        BusTicketSearchBusTicketActivity search = openSearch();
        pickPlace(search, R.id.etFromRoute, "Jak");
        pickPlace(search, R.id.etToRoute, "Yog");
        tap(search.findViewById(R.id.fabSearch));
        // The controller is kept, not only the activity, so that the screen can be recreated later
        // as it is on rotation.
        org.robolectric.android.controller.ActivityController<BusTicketSelectActivity> turned = Robolectric
                .buildActivity(BusTicketSelectActivity.class, started(search, BusTicketSelectActivity.class).intent).setup();
        idle();
        tap(item(turned.get().findViewById(R.id.recycler_view_outbound), 0));
        tap(current(turned.get()).getView().findViewById(R.id.book_button));

        // recreate() destroys the activity and builds a new one from its saved state; from here on
        // only the new instance is used.
        BusTicketSelectActivity select = turned.recreate().get();
        idle();
        // After recreation the contact form must still be the step shown.
        assertEquals(select.getString(R.string.bus_ticket_contact_details), ShopScreens.toolbarTitle(select));
        fillContact(select, "Budi", "Santoso");
        // Continuing from the recreated form must reach the review screen with the contact's name.
        assertEquals("Budi Santoso", text(current(select).getView(), R.id.tv_book_name));
    }

    /** A buyer whose balance does not cover the price cannot confirm, and nothing is booked. */
    @Test
    public void shortBalanceCannotConfirmThePayment() {
        // The consumer account holds 250.000, and the last assertion checks that it still does.
        signIn("consumer", "consumer123");
        BusTicketSelectActivity select = searchOneWay("Jak", "Yog");
        RecyclerView outbound = select.findViewById(R.id.recycler_view_outbound);
        tap(item(outbound, 0));
        tap(current(select).getView().findViewById(R.id.book_button));
        fillContact(select, "Siti", "Rahayu");
        tap(current(select).getView().findViewById(R.id.btn_confirm_sale));

        // 280.000 + 7.500 + 5.000 is more than the 250.000 held.
        android.support.v7.app.AlertDialog dialog = confirmation(select);
        // With too little balance the positive button is disabled, so the test can only cancel.
        assertFalse(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).isEnabled());
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // Cancelling leaves the review screen in place.
        assertTrue(current(select) instanceof BusTicketReviewFragment);
        // Nothing was charged.
        assertEquals(250000, balance());
    }

    /**
     * A route without buses shows "no routes", whose button goes back to the search; seats taken
     * by someone else between review and payment make the booking fail on the review screen.
     */
    @Test
    public void noBusesAndTakenSeatsAreShown() {
        signIn("agent", "agent123");
        // A destination for which no bus runs today.
        BusTicketSelectActivity select = searchOneWay("Jak", "Sur");
        View list = current(select).getView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_routes).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bus_no_routes_searched),
                text(list, R.id.tv_error_msg));
        // The error button finishes the select activity, which leads back to the search screen
        // under it.
        tap(list.findViewById(R.id.btn_error_title));
        assertTrue(select.isFinishing());

        // The 13:30 bus to Bandung has 2 seats today; another booking takes both after this inquiry.
        select = searchOneWay("Jak", "Band");
        RecyclerView outbound = select.findViewById(R.id.recycler_view_outbound);
        assertEquals(2, layOut(outbound).getAdapter().getItemCount());
        tap(item(outbound, 1));
        tap(current(select).getView().findViewById(R.id.book_button));
        fillContact(select, "Budi", "Santoso");
        // Booked after the review screen is reached and before confirming, so the inquiry the app
        // holds still counted the seats as free.
        bookTwoSeatsElsewhere("PRJ-JKT-BDG-1330");
        tap(current(select).getView().findViewById(R.id.btn_confirm_sale));
        tap(confirmation(select).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // The failed payment keeps the review fragment in place, with its body hidden and the
        // no-routes message shown.
        View review = current(select).getView();
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_no_routes).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_review_body).getVisibility());
    }

    // Steps

    private BusTicketSearchBusTicketActivity openSearch() {
        // Category 40 opens the bus ticket search, which started() checks by the class of the
        // started activity.
        Intent categoryIntent = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class)
                .putExtra("PRODUCT_CATEGORY_ID", 40L);
        ProductCategoryActivity category =
                Robolectric.buildActivity(ProductCategoryActivity.class, categoryIntent).setup().get();
        Intent searchIntent = started(category, BusTicketSearchBusTicketActivity.class).intent;
        BusTicketSearchBusTicketActivity search =
                Robolectric.buildActivity(BusTicketSearchBusTicketActivity.class, searchIntent).setup().get();
        // Lets the search screen's startup work finish before its fields are tapped.
        idle();
        return search;
    }

    /** Searches a one-way trip for one adult today, the search form's defaults. */
    private BusTicketSelectActivity searchOneWay(String from, String to) {
        BusTicketSearchBusTicketActivity search = openSearch();
        pickPlace(search, R.id.etFromRoute, from);
        pickPlace(search, R.id.etToRoute, to);
        tap(search.findViewById(R.id.fabSearch));
        BusTicketSelectActivity select = Robolectric
                .buildActivity(BusTicketSelectActivity.class, started(search, BusTicketSelectActivity.class).intent).setup().get();
        idle();
        return select;
    }

    /** Fills the contact form with a good phone number and no e-mail; every passenger gets the last name. */
    private static void fillContact(BusTicketSelectActivity select, String firstName, String lastName) {
        // Works on whatever fragment is current, so the contact form must be the one shown.
        View contact = current(select).getView();
        type(contact, R.id.contact_customer_firstname, firstName);
        type(contact, R.id.contact_customer_lastname, lastName);
        type(contact, R.id.contact_customer_number, "081298765432");
        LinearLayout forms = contact.findViewById(R.id.layout_passenger_names_container);
        for (int i = 0; i < forms.getChildCount(); i++) {
            PassengerDetails form = (PassengerDetails) ((ViewGroup) forms.getChildAt(i)).getChildAt(0);
            // Each first name gets the row index added, 0 for the first passenger, so the
            // passengers differ.
            form.getFirstName().getEditText().setText(firstName + i);
            form.getLastName().getEditText().setText(lastName);
        }
        // No e-mail is typed, so Continue must be enabled without one.
        tap(contact.findViewById(R.id.continue_button));
    }

    /**
     * The payment confirmation as an AlertDialog, after asserting that a fragment with its tag
     * exists.
     */
    private static android.support.v7.app.AlertDialog confirmation(BusTicketSelectActivity select) {
        BusTicketPaymentConfirmationDialogFragment dialog = (BusTicketPaymentConfirmationDialogFragment)
                select.getSupportFragmentManager().findFragmentByTag("BillPaymentConfirmationDialog");
        assertNotNull(dialog);
        return (android.support.v7.app.AlertDialog) dialog.getDialog();
    }

    /** Another booking of two seats on the schedule today, straight through the app's service. */
    private static void bookTwoSeatsElsewhere(String scheduleId) {
        // Uses the service directly rather than the screens, so the activities under test hold no
        // trace of this booking.
        com.dorsarex.tappmarket.network.TappMarketService service = app().getTappMarketService();
        com.dorsarex.tappmarket.busTickets.models.BusInquiryRequest inquiry =
                new com.dorsarex.tappmarket.busTickets.models.BusInquiryRequest();
        inquiry.setAdults(2);
        inquiry.setOriginId("JKT");
        inquiry.setDestinationId("BDG");
        // Today in the default zone, Jakarta during these tests, written as the inquiry takes it.
        inquiry.setDepartureDate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        // toBlocking().first() waits for the inquiry, whose id the payment below needs.
        long inquiryId = service.getBusInquiry(401, inquiry).toBlocking().first().getInquiryId();
        com.dorsarex.tappmarket.busTickets.models.BusPaymentRequest payment =
                new com.dorsarex.tappmarket.busTickets.models.BusPaymentRequest();
        // The departure id joins the schedule id and the inquiry's date with "@".
        payment.setDepartureId(scheduleId + "@" + inquiry.getDepartureDate());
        com.dorsarex.tappmarket.busTickets.models.Passenger passenger = new com.dorsarex.tappmarket.busTickets.models.Passenger();
        passenger.setFirstName("Andi");
        passenger.setLastName("Wijaya");
        // The same passenger twice books two seats, as many as the bus has today.
        payment.setPassengers(java.util.Arrays.asList(passenger, passenger));
        payment.setName("Andi Wijaya");
        payment.setPhoneNumber("085233334444");
        // The payment must succeed, or the seats would still be free and the failure expected
        // later would not happen.
        assertTrue(service.payTicket(inquiryId, "elsewhere", payment).toBlocking().first().isSuccess());
    }

    /** Taps a route field, filters the places by a prefix and picks the first one. */
    private void pickPlace(BusTicketSearchBusTicketActivity search, int field, String prefix) {
        tap(search.findViewById(field));
        ShadowActivity.IntentForResult request = started(search, BusTicketRouteActivity.class);
        // The intent goes through a Parcel as it would between activities, so whatever the route
        // screen reads from it must survive parceling.
        BusTicketRouteActivity places = Robolectric.buildActivity(BusTicketRouteActivity.class, parcelled(request.intent)).setup().get();
        ((EditText) places.findViewById(R.id.et_search)).setText(prefix);
        ListView list = places.findViewById(R.id.lv_locations);
        // The prefix must match exactly one place.
        assertEquals(1, list.getAdapter().getCount());
        // Clicking position 0 picks that place and finishes the route screen with it as the
        // result.
        list.performItemClick(null, 0, 0);
        returnResult(search, request, places);
    }

    /** Taps a date field of a round trip and picks the day in the calendar. */
    private void pickDay(BusTicketSearchBusTicketActivity search, int field, Calendar day) {
        tap(search.findViewById(field));
        ShadowActivity.IntentForResult request = started(search, CalendarRangeActivity.class);
        // The calendar is built from the intent the date field started.
        CalendarRangeActivity calendar = Robolectric.buildActivity(CalendarRangeActivity.class, request.intent).setup().get();
        idle();
        // The pager keeps the months beside the shown one, so the month of a day this week is there.
        MonthView month = null;
        for (Fragment page : calendar.getSupportFragmentManager().getFragments()) {
            // Fragments without a month argument are not month pages and are skipped.
            if (page.getArguments() == null || !page.getArguments().containsKey("month")) {
                continue;
            }
            Calendar shown = Calendar.getInstance();
            shown.setTime((java.util.Date) page.getArguments().getSerializable("month"));
            if (shown.get(Calendar.YEAR) == day.get(Calendar.YEAR) && shown.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                // Laid out so that the month's day cells exist as children before they are
                // searched.
                month = layOut((MonthView) page.getView().findViewById(R.id.monthView));
            }
        }
        assertNotNull(month);
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            TextView label = cell.findViewById(R.id.calendarDayText);
            // Only cells with a day container are days, and their label must read the day of the
            // month, for example "5" for the fifth.
            if (cell.findViewById(R.id.calendarDayContainer) != null
                    && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).equals(label.getText().toString())) {
                tap(cell.findViewById(R.id.calendarDayContainer));
                break;
            }
        }
        // OK confirms the picked day and finishes the calendar with it as the result.
        tap(calendar.findViewById(R.id.buttonOk));
        returnResult(search, request, calendar);
    }

    // Helpers

    /** The last activity that the caller started, which must be of the given class. */
    private static ShadowActivity.IntentForResult started(Activity caller, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult last = null;
        // Drains every start recorded so far; the last one is what the latest tap opened, and the
        // earlier ones are dropped.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        assertNotNull(last);
        // The component's class name must be the expected activity, or the flow went somewhere
        // else.
        assertEquals(expected.getName(), last.intent.getComponent().getClassName());
        return last;
    }

    /** A tap, then what it queued; ButterKnife's listeners take the next tap only after that. */
    private static void tap(View view) {
        // Taps through the shared helper, which the other tests use too.
        com.dorsarex.tappmarket.testing.Taps.tap(view);
        idle();
    }

    private static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity callee) {
        // The callee must be finishing, as it is once it has set its result and closed.
        assertTrue(callee.isFinishing());
        // Hands the callee's result code and data to the caller's onActivityResult, matched by the
        // request's intent.
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The intent as the started activity gets it on a phone: a copy through a Parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds the parcel so the copy is read from the start.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled even when reading fails.
            parcel.recycle();
        }
    }

    private static Calendar daysFromToday(int days) {
        // In the default zone, Jakarta during these tests.
        Calendar day = Calendar.getInstance();
        // DAY_OF_YEAR rolls over into the next month or year when needed, so three days from a
        // month's last day falls on the third of the next month.
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    /** The list's row at the position as the phone's screen shows it, without scrolling. */
    private static View item(RecyclerView list, int position) {
        // Lays out the whole window so the list creates the rows that fit on screen.
        ShopScreens.layout(list.getRootView());
        // Null when the row was not laid out, for example one beyond the screen's height.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not on the screen", row);
        return row.itemView;
    }

    private static <T extends View> T layOut(T view) {
        // Exactly 1080 pixels wide with no limit on height, so the view measures the full height
        // of its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Placed at the top left with the height it measured.
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static Fragment current(BusTicketSelectActivity select) {
        // Whatever fragment fills the select activity's container, which changes as the flow moves
        // from step to step.
        return select.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The id is the one of the ClearableTextInputLayout, whose EditText gets the value.
     */
    private static void type(View root, int layoutId, String value) {
        ((ClearableTextInputLayout) root.findViewById(layoutId)).getEditText().setText(value);
    }

    private static String money(long amount) {
        // Formats the amount the way the app formats IDR, so expected texts match the screens
        // exactly.
        return com.dorsarex.tappmarket.money.Money.formatAmount("IDR", amount);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /**
     * Fails with a ClassCastException when the view is not a TextView, and with a
     * NullPointerException when the id was not found.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
