/*
 * Chooses which navigation menu items and extra features to show for the current user. forUser
 * picks one of three fixed item lists, for a null user, an agent or any other user, and sets flags
 * through the Builder. The Builder changes a single config object and returns that same object
 * from build.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;

public class NavigationMenuConfig {
    private boolean showBadge = false;
    private boolean showAgentTools = false;
    private boolean showNetwork = false;
    private int[] itemIds;

    private NavigationMenuConfig() {
    }

    /**
     * Example: an agent who is neither networkMember nor networkOwner gets seven items, with
     * joinNetworkItem in fifth place, plus the badge, agent-tools and network flags. A non-agent
     * gets six items and only the badge flag.
     */
    static NavigationMenuConfig forUser(User user) {
        Builder b = new Builder();
        // With a null user no flag is set, so isShowBadge and isShowAgentTools both return false.
        if (user == null) {
            //Logged out, let's show a the small amount of screens
            b.setItemIds(
                    R.id.homeItem,
                    R.id.becomeTappAgent
            );
        } else if (user.isAgent()) {
            //Loading agent items
            boolean inNetwork = user.networkMember || user.networkOwner;
            b.setItemIds(
                    R.id.homeItem,
                    R.id.recentlyViewedItem,
                    R.id.paymentHistoryItem,
                    R.id.announceLocationItem,
                    inNetwork ? R.id.networkItem : R.id.joinNetworkItem,
                    R.id.balanceTrails,
                    R.id.settingsItem
            ).enableBadge()
                    .enableAgentTools()
                    .enableNetwork();
        } else {
            //Loading regular user items
            b.setItemIds(
                    R.id.homeItem,
                    R.id.recentlyViewedItem,
                    R.id.paymentHistoryItem,
                    R.id.balanceTrails,
                    R.id.becomeTappAgent,
                    R.id.settingsItem
            ).enableBadge();
        }
        return b.build();
    }

    int[] getItemIds() {
        return itemIds;
    }


    boolean isShowBadge() {
        return showBadge;
    }


    public boolean isShowAgentTools() {
        return showAgentTools;
    }


    public static class Builder {

        /**
         * build returns this same object, so calling a setter after build changes a config that
         * has already been handed out.
         */
        private NavigationMenuConfig config;

        public Builder() {
            config = new NavigationMenuConfig();
        }

        Builder enableBadge() {
            config.showBadge = true;
            return this;
        }

        Builder setItemIds(int... itemIds) {
            // The varargs array is stored as is, and getItemIds returns it directly, so a caller
            // that writes into it alters this config.
            config.itemIds = itemIds;
            return this;
        }

        Builder enableAgentTools() {
            config.showAgentTools = true;
            return this;
        }

        Builder enableNetwork() {
            config.showNetwork = true;
            return this;
        }

        public NavigationMenuConfig build() {
            return config;
        }
    }
}
