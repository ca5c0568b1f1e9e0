/*
 * Forwards item clicks from a country list to CountrySelectorView.onCountryItemClicked. It adds
 * the adapter and the popup window it was built with to the usual click arguments. Because it
 * holds all three references, it keeps the view, adapter and popup reachable for as long as it
 * stays registered.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {
  private final CountrySelectorView view;
  private final CountryAdapter adapter;
  private final ListPopupWindow popupWindow;

  private CountryItemClickListener(CountrySelectorView view, CountryAdapter adapter,
                                   ListPopupWindow popupWindow) {
    this.view = view;
    this.adapter = adapter;
    this.popupWindow = popupWindow;
  }

  public static AdapterView.OnItemClickListener create(CountrySelectorView view,
                                                       CountryAdapter adapter, ListPopupWindow popupWindow) {
    return new CountryItemClickListener(view, adapter, popupWindow);
  }

  @Override
  public void onItemClick(AdapterView parent, View itemView, int position, long id) {
    // The parent, item view, position and id are passed on unchanged, in the order the click
    // arrived with.
    view.onCountryItemClicked(
         adapter, popupWindow, parent, itemView, position, id);
  }
}
