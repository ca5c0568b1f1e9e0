/*
 * Serializable announcement with a fixed id, locale, topic, title and message, plus a creation
 * time, picture URI and viewed flag that can be changed after construction.
 */
package com.dorsarex.tappmarket.models.notification;

import java.io.Serializable;

public class AnnouncementNotification implements Serializable {

  public final String id;
  public final String locale;
  public final String topic;
  public final String title;
  public final String message;
  public Long created;
  /**
   * Boxed and not set by the constructor, so it is null until setViewed is called.
   */
  private Boolean viewed;
  public String pictureUri;

  public AnnouncementNotification(String id, String locale, String topic, String title, String message,
                                  Long created, String pictureUri) {
    this.id = id;
    this.locale = locale;
    this.topic = topic;
    this.title = title;
    this.message = message;
    this.created = created;
    this.pictureUri = pictureUri;
  }

  public Boolean getViewed() {
    return viewed;
  }

  public void setViewed(Boolean viewed) {
    this.viewed = viewed;
  }
}
