/*
 * Message within a support issue, Parcelable for passing between Android components. Image and
 * thumbnail ids are kept as lists, but the getters expose only the first id. The Parcel
 * constructor and writeToParcel must keep the same field order, with the two lists last.
 */
package com.dorsarex.tappmarket.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SupportMessage implements Parcelable {
    public final String id;
    public final String issueId;
    public final boolean fromUser;
    public final String message;
    private List<String> thumbnailIds = null;
    private List<String> imageIds = null;
    public final long createdAt;

    /**
     * Boxed fromUser and createdAt are unboxed on assignment, so null arguments throw
     * NullPointerException.
     */
    public SupportMessage(String id, String issueId, String message, List<String> thumbnailIds, List<String> imageIds, Boolean fromUser, Long createdAt) {
        this.id = id;
        this.issueId = issueId;
        this.message = message;
        this.thumbnailIds = thumbnailIds;
        this.imageIds = imageIds;
        this.fromUser = fromUser;
        this.createdAt = createdAt;
    }

    protected SupportMessage(Parcel in) {
        id = in.readString();
        issueId = in.readString();
        message = in.readString();
        fromUser = in.readByte() != 0;
        createdAt = in.readLong();
        // Returns null when a null list was written, so the getters' null checks still apply after
        // unparceling.
        thumbnailIds = in.createStringArrayList();
        imageIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageId() {
        // Only the first id is used; null or empty lists give null.
        return imageIds != null && !imageIds.isEmpty() ? imageIds.get(0) : null;
    }

    public String getThumbnailId() {
        return thumbnailIds != null && !thumbnailIds.isEmpty() ? thumbnailIds.get(0) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(issueId);
        dest.writeString(message);
        // One byte, 1 or 0, read back by the constructor's non-zero test.
        dest.writeByte((byte) (fromUser ? 1 : 0));
        dest.writeLong(createdAt);
        dest.writeStringList(thumbnailIds);
        dest.writeStringList(imageIds);
    }

    /**
     * Required by Android to recreate messages and typed arrays from a Parcel.
     */
    public static final Creator<SupportMessage> CREATOR = new Creator<SupportMessage>() {
        @Override
        public SupportMessage createFromParcel(Parcel in) {
            return new SupportMessage(in);
        }

        @Override
        public SupportMessage[] newArray(int size) {
            return new SupportMessage[size];
        }
    };
}
