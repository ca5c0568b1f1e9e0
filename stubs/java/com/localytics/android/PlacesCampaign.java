/* Stand-in for the Localytics SDK class of this name (see Localytics.java). */
package com.localytics.android;

/**
 * No members here.
 */
public class PlacesCampaign {
}
