/*
 * Orders locations by name using String.compareTo, which compares UTF-16 characters and is
 * case-sensitive: "Zug" sorts before "aachen".
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import com.dorsarex.tappmarket.busTickets.models.Location;

import java.util.Comparator;

final class LocationComparator implements Comparator<Location> {

  /**
   * One shared instance serves every sort.
   */
  private static final LocationComparator instance = new LocationComparator();

  private LocationComparator()  {
    // Prevent instance creation.
  }

  public static Comparator<Location> getInstance() {
    return instance;
  }

  @Override
  public int compare(Location o1, Location o2) {
    return o1.getName().compareTo(o2.getName());
  }
}
