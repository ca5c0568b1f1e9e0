package com.dorsarex.tappmarket.locationAnnouncement;

/**
 * Sends search-address clicks to the activity it was created with.
 */
final class SearchAddressClickListener implements android.view.View.OnClickListener {
  private final SelectLocationActivity activity;

  private SearchAddressClickListener(SelectLocationActivity activity) {
    this.activity = activity;    
  }

  /**
   * The activity is held for as long as the listener lives.
   */
  public static android.view.View.OnClickListener create(SelectLocationActivity activity) {
    return new SearchAddressClickListener(activity);
  }

  @Override
  public void onClick(android.view.View view) {
    this.activity.onSearchAddressClicked(view);
  }
}
