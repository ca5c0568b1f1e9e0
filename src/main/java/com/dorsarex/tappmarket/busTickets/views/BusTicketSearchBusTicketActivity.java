/*
 * Runs a bus ticket search form in which the user picks an origin and a destination, one-way or
 * return travel, journey dates and passenger counts, while a BusTicketSearchController holds all
 * of that state. onCreate binds the views, builds the controller and calls setUpSearchForm, which
 * shows the progress overlay and fetches the pre-inquiry data (locations, stations, transports).
 * Tapping a route field before locations exist runs the inquiry first, and the RefreshCallback
 * path then opens the route screen. Child screens report back through onActivityResult, keyed by
 * request code, and the controller saves and restores the form across instance-state changes.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.BusTicketComponent;
import com.dorsarex.tappmarket.busTickets.BusTicketComponentImpl;
import com.dorsarex.tappmarket.busTickets.callbacks.DismissCallback;
import com.dorsarex.tappmarket.busTickets.callbacks.RefreshCallback;
import com.dorsarex.tappmarket.busTickets.models.BusPreInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Location;
import com.dorsarex.tappmarket.busTickets.presenters.BusTicketSearchController;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.BooleanPairCallback;
import com.dorsarex.tappmarket.ui.calendarView.CalendarRangeActivity;
import com.dorsarex.tappmarket.ui.calendarView.model.BaseTheme;
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarColors;
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarDayColorScheme;
import com.dorsarex.tappmarket.ui.calendarView.model.CalendarTheme;
import com.dorsarex.tappmarket.ui.calendarView.model.DateType;
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode;
import com.dorsarex.tappmarket.ui.datePicker.DatePickerFragment;
import com.dorsarex.tappmarket.util.AssertUtils;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.SerializableCollection;
import com.dorsarex.tappmarket.util.SimpleDate;
import com.dorsarex.tappmarket.util.SnackbarHelper;
import com.dorsarex.tappmarket.util.TimeFormatter;
import com.dorsarex.tappmarket.util.DateRangeUtils.DatePair;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class BusTicketSearchBusTicketActivity
    extends BaseChildActivity
    implements AppBarLayout.OnOffsetChangedListener, RefreshCallback, DismissCallback,
    BooleanPairCallback, DatePickerFragment.DateSetListener {

  /**
   * Built once when the class loads from the device calendar's year, month and day, and used as
   * the date picker's fallback when no initial date is given.
   */
  private final static SimpleDate todayDate;

  static {
    Calendar calendar = Calendar.getInstance();
    todayDate = new SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Per-instance "now", used by setUpSearchForm to seed both journey dates.
   */
  private final SimpleDate minDate = SimpleDate.fromDate(new Date());

  @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
  @BindView(R.id.etFromRoute) EditText etFromRoute;
  @BindView(R.id.etToRoute) EditText etToRoute;
  @BindView(R.id.fabSearch) FloatingActionButton fabSearch;
  @BindView(R.id.llFromToContainer) LinearLayout llFromToContainer;
  @BindView(R.id.ll_return_date_container) LinearLayout llReturnDateContainer;
  @BindView(R.id.progressView) View progressView;
  @BindView(R.id.rlIconContainer) RelativeLayout rlIconContainer;
  @BindView(R.id.tv_journey_date_departure) TextView etJourneyDateDeparture;
  @BindView(R.id.tv_journey_date_return) TextView etJourneyDateReturn;
  @BindView(R.id.tv_one_way) TextView tvOneWay;
  @BindView(R.id.tv_return) TextView tvReturn;
  @BindView(R.id.tv_tickets) TextView tvTickets;
  private Snackbar errorSnackbar;
  private BusTicketSearchController presenter;
  private View routeClickView;
  /**
   * Stays null until a pre-inquiry succeeds, and onClickRoutes uses that null or empty state to
   * decide whether to fetch before opening the route screen.
   */
  private List<Location> locations;
  /**
   * Wrapper around locations that is handed to the route screen as an intent extra.
   */
  private SerializableCollection locationIndex;
  private Product product;

  /**
   * The product travels as a serializable extra under "KEY_PRODUCT", which onCreate reads back to
   * build the controller.
   */
  public static Intent createIntent(Context context, Product product) {
    Intent intent = new Intent(context, BusTicketSearchBusTicketActivity.class);
    intent.putExtra("KEY_PRODUCT", product);
    return intent;
  }

  /**
   * Fetches the pre-inquiry data and hides the progress overlay on every outcome. The data is
   * stored only when locations, stations and transports are all non-null; otherwise the retry
   * snackbar is shown. A non-null callback is invoked only after a successful store, so the route
   * screen never opens with missing locations.
   */
  private void loadPreInquiry(RefreshCallback callback) {
    presenter.inquire()
        .subscribe(
            new Subscriber<BusPreInquiryResponse>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                onStateChanged(false, true);
                showInquiryError();
              }

              @Override
              public void onNext(BusPreInquiryResponse response) {
                // Hide the overlay before checking the payload so that the error path also leaves
                // the form usable.
                onStateChanged(false, true);
                if (response.getLocations() != null
                    && response.getStations() != null && response.getTransports() != null) {
                  locations = response.getLocations();
                  // Rebuilt on each successful response, so a retry replaces the previous index.
                  locationIndex = new SerializableCollection(locations);
                  presenter.setStations(response.getStations());
                  presenter.setTransports(response.getTransports());
                  if (callback != null) {
                    callback.onRefresh();
                  }
                } else {
                  showInquiryError();
                }
              }
            }
        );
  }

  /**
   * Builds one calendar theme and launches the range picker with the controller's current
   * departure and return dates. The departure tag asks for a single date, the return tag asks for
   * a range, and any other tag launches nothing.
   */
  private void showCalendar(String tag, SimpleDate initSelectedDate) {
    CalendarTheme theme = new CalendarTheme(
        new BaseTheme.LightTheme(),
        new CalendarColors(
            ContextCompat.getColor(this, R.color.azure),
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white_70),

            ContextCompat.getColor(this, R.color.white),

            ContextCompat.getColor(this, R.color.black),
            ContextCompat.getColor(this, R.color.black_36)
        ),
        new CalendarDayColorScheme(
            R.drawable.bg_calendar_selected_day_active,
            R.drawable.bg_calendar_selected_day_inactive,
            R.drawable.bg_calendar_selected_day_active_inactive,

            ContextCompat.getColor(this, R.color.black_54),
            ContextCompat.getColor(this, R.color.black_87),
            ContextCompat.getColor(this, R.color.white),

            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.black),
            ContextCompat.getColor(this, R.color.black_36),

            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.black)
        ),
        R.string.bus_label_departure_date,
        R.string.bus_label_return_date
    );
    if ("journeyDateDeparture".equals(tag)) { //for Journey Date
      CalendarRangeActivity.Companion.launch(
          this,
          new PickerMode.RangeMode(),
          new DateType.SingleDate(),
          theme,
          null,
          presenter.getDepartureDate().toDate(),
          presenter.getReturnDate().toDate()
      );
    } else if ("journeyDateReturn".equals(tag)) {
      CalendarRangeActivity.Companion.launch(
          this,
          new PickerMode.RangeMode(),
          new DateType.RangeDate(),
          theme,
          null,
          presenter.getDepartureDate().toDate(),
          presenter.getReturnDate().toDate()
      );
    }
  }

  /**
   * Opens the route picker with the location index. The value of "route-entry" matches the request
   * code, 1 for origin and 2 for destination, which onActivityResult uses to tell which field to
   * fill. A view with any other id starts nothing.
   */
  private void openRouteScreen(View view) {
    Intent intent = new Intent(this, BusTicketRouteActivity.class);
    intent.putExtra("location_list", locationIndex);
    switch (view.getId()) {
      case R.id.etFromRoute:
        intent.putExtra("route-entry", 1);
        startActivityForResult(intent, 1);
        break;
      case R.id.etToRoute:
        intent.putExtra("route-entry", 2);
        startActivityForResult(intent, 2);
        break;
    }
  }

  private void showDatePicker(String tag, SimpleDate initSelectedDate) {
    FragmentManager fm = getSupportFragmentManager();

    // Checking for an existing fragment under the same tag stops a double tap from stacking two
    // pickers.
    if (fm.findFragmentByTag(tag) == null) {
      DatePickerFragment picker =
          DatePickerFragment.newInstance(tag, initSelectedDate == null ? todayDate:initSelectedDate);
      picker.setListener(this);
      picker.showPicker(fm);
      KeyboardUtils.hideKeyboard(this);
    }
  }

  /**
   * Enables or disables every direct child of the return-date container, not the container itself.
   */
  private void setReturnDateEnabled(boolean enable) {
    for (int i = 0; i < llReturnDateContainer.getChildCount(); i++) {
      View child = llReturnDateContainer.getChildAt(i);
      child.setEnabled(enable);
    }
  }

  private void setUpSearchForm() {

    // The overlay stays up until loadPreInquiry's subscriber hides it.
    onStateChanged(true, true);
    // Status bar colouring needs API 21 or later; the translucent flag is cleared and system bar
    // backgrounds are enabled before the colour is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.darker_blue));
    }

    tvOneWay.setSelected(true);
    setReturnDateEnabled(false);
    // Passing null means a successful first load does not open the route screen by itself.
    loadPreInquiry(null);


    // Departure is set before return so that both fields hold a formatted date from the start.
    onDateSelected("journeyDateDeparture", minDate.getYear(), minDate.getMonth(), minDate.getDay());
    onDateSelected("journeyDateReturn", minDate.getYear(), minDate.getMonth(), minDate.getDay());

    // The search button follows the controller's combined validity of the two route fields, so it
    // is enabled only while that stream emits true.
    presenter.combineValidity(etFromRoute, etToRoute).subscribe(fabSearch::setEnabled);

  }

  /**
   * Refreshes the ticket-count label; count is adults plus children, so
   * 2 adults and 1 child gives the plural form for 3.
   */
  private void updateTicketCount() {

    int count = presenter.getAdultCount() + presenter.getChildCount();
    tvTickets.setText(getResources().getQuantityString(R.plurals.tickets, count, count));
  }

  /**
   * The snackbar is indefinite and kept in a field so that onDismiss can close it; its action
   * calls retryInquiry.
   */
  private void showInquiryError() {
    errorSnackbar = SnackbarHelper.makeSnackbar(
        this, getString(R.string.bus_ticket_error_inquiry_failed),
        getString(R.string.bus_ticket_try_again), Snackbar.LENGTH_INDEFINITE,
        this::retryInquiry
    );
    errorSnackbar.show();
  }

  /**
   * Shows the overlay again and refetches. When the user had already tapped a route field, this
   * activity is passed as the callback, so the route screen opens once the data arrives.
   */
  void retryInquiry(View view) {

    onStateChanged(true, true);
    if (routeClickView != null) {
      loadPreInquiry(this);
    } else {
      loadPreInquiry(null);
    }
  }

  /**
   * Departure in one-way mode also copies the date into the return date, keeping the two equal;
   * for example, picking the 5th while one-way sets both fields to the 5th. Tags are compared
   * case-insensitively, and an unknown tag changes nothing.
   */
  @Override public void onDateSelected(String tag, int year, int month, int day) {

    SimpleDate simpleDate = new SimpleDate(year, month, day);
    if (tag.equalsIgnoreCase("journeyDateDeparture")) {

      presenter.setDepartureDate(simpleDate);
      etJourneyDateDeparture.setText(TimeFormatter.formatter.format(presenter.getDepartureDate().toDate()));
      if (presenter.isOneWay3()) {
        presenter.setReturnDate(simpleDate);
        etJourneyDateReturn.setText(TimeFormatter.formatter.format(presenter.getReturnDate().toDate()));
      }
    } else if (tag.equalsIgnoreCase("journeyDateReturn")) {

      presenter.setReturnDate(simpleDate);
      etJourneyDateReturn.setText(TimeFormatter.formatter.format(presenter.getReturnDate().toDate()));
    }
  }

  /**
   * Shows or hides the progress overlay. Showing makes it focusable, and with animation it fades
   * in from alpha 0 to 1. Hiding always fades out to 0, then resets alpha to 1 and sets GONE, so a
   * later non-animated show is not left invisible.
   */
  @Override public void onStateChanged(boolean shown, boolean animate) {

    View material = AssertUtils.requireNonNull(progressView);
    if (shown) {
        material.setVisibility(View.VISIBLE);
      material.setFocusable(true);
      material.setFocusableInTouchMode(true);
      if (animate) {
        ViewPropertyAnimatorCompat vp = ViewCompat.animate(material);
        material.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.transparent));
        material.requestFocus();
        ViewCompat.setAlpha(material, 0F);
        vp.alpha(1f);
        vp.setListener(new ViewPropertyAnimatorListener() {
          @Override public void onAnimationStart(View view) {
          }

          @Override public void onAnimationEnd(View view) {
            ViewCompat.setAlpha(progressView, 1F);
          }

          @Override public void onAnimationCancel(View view) {
          }
        });
      } else {
        material.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
          material.setVisibility(View.VISIBLE);
      }
    } else {
      material.setFocusable(false);
      material.setFocusableInTouchMode(false);
      material.clearFocus();
      ViewPropertyAnimatorCompat vp = ViewCompat.animate(material);
      material.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
        material.requestFocus();
      vp.alpha(0f);
        vp.setListener(new ViewPropertyAnimatorListener() {
        @Override public void onAnimationStart(View view) {
        }

        @Override public void onAnimationEnd(View view) {
          ViewCompat.setAlpha(view, 1F);
          view.setVisibility(View.GONE);
        }

        @Override public void onAnimationCancel(View view) {
        }
      });
    }
  }

  @Override public void onDismiss() {

    // A snackbar exists only after an inquiry error, so this is a no-op before one.
    if (errorSnackbar != null) {
      errorSnackbar.dismiss();
    }
  }

  @Override protected int getLayoutResId() {

    return R.layout.activity_bus_ticket_search_tickets;
  }

  /**
   * The parent's injection runs first, then this activity is injected from the BusTicketComponent
   * looked up through RetainedComponentFragment.
   */
  @Override protected void injectComponent() {
      super.injectComponent();
    RetainedComponentFragment.getComponent(this, BusTicketComponent.class).inject(this);
  }

  /**
   * Called by loadPreInquiry after a successful fetch that was triggered by a route tap; it opens
   * the screen for the field that was tapped.
   */
  @Override public void onRefresh() {

    openRouteScreen(routeClickView);
  }

  /**
   * Only result code 1 (RESULT_FIRST_USER) counts for the route, ticket and request-100 screens,
   * while the calendar result must be RESULT_OK with non-null data. Request 3 falls back to 1
   * adult and 0 children when the extras are missing.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

      super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == 1) { //from selected
      Location origin = (Location) data.getSerializableExtra("location");
      presenter.setOrigin(origin);
      etFromRoute.setText(presenter.getOrigin3().getName());
    } else if (requestCode == 2 && resultCode == 1) { //to selected

      Location destination = (Location) data.getSerializableExtra("location");
      presenter.setDestination(destination);
      etToRoute.setText(presenter.getDestination3().getName());
    } else if (requestCode == 3 && resultCode == 1) {

      presenter.setAdultCount(data.getIntExtra("adult", 1));
      presenter.setChildCount(data.getIntExtra("child", 0));
      updateTicketCount();
    } else if (requestCode == 100 && resultCode == 1) {
      // A result of 1 for request 100 closes this search screen as well.
      finish();
    } else if (resultCode == RESULT_OK && requestCode == 307 && data != null) {

      // Both ends of the chosen range overwrite the controller's dates, and both labels are
      // refreshed from the controller.
      DatePair<Date, Date> range = CalendarRangeActivity.Companion.getRangeFromResult(data);
      presenter.setDepartureDate(SimpleDate.fromDate(range.getFirst()));
      presenter.setReturnDate(SimpleDate.fromDate(range.getSecond()));

      etJourneyDateDeparture.setText(TimeFormatter.formatter.format(presenter.getDepartureDate().toDate()));
      etJourneyDateReturn.setText(TimeFormatter.formatter.format(presenter.getReturnDate().toDate()));
    }
  }

  /**
   * The departure field uses the simple date picker in one-way mode and the range calendar
   * otherwise. The return field always opens the range calendar.
   */
  @OnClick({ R.id.tv_journey_date_departure, R.id.tv_journey_date_return }) public void onClickJourneyDate(View view) {
    switch (view.getId()) {
      case R.id.tv_journey_date_departure:
        if (presenter.isOneWay3()) {
          showDatePicker("journeyDateDeparture", presenter.getDepartureDate());
        } else {
          showCalendar("journeyDateDeparture", presenter.getDepartureDate());
        }
        break;
      case R.id.tv_journey_date_return:
        showCalendar("journeyDateReturn", presenter.getDepartureDate());
        break;
    }
  }

  /**
   * Stores the journey type in the controller and toggles the return-date area, then clears both
   * tabs and marks only the tapped one as selected.
   */
  @OnClick({ R.id.tv_one_way, R.id.tv_return }) public void onClickJourneyType(View view) {
    switch (view.getId()) {
      case R.id.tv_one_way:
        presenter.setJourneyType(true);
        llReturnDateContainer.setActivated(false);
        setReturnDateEnabled(false);
        break;
      case R.id.tv_return:
        presenter.setJourneyType(false);
        llReturnDateContainer.setActivated(true);
        setReturnDateEnabled(true);
        break;
    }

    tvOneWay.setSelected(false);
    tvReturn.setSelected(false);
    view.setSelected(true);
  }

  /**
   * The tapped view is remembered so that the inquiry callback or a retry can open the right route
   * screen later.
   */
  @OnClick({ R.id.etFromRoute, R.id.etToRoute }) public void onClickRoutes(View view) {
    routeClickView = view;
    if (locations == null || locations.isEmpty()) {
      loadPreInquiry(this);
    } else {
      openRouteScreen(routeClickView);
    }
  }

  @OnClick(R.id.fabSearch) public void onClickSearch(View view) {
    // The controller builds the intent for the results screen, and the cast assumes it returns an
    // Intent.
    startActivity((Intent) presenter.createSelectIntent());
  }

  /**
   * Request code 3 ties the passenger screen's result to the count handling in onActivityResult.
   */
  @OnClick(R.id.tv_tickets) public void onClickTickets() {
    Intent intent = new Intent(this, BusTicketPassengerTicketsActivity.class);
    intent.putExtra("adult", presenter.getAdultCount());
    intent.putExtra("child", presenter.getChildCount());
    startActivityForResult(intent, 3);
  }

  /**
   * The presenter has to exist before setUpSearchForm, which reads and writes it, and
   * ButterKnife.bind must run first because setUpSearchForm uses the bound views.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {

    AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity");
      super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    product = (Product) getIntent().getSerializableExtra("KEY_PRODUCT");
    presenter = new BusTicketSearchController(this, marketService, product);
    appBarLayout.addOnOffsetChangedListener(this);
    setUpSearchForm();
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Fades the route fields out as the app bar collapses: with an offset of -150 and a total
    // range of 300, alpha is 1 - 0.5 = 0.5, and at full collapse it is 0.
    llFromToContainer.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * The controller is restored before the UI reads it, so the tabs, the return-date enabling and
   * both date labels match the saved journey type and dates.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {

      super.onRestoreInstanceState(savedInstanceState);
      presenter.restoreState(savedInstanceState);
      tvOneWay.setSelected(presenter.isOneWay3());
      tvReturn.setSelected(!presenter.isOneWay3());
      setReturnDateEnabled(!presenter.isOneWay3());

      etJourneyDateDeparture.setText(TimeFormatter.formatter.format(presenter.getDepartureDate().toDate()));
      etJourneyDateReturn.setText(TimeFormatter.formatter.format(presenter.getReturnDate().toDate()));
  }

  /**
   * The ticket label is refreshed on every resume, so it reflects the controller's counts whenever
   * the screen returns to the front.
   */
  @Override public void onResume() {

      AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity");
      super.onResume();
    updateTicketCount();
  }

  /**
   * The controller writes its own state into the bundle that onRestoreInstanceState later hands
   * back.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {

      super.onSaveInstanceState(outState);
      presenter.saveState(outState);
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity");
    super.onStart();
  }

  @Override protected boolean isSearchEnabled() {

    return false;
  }


  /**
   * Supplies a newly built bus ticket component, wired to the app component, as this activity's
   * only fragment-list entry.
   */
  @Override public List<Object> getFragmentList() {
    return Collections.<Object>singletonList(BusTicketComponentImpl.builder().setAppComponent(getAppComponent()).build());
  }
}
