/* Stand-in for Google Play services (com.google.android.gms), which no package registry serves for the support library; only the members that the app calls. Places are looked up with the platform Geocoder. */
package com.google.android.gms.location.places;

/**
 * Restricts nothing, unlike the Places filter.
 */
public final class AutocompleteFilter {
}
