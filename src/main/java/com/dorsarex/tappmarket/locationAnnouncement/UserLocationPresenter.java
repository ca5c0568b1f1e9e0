/*
 * Holds the state of the location-sharing screen across view attach and detach, using
 * TappMarketService to load, share and delete and pushing results to an attached view. Each
 * request switches state when subscribed and again when its result arrives on the Android main
 * thread. Callbacks skip the view when none is attached, and attachView replays the stored state
 * through renderState. While attached, the presenter also forwards PositionEvent positions from
 * the EventBus. One UserLocation field is modified by load, setLocation, setPosition and
 * updateValidUntil, and share and update requests read it.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.events.BaseEvent;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.PositionEvent;
import com.dorsarex.tappmarket.models.location.Position;
import com.dorsarex.tappmarket.models.location.RequestValidUntilSchedule;
import com.dorsarex.tappmarket.models.location.UserLocation;
import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

class UserLocationPresenter implements LocationAnnouncementContract.Presenter {

    private Context context;
    private UserLocation location;
    /**
     * True once a share succeeds or a loaded location is still valid; cleared when a stop
     * succeeds.
     */
    private boolean sharing;

    /**
     * Each value has a matching case in renderState that redraws it on attach.
     */
    private enum ViewState {
        START,
        LOCATION_LOADING, LOCATION_SUCCESS, LOCATION_FAIL,
        SHARING, SHARE_SUCCESS, SHARE_FAIL,
        STOP_SHARING, STOP_SUCCESS, STOP_FAIL
    }

    private TappMarketService api;
    private LocationAnnouncementContract.View view;
    private ViewState state;
    /**
     * EventBus subscription kept from attachView until detachView; request subscriptions are not
     * stored, so requests keep running after detach.
     */
    private Subscription subscription;
    /**
     * Kept so renderState can show the same error to a view attached after the failure.
     */
    private Throwable loadError;
    private Throwable shareError;
    private Throwable stopError;
    private EventBus locationRepository;
    private UserRepository session;
    private AnalyticsTracker shareTracker;

    UserLocationPresenter(Context context, TappMarketService api, EventBus locationRepository, UserRepository session, AnalyticsTracker shareTracker) {
        this.api = api;
        this.locationRepository = locationRepository;
        this.state = ViewState.START;
        this.context = context;
        this.session = session;
        this.shareTracker = shareTracker;
    }

    /**
     * Keeps the current position and position type and replaces only the schedule, so location
     * must already be set.
     */
    private UserLocation createLocation(int time, int minutePrecision) {
        RequestValidUntilSchedule schedule = new RequestValidUntilSchedule(time, minutePrecision);
        return new UserLocation(getLocation().position, schedule, getLocation().positionType);
    }

    /**
     * A location counts as live only with both a schedule and a position. A ValidUntilSchedule
     * with remainingTime 0 or less is expired, while other schedule types pass whatever their
     * time.
     */
    private boolean isLocationValid(UserLocation userLocation) {
//        no schedule or position returned
        if (userLocation.schedule == null
                || userLocation.position == null) {
            return false;
        }
//        not valid anymore
        if (userLocation.schedule instanceof ValidUntilSchedule
                && userLocation.schedule.remainingTime <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Shared by shareLocation and updateLocation: success records SHARE_SUCCESS and sets sharing,
     * while failure records SHARE_FAIL and the error.
     */
    private class ShareSubscriber extends Subscriber<User> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            UserLocationPresenter.this.state = ViewState.SHARE_FAIL;
            UserLocationPresenter.this.shareError = e;
            if (view != null) {
                view.onLoadError(e);
            }
        }

        @Override
        public void onNext(User user) {
            onShareSuccess(user);
        }

        public void onShareSuccess(User user) {
            // Reads location.positionType, so location must be non-null when the response arrives.
            UserLocationPresenter.this.shareTracker.pushMyLocationActivated(user, location.positionType);
            state = ViewState.SHARE_SUCCESS;
            sharing = true;
            if (view != null) {
                view.onSharingStarted(location.positionType);
            }
        }
    }

    @Override
    public void deleteLocation() {
        // stopSharing runs when subscribe is called, so the view shows progress before the delete
        // request resolves.
        api.deleteUserLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::stopSharing)
                .subscribe(this::onStopSuccess, this::onStopError);
    }

    @Override
    public void updateLocation(int time, int minutePrecision) {
        // Sends a new location with a new schedule; the stored location field itself is not
        // replaced.
        api.updateUserLocation(createLocation(time, minutePrecision))
                .map(this::fetchUser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startSharing)
                .subscribe(new ShareSubscriber());
    }

    @Override
    public void updateValidUntil(long validUntil) {
        // Only a ValidUntilSchedule is replaced, keeping its time and taking the new validUntil;
        // any other schedule type is left as is.
        if (location.schedule instanceof ValidUntilSchedule) {
            ValidUntilSchedule schedule = (ValidUntilSchedule) location.schedule;
            location.schedule = new ValidUntilSchedule(schedule.time, validUntil);
        }
    }

    void onShareEvent(BaseEvent event) {
        if (event instanceof PositionEvent) {
            PositionEvent positionEvent = (PositionEvent) event;
            if (view != null) {
                view.showPosition(positionEvent.position);
            }
        }
    }

    @Override
    public void attachView(LocationAnnouncementContract.View view) {
        this.view = view;
        // renderState runs before the EventBus subscription, and in START it begins a load. view
        // must not be null, because renderState calls it without a null check.
        renderState();
        subscribeToSharingEvents();
    }

    @Override
    public void setPosition(Position position) {
        // Mutates the shared location in place, so location must already be set.
        location.position = position;
    }

    @Override
    public void setLocation(UserLocation location) {
        this.location = location;
        // Marks the state loaded, so a later attachView shows this location instead of starting a
        // network load.
        this.state = ViewState.LOCATION_SUCCESS;
    }

    void onStopError(Throwable throwable) {
        state = ViewState.STOP_FAIL;
        stopError = throwable;
        if (view != null) {
            view.onSaveError(throwable);
        }
    }

    void onStopSuccess(Void ignore) {
        state = ViewState.STOP_SUCCESS;
        sharing = false;
        if (view != null) {
            view.onSharingStopped();
        }
    }

    @Override
    public UserLocation getLocation() {
        return location;
    }

    /**
     * Ignores the share response and reads the current user from the session for tracking;
     * fetchUser does the same for updateLocation.
     */
    User loadUser(Void stopResult) {
        return session.getCurrentUser();
    }

    void onLocationLoaded(UserLocation userLocation) {
        state = ViewState.LOCATION_SUCCESS;
        // A valid server location always replaces the held one. An invalid one is taken only when
        // nothing is held yet, so a location from setLocation or an earlier load survives an
        // expired server copy.
        sharing = isLocationValid(userLocation);
        if (sharing || location == null) {
            location = userLocation;
        }
        // Defaults a missing type to stationary so later calls that pass positionType receive a
        // value.
        if (location.positionType == null) {
            location.positionType = "stationary";
        }
        if (view != null) {
            view.onLocationLoaded(location);
        }
    }

    void onLocationError(Throwable throwable) {
        state = ViewState.LOCATION_FAIL;
        loadError = throwable;
        if (view != null) {
            view.showErrorState(throwable);
        }
    }

    User fetchUser(Void ignore) {
        return session.getCurrentUser();
    }

    @Override
    public boolean isSharing() {
        return sharing;
    }

    @Override
    public void shareLocation() {
        // Sends the stored location unchanged, unlike updateLocation, which builds a new schedule.
        api.updateUserLocation(location)
                .map(this::loadUser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startSharing)
                .subscribe(new ShareSubscriber());
    }

    @Override
    public void detachView() {
        // Requests in flight are not cancelled; their callbacks still update state for the next
        // attachView.
        view = null;
        unsubscribeEvents();
    }

    final void startSharing() {
        state = ViewState.SHARING;
        if (view != null) {
            view.onSharingInProgress();
        }
    }

    private void subscribeToSharingEvents() {
        subscription = locationRepository.observe()
                .subscribe(this::onShareEvent);
    }

    private void renderState() {
        switch (state) {
            case START:
                loadLocation();
                break;
            case LOCATION_LOADING:
                view.showLoadingState();
                break;
            case LOCATION_SUCCESS:
                view.onLocationLoaded(location);
                break;
            case LOCATION_FAIL:
                view.showErrorState(loadError);
                break;
            case SHARING:
                view.onSharingInProgress();
                break;
            case SHARE_SUCCESS:
                view.onLocationLoaded(location);
                view.onSharingStarted(location.positionType);
                break;
            case SHARE_FAIL:
                view.onLocationLoaded(location);
                break;
            case STOP_SHARING:
                view.showProgressIndicator();
                break;
            case STOP_SUCCESS:
                view.onLocationLoaded(location);
                view.onSharingStopped();
                break;
            case STOP_FAIL:
                view.onLocationLoaded(location);
                break;
        }
    }

    private void unsubscribeEvents() {
        // This guard makes detachView a no-op before any attach or when it is called twice.
        if (subscription != null
                && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void loadLocation() {
        // startLoading runs at subscribe time; the result or error is then delivered on the main
        // thread.
        api.loadUserLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startLoading)
                .subscribe(this::onLocationLoaded, this::onLocationError);
    }

    void stopSharing() {
        state = ViewState.STOP_SHARING;
        if (view != null) {
            view.showProgressIndicator();
        }
    }

    void startLoading() {
        state = ViewState.LOCATION_LOADING;
        if (view != null) {
            view.showLoadingState();
        }
    }
}
