/*
 * Holds what an invitation request names: the invitee's phone, the inviter's locale and the kind
 * of invitation, with the two kind values defined as constants.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

public class InvitationRequest {

    public static final String NETWORK_INVITATION_KIND = "network-invitation";

    public static final String SHARE_INVITATION_KIND = "share";

    private final String inviteePhone;

    private final String invitationKind;

    private final String inviterLocale;

    /**
     * The arguments come as phone, locale, kind, which is not the field order, so callers must
     * pass the kind last.
     */
    public InvitationRequest(String inviteePhone, String inviterLocale, String invitationKind) {
        this.inviteePhone = inviteePhone;
        this.invitationKind = invitationKind;
        this.inviterLocale = inviterLocale;
    }
}
