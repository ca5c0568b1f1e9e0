/*
 * Shows agents on a map with a search box and a popup card for the selected agent. onCreate
 * injects dependencies and waits for MapController.create to emit a controller. setupMap then
 * stores it, sets the camera and installs the click handlers. Until then mapController is null, so
 * the callbacks that use it check for null first. A marker click makes the presenter load that
 * agent's history, which comes back through onHistoryLoaded to fill the card. The presenter is
 * attached in onResume and detached in onPause. The "modeKey" argument (0 normal, 1 locate)
 * controls the drag view and whether location permission is asked for on view creation.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentsMap.places.PlacesAutocompleteController;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.WrappedMapFragment;
import com.dorsarex.tappmarket.models.map.AgentLocation;
import com.dorsarex.tappmarket.models.map.AgentLocationHistoryItem;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.onboarding.OnboardingAnimatable;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.views.MapPopupCardView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AgentsMapFragment extends WrappedMapFragment implements AgentsMapView, OnboardingAnimatable {
    @Inject
    public AgentsMapPresenter presenter;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    UserRepository userRepository;
    /**
     * Set only in setupMap.
     */
    MapController<AgentLocation> mapController;
    @BindView(R.id.dragView)
    View dragView;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.agentsMapSearchInput)
    AutoCompleteTextView locationSearchInput;
    @BindView(R.id.map_card_view)
    MapPopupCardView mapPopupCardView;
    PlacesAutocompleteController searchHelper;
    private Unbinder unbinder;

    public static AgentsMapFragment newInstance() {
        AgentsMapFragment agentsMapFragment = new AgentsMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("modeKey", 0);
        agentsMapFragment.setArguments(bundle);
        return agentsMapFragment;
    }

    public static AgentsMapFragment newLocateInstance() {
        AgentsMapFragment agentsMapFragment = new AgentsMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("modeKey", 1);
        agentsMapFragment.setArguments(bundle);
        return agentsMapFragment;
    }

    /**
     * The card is always hidden. Only ApiException errors show a toast; any other error is dropped
     * silently.
     */
    private void showError(Throwable th) {
        this.mapPopupCardView.hideAgentInfo();
        if (th instanceof ApiException) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), ErrorMessageResolver.getMessage(getResources(), (ApiException) th), 0).show();
        }
    }

    // 1 when opened to locate an agent, 0 otherwise
    private int getMode() {
        // Missing arguments or a value of 0 give mode 0; any other stored value gives 1.
        return (getArguments() == null || getArguments().getInt("modeKey") == 0) ? 0 : 1;
    }

    private void syncUserHistory() {
        // Called from both onResume and setUserVisibleHint, so the event is sent whenever the
        // second of those two conditions becomes true. A missing user is reported with id 0.
        if (getUserVisibleHint() && isResumed()) {
            User currentUser = this.userRepository.getCurrentUser();
            this.analyticsTracker.pushAgentsMapOpened(currentUser == null ? 0L : currentUser.userId);
        }
    }

    void setupMap(Bundle bundle, MapController mapController) {
        this.mapController = mapController;
        // The camera is reset only on first creation, so a restored state keeps its view. The
        // click listeners below are set in every case.
        if (bundle == null) {
            if (mapController.isLocationEnabled()) {
                mapController.resetCamera();
                mapController.requestSingleLocation();
            } else {
                mapController.resetCamera();
            }
        }
        mapController.setMarkerClickListener(marker -> onMarkerClick(mapController, marker));
        mapController.setMapClickListener(latLng -> clearSelection(mapController, latLng));
    }

    void animateToBounds(LatLngBounds latLngBounds) {
        if (this.mapController != null) {
            // Keeps a 10-pixel padding around the searched place's bounds.
            this.mapController.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 10));
        }
    }

    void clearSelection(MapController mapController, LatLng latLng) {
        mapController.setSelectedMarkerId(null);
        this.mapPopupCardView.hideAgentInfo();
        mapController.refreshMarker();
    }

    @Override
    public void onHistoryLoaded(AgentLocationHistoryItem agentLocationHistoryItem) {
        this.analyticsTracker.pushAgentPinClicked(agentLocationHistoryItem);
        this.mapPopupCardView.setAgentItem(agentLocationHistoryItem);
        this.mapPopupCardView.setReady();
    }

    @Override
    public void onLocationPermissionGranted(String permission) {
        super.onLocationPermissionGranted(permission);
        if (this.mapController != null) {
            this.mapController.enableMyLocation();
        }
    }

    @Override
    public void onLoadFailed(Throwable th) {
        showError(th);
    }

    boolean onMarkerClick(MapController mapController, com.google.android.gms.maps.model.Marker marker) {
        // Clicking the selected marker again deselects it and hides the card.
        if (mapController.markerStateFor(marker.getId()) == MapController.MarkerState.THE_SAME_MARKER) {
            this.mapPopupCardView.hideAgentInfo();
            mapController.setSelectedMarkerId(null);
            mapController.refreshMarker();
        } else {
            AgentLocation agentLocation = (AgentLocation) mapController.markerFor(marker);
            // Asks the presenter to load this agent's history; the result arrives in
            // onHistoryLoaded or onLoadFailed.
            this.presenter.emitTick(agentLocation.locationHistoryId);
            this.mapPopupCardView.showAgentInfo();
            mapController.setLocationControlsEnabled(true);
            mapController.setSelectedMarkerId(marker.getId());
            mapController.refreshMarker();
            // The selected marker takes the active icon for its position type, replacing the
            // shadow icon used for unselected markers.
            mapController.selectMarker(marker, AgentMarkerManager.getMarkerIcon(agentLocation));
        }
        return false;
    }

    /**
     * There is no custom info window. Positions come from the agent's latitude and longitude.
     * Fetches pass the region's four corners to the presenter as longitude and latitude pairs, in
     * the order far-right, near-right, near-left, far-left.
     */
    protected MapController.MarkerSource<AgentLocation> createRenderer() {
        return new MapController.MarkerSource<AgentLocation>() {
            @Override
            public com.google.android.gms.maps.GoogleMap.InfoWindowAdapter createInfoWindowAdapter(AgentMarkerManager<AgentLocation> agentMarkerManager) {
                return null;
            }

            @Override
            public LatLng getPosition(AgentLocation agentLocation) {
                return new LatLng(agentLocation.latitude, agentLocation.longitude);
            }

            @Override
            public Observable<List<AgentLocation>> fetchAgents(com.google.android.gms.maps.model.VisibleRegion region) {
                return AgentsMapFragment.this.presenter.fetchAgentsLocations(region.farRight.longitude, region.farRight.latitude, region.nearRight.longitude, region.nearRight.latitude, region.nearLeft.longitude, region.nearLeft.latitude, region.farLeft.longitude, region.farLeft.latitude);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Shows the loading state and clears the previous agent's details before new data arrives.
        this.mapPopupCardView.setLoading();
        this.mapPopupCardView.clearAgentInfo();
    }

    @Override
    public void animateOut() {
    }

    @Override
    public void animateIn() {
        requestLocationPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection happens before anything below uses presenter, analyticsTracker or
        // userRepository.
        DaggerAgentsMapComponent.builder().applicationComponent(TappMarketApplication.getComponent()).build().inject(this);
        // Place search exists only when Play Services reports 0 (ConnectionResult.SUCCESS);
        // otherwise searchHelper stays null and every use of it is skipped.
        this.searchHelper = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == 0 ? new PlacesAutocompleteController(getActivity(), getContext()) : null;
        // bindToLifecycle ties the subscription to the fragment's lifecycle. The controller is
        // handled on the main thread with the saved state from this onCreate call.
        MapController.create(this, createRenderer()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(controller -> setupMap(bundle, controller), this::showError);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_agents_map_search, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // The map view from the superclass goes in at index 0 of the container, so it sits beneath
        // the other children.
        View onCreateView = super.onCreateView(layoutInflater, this.fragmentContainer, bundle);
        if (onCreateView != null) {
            this.fragmentContainer.addView(onCreateView, 0);
        }
        this.mapPopupCardView.setPanelStateListener(new MapPopupCardView.PanelStateListener() {
            @Override
            public void onPanelHidden() {
                if (AgentsMapFragment.this.mapController != null) {
                    // Hiding the card removes the bottom padding and disables location controls.
                    // Showing it pads the map by the card's height so nothing sits under it.
                    AgentsMapFragment.this.mapController.setBottomPadding(0);
                    AgentsMapFragment.this.mapController.setLocationControlsEnabled(false);
                }
            }

            @Override
            public void onPanelShown() {
                KeyboardUtils.hideKeyboard(AgentsMapFragment.this.getActivity());
                if (AgentsMapFragment.this.mapController != null) {
                    AgentsMapFragment.this.mapController.setBottomPadding(AgentsMapFragment.this.mapPopupCardView.getHeight());
                }
            }
        });
        // Locate mode asks for fine location as soon as the view is created.
        if (getMode() == 1) {
            requestLocationPermission("android.permission.ACCESS_FINE_LOCATION");
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Butter Knife bindings are released with the view.
        this.unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with attach in onResume, so the presenter only delivers results while the fragment
        // is resumed.
        this.presenter.detach();
        if (this.searchHelper != null) {
            this.searchHelper.stop(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.attach(this);
        syncUserHistory();
        if (this.mapController != null) {
            // Clears the markers each time the fragment resumes.
            this.mapController.clearMarkers();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.searchHelper != null) {
            this.locationSearchInput.setOnItemClickListener(this.searchHelper.getItemClickListener());
            this.locationSearchInput.setAdapter(this.searchHelper.getAdapter());
            this.searchHelper.setBoundsListener(this::animateToBounds);
        }
        if (getMode() == 1) {
            // The drag view shows only in locate mode.
            this.dragView.setVisibility(View.VISIBLE);
        } else {
            this.dragView.setVisibility(View.GONE);
        }
        this.locationSearchInput.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(getActivity()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        syncUserHistory();
    }
}
