/*
 * Supplies Country items to an adapter view and uses the same country_spinner_item row for the
 * closed display and for the drop-down list. getView and getDropDownView inflate a row only when
 * no recycled row is passed in. Both then fill the row through bindView, which sets the country
 * name and its flag.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.country.Country;
import com.dorsarex.tappmarket.util.CountryUtils;

import java.util.List;

class CountryAdapter extends ArrayAdapter<Country> {

  CountryAdapter(Context context, List<Country> countries) {
    // The layout id 0 is safe because neither overridden method asks the superclass to inflate a
    // row.
    super(context, 0, countries);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    Country country = getItem(position);

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(R.layout.country_spinner_item, parent, false);
    }

    bindView(country, convertView);

    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Country country = getItem(position);

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(R.layout.country_spinner_item, parent, false);
    }

    bindView(country, convertView);

    return convertView;
  }

  private void bindView(Country country, View view) {
    TextView nameTextView = (TextView) view.findViewById(R.id.text_country_name);
    ImageView flagImageView = (ImageView) view.findViewById(R.id.image_country_flag);

    // If the item is null, the row is not touched, so a recycled row keeps the name and flag it
    // showed before.
    if (country != null) {
      nameTextView.setText(country.name());

      // The flag drawable comes from the country code through CountryUtils, not from the Country
      // object itself.
      int countryIconRes = CountryUtils.getCountryFlagRes(country.getCountryCode());
      flagImageView.setImageResource(countryIconRes);
    }
  }
}
