/*
 * Loads the signed-in user and the user's location and pairs them into one UserInfo for the
 * receipt.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;

public class ReceiptInfoLoader {

    TappMarketService service;

    public ReceiptInfoLoader(TappMarketService service) {

        this.service = service;
    }

    public Observable<UserInfo> loadInfo() {

        // Takes only the first value of each stream. combineLatest then emits a single UserInfo
        // once both have delivered, and emits nothing if either completes empty.
        return Observable.combineLatest(service.loadUser().take(1), service.loadUserLocation().take(1),UserInfoCombiner.getInstance());
    }


    public static final class UserInfo {
        final User user;
        final UserLocation location;
        public UserInfo(User u, UserLocation l) {
            this.user = u;
            this.location = l;
        }

        public String getDisplayName() {
            // Returns null unless the user is an agent; an agent with businessName "Shop A" and
            // name "Ann" yields "Shop A", and without a business name yields "Ann".
            return (user == null || !user.isAgent()) ? null : user.businessName != null ? user.businessName : user.name;
        }

        public String getAddress() {
            return (location == null || location.position == null)?null:location.position.address;
        }

        public String getCountry() {
            // A missing user or country gives an empty string instead of null.
            return user != null ?user.country == null ?"": user.country : "";
        }
    }
}
