/*
 * Holds an invitation as returned: the invitee phone, a plain-text invitation, its id, a title and
 * its kind. Each SerializedName maps a public field to a hyphenated JSON key when Gson reads or
 * writes it.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import com.google.gson.annotations.SerializedName;

public class InvitationResponse {

    @SerializedName("invitee-phone")
    public String inviteePhone;

    @SerializedName("plain-text-invitation")
    public String plainTextInvitation;

    /**
     * This is the same key that NetworkInvitationAccept uses for the id of the invitation being
     * accepted.
     */
    @SerializedName("invitation-id")
    public String invitationId;

    @SerializedName("title")
    public String title;

    @SerializedName("invitation-kind")
    public String invitationKind;

    public InvitationResponse(String inviteePhone, String plainTextInvitation, String invitationId, String title, String invitationKind) {
        this.inviteePhone = inviteePhone;
        this.plainTextInvitation = plainTextInvitation;
        this.invitationId = invitationId;
        this.title = title;
        this.invitationKind = invitationKind;
    }
}
