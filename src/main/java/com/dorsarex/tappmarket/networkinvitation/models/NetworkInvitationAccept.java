/*
 * Body naming the invitation to accept, serialized under the invitation-id key.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import com.google.gson.annotations.SerializedName;

public class NetworkInvitationAccept {

    @SerializedName("invitation-id")
    public String invitationId;

    public NetworkInvitationAccept(String invitationId) {
        this.invitationId = invitationId;
    }
}
