/*
 * Serializable description of a network, its owner and an optional parent member. A non-null
 * parentName marks that a parent exists. In that case getParent and getParentProfileImage build a
 * Member or a picture URL from the flat parent fields; otherwise both return null.
 * getBackgroundImage joins the image resource's base URL, a density name for the given Context and
 * the background file name.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import android.content.Context;

import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.models.user.Region;

import java.io.Serializable;

/**
 * Represents a network.
 */
public class Network implements Serializable {
    public long networkId;
    public String location;
    public long ownerId;
    public final String name;

    public String ownerName;

    private final String description;
    public final String pictureId;
    /**
     * getBackgroundImage dereferences this, so it must be set before that call.
     */
    private NetworkImageResource res;

    public String parentName;

    public long parentId;

    public String parentProfilePictureId;

    public String parentPhone;

    public String saleFeeCurrency;

    public Region parentRegion;

    /**
     * This and memberCount are boxed, so they may be null, and unboxing a null one throws.
     */
    public Long latestCommission;

    public Long memberCount;

    public Network(long ownerId, String name, String description, String pictureId) {
        this.ownerId = ownerId;
        this.name = name;
        this.description = description;
        this.pictureId = pictureId;
    }

    private boolean hasParent() {
        return parentName != null;
    }

    public String getDescription() {
        // A null description comes back as an empty string, so callers can use the result
        // directly.
        return description == null ? "" : description;
    }

    public String getBackgroundImage(Context context) {
        return MarketUrls.joinPath(res.baseUrl, ImageUtils.getDensityName(context), res.backgroundImageName);
    }

    public Member getParent() {
        if (!hasParent()) {
            return null;
        } else {
            Member member = new Member();
            member.memberId = parentId;
            member.networkId = networkId;
            member.profilePictureId = parentProfilePictureId;
            member.name = parentName;
            member.region = parentRegion;
            member.phoneNumber = parentPhone;
            return member;
        }
    }

    public String getParentProfileImage() {
        return hasParent() ? MarketUrls.getProfilePictureUrl(parentId, parentProfilePictureId) : null;
    }
}
