/*
 * Holds one stored chat message as mostly public mutable fields, built through the long
 * constructor or the four new* factories, which fill ids, type, direction and status. Readers turn
 * the fields into display data: the URL getters branch on direction, getDisplayText branches on
 * type and own, and getAmount branches on the amount's sign. equals and hashCode cover every
 * field, so two copies of a message match only while all their values, status and timestamps
 * included, are the same.
 */
package com.dorsarex.tappmarket.chat.store;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.money.Money;

import java.util.Currency;
import java.util.UUID;

/**
 * A single chat message.
 */
public class StoredChatMessage {

  /**
   * Chosen by the image URL getters: 0 uses the support image URL and 1 the regular image URL; any
   * other value gives null URLs.
   */
  public int direction;
  /**
   * Picks the "by you" wording in getDisplayText's money cases; every factory sets it to true.
   */
  public boolean own;
  public String text;
  /**
   * getDisplayText recognises "text", "picture", "send-money", "request-money",
   * "accept-money-request" and "reject-money-request"; the factories only produce the first two.
   */
  public String type;
  /**
   * Incoming factories store -1 here; outgoing ones store the caller's value.
   */
  public long timestamp;
  public long createdAt;
  public long updatedAt;
  public String status;
  /**
   * Passed as the path argument to the thumbnail URL builders; the factories leave it null.
   */
  public String thumbnailPath;
  /**
   * Plays the same role as thumbnailPath, but for the full-size image URL.
   */
  public String imagePath;
  /**
   * Kept private so callers read it through getAmount, which turns a zero or negative amount into
   * null.
   */
  private long amount;
  /**
   * Read by Currency.getInstance in getAmount and passed to Money.formatAmount in getDisplayText;
   * the factories leave it null.
   */
  private String currencyCode;
  public String attachment;
  /**
   * The factories fill it with a random UUID string; it is also the second argument of every image
   * URL.
   */
  public String uuid;
  public String pictureUri;
  public String chatKey;

  /**
   * @param chatKey - the thread id
   * @param uuid - Unique id for the message (uuid4)
   * @param timestamp - message time stamp
   * @param text - message body
   * @param amount - amount of money included
   * @param type - what type of message is this
   * @param own - if the message is our own (our message, or someone else's).
   */
  public StoredChatMessage(String chatKey, String uuid, int direction, long timestamp, String text,
                      long amount, String attachment, String currencyCode, String type, String pictureUri,
                      String thumbnailFileName, String imageFileName, boolean own, long createdAt, long updatedAt, String status) {
    this.chatKey = chatKey;
    this.uuid = uuid;
    this.direction = direction;
    this.timestamp = timestamp;
    this.text = text;
    this.amount = amount;
    this.attachment = attachment;
    this.currencyCode = currencyCode;
    this.type = type;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.own = own;
    this.status = status;
    this.pictureUri = pictureUri;
    // The thumbnail and image file names are stored as the paths that the URL getters read.
    this.thumbnailPath = thumbnailFileName;
    this.imagePath = imageFileName;
  }

  /**
   * Outgoing messages use direction 1, get a fresh random id, start in "pending" status and set
   * createdAt and updatedAt to the current time.
   */
  public static StoredChatMessage newOutgoingTextMessage(String chatKey, long timestamp, String message) {
    // createdAt and updatedAt read the clock separately, so they can differ by a millisecond.
    return new StoredChatMessage(chatKey, UUID.randomUUID().toString(), 1, timestamp, message, 0, null, null,
        "text", null, null, null, true, System.currentTimeMillis(), System.currentTimeMillis(), "pending");
  }

  /**
   * Same as the text variant, but typed "picture" and keeping pictureUri; the message is stored as
   * text.
   */
  public static StoredChatMessage newOutgoingPictureMessage(String chatKey, long timestamp, String message, String pictureUri) {
    return new StoredChatMessage(chatKey, UUID.randomUUID().toString(), 1, timestamp, message, 0, null, null,
        "picture", pictureUri, null, null, true, System.currentTimeMillis(), System.currentTimeMillis(), "pending");
  }

  /**
   * Incoming factories use direction 0 and timestamp -1, yet still mark the message as own and
   * pending, exactly like the outgoing ones.
   */
  public static StoredChatMessage newIncomingTextMessage(String chatKey, String message) {
    // The chatKey and message come from the caller; no time stamp is taken from it.
    return new StoredChatMessage(chatKey, UUID.randomUUID().toString(), 0, -1, message, 0, null, null,
        "text", null, null, null, true, System.currentTimeMillis(), System.currentTimeMillis(), "pending");
  }

  public static StoredChatMessage newIncomingPictureMessage(String chatKey, String message, String pictureUri) {
    return new StoredChatMessage(chatKey, UUID.randomUUID().toString(), 0, -1, message, 0, null, null,
        "picture", pictureUri, null, null, true, System.currentTimeMillis(), System.currentTimeMillis(), "pending");
  }

  /**
   * Builds the thumbnail URL from the stored path and the message id; throws if uuid is null and
   * direction is 0 or 1.
   */
  public String getThumbnailUrl() {
    // uuid is already a String, so toString() returns the same value.
    if (direction == 0) return MarketUrls.getSupportImageUrl(thumbnailPath, uuid.toString());
    if (direction == 1) return MarketUrls.getTappImageUrl(thumbnailPath, uuid.toString());
    // Covers any direction other than 0 or 1, without touching uuid.
    return null;
  }

