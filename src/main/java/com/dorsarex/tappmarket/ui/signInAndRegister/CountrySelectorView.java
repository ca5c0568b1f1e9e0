/*
 * Country picker made of a text field, a flag image and a popup list of countries. setCountries
 * shows the default country, builds a modal ListPopupWindow anchored to the text field and backed
 * by a CountryAdapter, and opens it when the field is tapped. Showing a country, either the
 * default or a clicked entry, updates the field and flag and reports it to the listener if one is
 * set.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.country.Country;

import java.util.List;

public class CountrySelectorView extends FrameLayout {

  @BindView(R.id.edit_country_name)
  EditText editCountryName;
  @BindView(R.id.image_country_flag)
  AppCompatImageView imageCountryFlag;
  @BindView(R.id.country_layout)
  FrameLayout countryLayout;

  private Listener listener;

  public CountrySelectorView(Context context) {
    super(context);
    init();
  }

  public CountrySelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CountrySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public CountrySelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Every constructor calls this, so the layout is inflated into this FrameLayout and the fields
   * are bound before any other method uses them.
   */
  private void init() {
    inflate(getContext(), R.layout.view_country_selector, this);
    ButterKnife.bind(this);
  }

  private void showCountry(Country country) {
    editCountryName.setText(country.name());
    imageCountryFlag.setImageResource(country.flag());

    // The listener is optional; without one the view still updates.
    if (listener != null) {
      listener.onCountryChanged(country);
    }
  }

  /**
   * Opens the country list, or closes it when it is already open.
   */
  static void togglePopup(ListPopupWindow popup, View view) {
    if (popup.isShowing()) {
      popup.dismiss();
    } else {
      popup.show();
    }
  }

  void adjustPopupOffset(ListPopupWindow popup) {
    // A negative offset lifts the popup by the country layout's height so it covers the field
    // instead of opening below it; a 120 px layout gives an offset of -120.
    popup.setVerticalOffset(-countryLayout.getHeight());
  }

  void onCountryItemClicked(CountryAdapter countryAdapter, ListPopupWindow popup,
                                   AdapterView<?> parent, View view, int position, long id) {
    Country country = countryAdapter.getItem(position);
    // If getItem returns null, the shown country stays as it was; the popup closes either way.
    if (country != null) {
      showCountry(country);
    }
    popup.dismiss();
  }

  public void setCountries(List<Country> countries, Country defaultCountry) {
    // defaultCountry must not be null, since showCountry reads its name and flag.
    showCountry(defaultCountry);

    ListPopupWindow popup = new ListPopupWindow(getContext());
    popup.setAnchorView(editCountryName);
    // Posted because the layout has no measured height yet at this point, and reading it now could
    // give 0.
    countryLayout.post(() -> adjustPopupOffset(popup));
    popup.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
    popup.setDropDownGravity(Gravity.CENTER);
    popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
    popup.setModal(true);

    CountryAdapter countryAdapter = new CountryAdapter(getContext(), countries);
    popup.setAdapter(countryAdapter);
    popup.setOnItemClickListener((parent, view, position, id) ->
        onCountryItemClicked(countryAdapter, popup, parent, view, position, id));

    // Each call builds a new popup and replaces this click listener, so only the latest country
    // list is offered.
    editCountryName.setOnClickListener(view -> popup.show());
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  interface Listener {
    void onCountryChanged(Country country);
  }
}
