/*
 * Immutable carrier for one notification: a type string, title and text, optional ids for a
 * transaction, sale, issue, chat and the notification itself, a picture URI and a BalanceSummary.
 * It holds data only. The constructor copies each argument into its final field unchanged and does
 * no validation, so any of them may be null.
 */
package com.dorsarex.tappmarket.models.notification;

import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary;

public class TappNotification {

  public final String type;
  public final String transactionId;
  public final String notificationTitle;
  public final String notificationText;
  public final String saleId;
  public final String issueId;
  public final String id;
  public final String pictureUri;
  public final String chatId;
  public final BalanceSummary balanceSummary;


  public TappNotification(String type, String transactionId, String notificationTitle, String notificationText,
                          String saleId, String issueId, String id, String pictureUri, String chatId,
                          BalanceSummary balanceSummary) {
    this.type = type;
    this.transactionId = transactionId;
    this.notificationTitle = notificationTitle;
    this.notificationText = notificationText;
    this.saleId = saleId;
    this.issueId = issueId;
    this.id = id;
    this.pictureUri = pictureUri;
    this.chatId = chatId;
    this.balanceSummary = balanceSummary;
  }
}
