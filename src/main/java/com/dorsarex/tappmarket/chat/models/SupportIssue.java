/*
 * Immutable support ticket that Android can pass between components as a Parcelable. The
 * constructor from a Parcel must read the fields in exactly the order writeToParcel writes them;
 * reordering either side corrupts every field after the change.
 */
package com.dorsarex.tappmarket.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportIssue implements Parcelable {
    /**
     * Values for issueType.
     */
    public static final String TYPE_APPLICATION_ERROR = "application-error";
    public static final String TYPE_DEPOSIT = "deposit-support";
    public static final String TYPE_SALE = "sale-support";
    public static final String IMPROVEMENT_IDEA = "new-idea";
    public static final String TYPE_OTHER = "other";

    public final String id;
    public final String subject;
    public final String issueType;
    public final String externalId;
    public final String destination;
    public final String value;
    public final long createdAt;
    public final long updatedAt;
    public final boolean newMessages;
    public final String status;

    /**
     * The boxed createdAt, updatedAt and newMessages are unboxed on assignment, so passing null
     * for any of them throws NullPointerException.
     */
    public SupportIssue(String id, String subject, String issueType, String externalId, String destination, String value, Long createdAt, Long updatedAt, Boolean newMessages, String status) {
        this.id = id;
        this.subject = subject;
        this.issueType = issueType;
        this.externalId = externalId;
        this.destination = destination;
        this.value = value;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.newMessages = newMessages;
        this.status = status;
    }

    protected SupportIssue(Parcel in) {
        id = in.readString();
        subject = in.readString();
        issueType = in.readString();
        externalId = in.readString();
        destination = in.readString();
        value = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        // Stored as a single byte, where any non-zero value reads as true.
        newMessages = in.readByte() != 0;
        status = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subject);
        dest.writeString(issueType);
        dest.writeString(externalId);
        dest.writeString(destination);
        dest.writeString(value);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        // Writes 1 or 0 so the reader's non-zero test recovers the flag.
        dest.writeByte((byte) (newMessages ? 1 : 0));
        dest.writeString(status);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and typed arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<SupportIssue> CREATOR = new Parcelable.Creator<SupportIssue>() {
        @Override
        public SupportIssue createFromParcel(Parcel in) {
            return new SupportIssue(in);
        }

        @Override
        public SupportIssue[] newArray(int size) {
            return new SupportIssue[size];
        }
    };


}
