/*
 * Model-view-presenter contract for announcing a user location. The view receives progress and
 * loading states, the position, load, save and general errors, and changes in the sharing state,
 * including the sharing URL. The presenter holds the current UserLocation and position, and drives
 * loading, editing, deleting and sharing, with attachView and detachView linking it to a view.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.UserLocation;

interface LocationAnnouncementContract {

    interface View {
        void showProgressIndicator();

        void showPosition(Position position);

        void showErrorState(Throwable t);

        void onLoadError(Throwable t);

        void onSaveError(Throwable t);

        void showLoadingState();

        void onLocationLoaded(UserLocation userLocation);

        void onSharingInProgress();

        void onSharingStarted(String url);

        void onSharingStopped();
    }

    interface Presenter {

        void updateValidUntil(long validUntil);

        void updateLocation(int countryCode, int phoneNumber);

        void deleteLocation();

        void attachView(View view);

        void detachView();

        void loadLocation();

        void setPosition(Position position);

        void setLocation(UserLocation location);

        UserLocation getLocation();

        boolean isSharing();

        void shareLocation();
    }
}