  /**
   * Returns the text shown for this message, such as in a thread preview, by type; unknown types
   * give an empty string.
   */
  public String getDisplayText(Context context, String threadName) {
    String displayText;

    // Formatted before the switch, so it runs even for text and picture messages whose amount is 0
    // and currency may be null.
    final String formattedAmount = Money.formatAmount(currencyCode, (double) amount);

    // A null type throws NullPointerException here, since a switch on a String calls hashCode on
    // it.
    switch(type) {
      case "text":
        // text is returned as stored, which may be null.
        displayText = text;
        break;
      case "picture":
        // Picture messages ignore their text and show a fixed resource string.
        displayText = context.getResources().getString(R.string.image_message);
        break;
      // Money message strings take their arguments in different orders for own and others'
      // messages, matching each string resource's format.
      case "send-money":
        displayText = own ?
            context.getResources().getString(R.string.message_money_sent_from_you, formattedAmount, threadName) :
            context.getResources().getString(R.string.message_money_sent_from, formattedAmount, threadName);
        break;
      case "request-money":
        // The own request string takes only the amount and no thread name.
        displayText = own ?
            context.getResources().getString(R.string.message_money_request_from_you, formattedAmount) :
            context.getResources().getString(R.string.message_money_request_from, threadName, formattedAmount);
        break;
      case "accept-money-request":
        displayText = own ?
            context.getResources().getString(R.string.message_accept_money_request_by_you, formattedAmount, threadName) :
            context.getResources().getString(R.string.message_accept_money_request_by, threadName, formattedAmount);
        break;
      case "reject-money-request":
        displayText = own ?
            context.getResources().getString(R.string.message_rejected_money_request_by_you, formattedAmount, threadName) :
            context.getResources().getString(R.string.message_rejected_money_request_by, threadName, formattedAmount);
        break;
      default:
        // Unknown non-null types fall here and show nothing.
        displayText = "";
    }

    return displayText;
  }

  public boolean hasText() {
    // Negates StringUtils.isBlank, so a message has text exactly when that check fails.
    return !StringUtils.isBlank(text);
  }

  public String getImageUrl() {
    // Same direction rule as getThumbnailUrl, but built from imagePath; a null uuid throws for
    // directions 0 and 1.
    if (direction == 0) return MarketUrls.getSupportImageUrl(imagePath, uuid.toString());
    if (direction == 1) return MarketUrls.getTappImageUrl(imagePath, uuid.toString());
    return null;
  }

  /**
   * Zero or negative amounts mean no money attached. A positive amount with a null or unknown
   * currency code makes Currency.getInstance throw.
   */
  public Money getAmount() {
    // Example: amount 500 with currencyCode "EUR" gives Money(500, EUR); amount 0 gives null
    // without reading the code.
    return amount <= 0 ? null : new Money(amount, Currency.getInstance(currencyCode));
  }

  /**
   * Compares every field including status and updatedAt, so a message is not equal to itself after
   * being sent or updated.
   */
  @Override
  public boolean equals(Object o) {
    // The same instance short-circuits before any field is read.
    if (this == o) return true;
    // Comparing classes rather than using instanceof keeps subclasses unequal to a plain
    // StoredChatMessage.
    if (o == null || getClass() != o.getClass()) return false;

    StoredChatMessage that = (StoredChatMessage) o;

    // Primitive fields are compared first, then each reference field with a null-aware equals.
    if (direction != that.direction) return false;
    if (timestamp != that.timestamp) return false;
    if (amount != that.amount) return false;
    if (own != that.own) return false;
    if (createdAt != that.createdAt) return false;
    if (updatedAt != that.updatedAt) return false;
    if (chatKey != null ? !chatKey.equals(that.chatKey) : that.chatKey != null) return false;
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null)
      return false;
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null)
      return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    if (pictureUri != null ? !pictureUri.equals(that.pictureUri) : that.pictureUri != null)
      return false;
    if (thumbnailPath != null ? !thumbnailPath.equals(that.thumbnailPath) : that.thumbnailPath != null)
      return false;
    if (imagePath != null ? !imagePath.equals(that.imagePath) : that.imagePath != null)
      return false;
    return status != null ? status.equals(that.status) : that.status == null;

  }

  /**
   * Uses the same fields as equals; mutating a message changes its hash while it sits in a
   * hash-based collection.
   */
  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the same fields that equals compares, so equal messages
    // always share a hash.
    int result = chatKey != null ? chatKey.hashCode() : 0;
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    result = 31 * result + direction;
    // Each long is folded into an int by xor-ing its two halves; for example 4294967296 (2^32)
    // xors with 1 and casts to 1, the same as timestamp 1.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (int) (amount ^ (amount >>> 32));
    result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (pictureUri != null ? pictureUri.hashCode() : 0);
    result = 31 * result + (thumbnailPath != null ? thumbnailPath.hashCode() : 0);
    result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
    result = 31 * result + (own ? 1 : 0);
    result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
    result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }
}
