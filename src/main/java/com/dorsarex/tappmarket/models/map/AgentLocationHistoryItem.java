/*
 * Immutable row pairing a UserLocation with the user it belongs to: id, phone number, profile
 * picture id, business name and user name. equals and hashCode compare userId, userName,
 * businessName, userProfilePictureId and location with null-safe checks and leave phoneNumber out,
 * so two items that differ only in phone number count as equal. getPresentedName picks the label
 * to show for the user.
 */
package com.dorsarex.tappmarket.models.map;

import com.dorsarex.tappmarket.models.location.UserLocation;

public class AgentLocationHistoryItem {
  public final UserLocation location;
  public final long userId;
  public final String phoneNumber;
  public final String userProfilePictureId;
  public final String businessName;
  public final String userName;

  public AgentLocationHistoryItem(UserLocation location, long userId, String phoneNumber, String userProfilePictureId,
                                  String businessName, String userName) {
    this.location = location;
    this.userId = userId;
    this.phoneNumber = phoneNumber;
    this.userProfilePictureId = userProfilePictureId;
    this.businessName = businessName;
    this.userName = userName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AgentLocationHistoryItem location = (AgentLocationHistoryItem) o;

    if (userId != location.userId) return false;
    // Each nullable field counts as equal when both sides are null, or when equals on this side
    // holds.
    if (userName != null ? !userName.equals(location.userName) : location.userName != null) return false;
    if (businessName != null ? !businessName.equals(location.businessName) : location.businessName != null)
      return false;
    if (userProfilePictureId != null ? !userProfilePictureId.equals(location.userProfilePictureId) : location.userProfilePictureId != null)
      return false;
    return this.location != null ? this.location.equals(location.location) : location.location == null;
  }

  /**
   * Returns businessName whenever it is non-null, even if empty, and falls back to userName
   * otherwise; the result is null when both are null.
   */
  public String getPresentedName() {
    if (businessName != null) return businessName;
    return userName;
  }

  @Override
  public int hashCode() {
    int result = userName != null ? userName.hashCode() : 0;
    result = 31 * result + (businessName != null ? businessName.hashCode() : 0);
    result = 31 * result + (userProfilePictureId != null ? userProfilePictureId.hashCode() : 0);
    // userId is folded high half XOR low half, the same way Long.hashCode folds it.
    result = 31 * result + (int) (userId ^ (userId >>> 32));
    result = 31 * result + (location != null ? location.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AgentLocation{" +
        "userName='" + userName + '\'' +
        ", businessName='" + businessName + '\'' +
        ", userProfilePictureId='" + userProfilePictureId + '\'' +
        ", userId=" + userId +
        ", location=" + location +
        '}';
  }
}
