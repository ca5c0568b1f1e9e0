/*
 * Immutable record of one position: longitude, latitude, a location-history id and a position-type
 * string. equals and hashCode both use all four fields, so two instances built from the same
 * values are interchangeable as map keys or set members.
 */
package com.dorsarex.tappmarket.models.map;

public class AgentLocation {
  public final double longitude;
  public final double latitude;
  public final long locationHistoryId;
  public final String positionType;

  public AgentLocation(double longitude, double latitude, long locationHistoryId, String positionType) {
    this.longitude = longitude;
    this.latitude = latitude;
    this.locationHistoryId = locationHistoryId;
    this.positionType = positionType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AgentLocation location = (AgentLocation) o;

    if (locationHistoryId != location.locationHistoryId) return false;
    // Double.compare instead of == makes NaN equal to NaN and keeps 0.0 apart from -0.0, the same
    // distinctions doubleToLongBits draws in hashCode.
    if (Double.compare(location.latitude, latitude) != 0) return false;
    if (Double.compare(location.longitude, longitude) != 0) return false;
    return positionType.equals(location.positionType);
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XOR-ing its high and low halves.
    int result = (int) (locationHistoryId ^ (locationHistoryId >>> 32));
    long temp;
    temp = Double.doubleToLongBits(latitude);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(longitude);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + positionType.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AgentLocation{" +
        "locationHistoryId=" + locationHistoryId +
        ", latitude=" + latitude +
        ", longitude=" + longitude +
        ", positionType='" + positionType + '\'' +
        '}';
  }
}
