/*
 * Drives the create/edit-network screen. It holds an optional view, the loaded Network and a
 * picked picture Uri, and runs service and repository calls as RxJava observables delivered on the
 * Android main thread. Every subscription goes into one CompositeSubscription. Results come back
 * through small Action classes to the package-private on... methods, each of which checks view for
 * null before using it. Because start clears the view, attachView has to come after start for
 * anything to be shown. The restoreState method either shows a saved Network or loads one from the
 * service.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.NetworkContract.NetworkPresenter;
import com.dorsarex.tappmarket.networkinvitation.NetworkContract.NetworkView;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateEditNetworkPresenter implements NetworkPresenter {

    static String TAG = CreateEditNetworkPresenter.class.getSimpleName();
    private NetworkView view;
    private Network network;
    private TappMarketService service;
    private UserRepository application;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * A non-null value means a picture was picked; hasChanges depends on this field alone.
     */
    private Uri pictureUri;

    public CreateEditNetworkPresenter(TappMarketService service, UserRepository application) {
        this.service = service;
        this.application = application;
    }

    // Drops the view and cancels all pending requests.
    @Override
    public void start() {
        view = null;
        subscriptions.unsubscribe();
        // A fresh composite is needed because an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added to it later, which would cancel every following request.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(NetworkView view) {
        this.view = view;
    }

    @Override
    public void setImageUri(Uri uri) {
        this.pictureUri = uri;
    }

    @Override
    public boolean hasChanges() {
        // Only a picked picture counts as a change; typed name or description text is not tracked
        // here.
        return pictureUri != null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // With a null bundle all four values stay null, so control falls through to loading from
        // the service with a null name and description.
        pictureUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("PICTURE_URI");
        String name = savedInstanceState == null ? null : savedInstanceState.getString("NAME");
        String description = savedInstanceState == null ? null : savedInstanceState.getString("DESCRIPTION");
        Network network = savedInstanceState == null ? null : (Network) savedInstanceState.getSerializable("NETWORK");
        // A saved Network skips the service call and is passed to showNetwork with the saved text;
        // the network field itself is not assigned in this branch.
        if (network != null) {
            if (view != null) {
                view.showNetwork(network, name, description);
            }
            return;
        }

        // doOnSubscribe shows loading as the subscription starts, and the saved name and
        // description travel inside OnNetworkLoadedAction so they reach showNetwork after the
        // load.
        subscriptions.add(service.loadNetwork()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(OnLoadStartedAction.create(this))
                .subscribe(OnNetworkLoadedAction.create(this, name, description), OnLoadErrorAction.create(this)));
    }

    @Override
    public void createNetwork(Bundle outState, String networkName, String networkDescription) {
        // These are the four keys restoreState reads back; a null outState throws a
        // NullPointerException on this first put.
        outState.putSerializable("NETWORK", network);
        outState.putString("NAME", networkName);
        outState.putString("DESCRIPTION", networkDescription);
        outState.putParcelable("PICTURE_URI", pictureUri);
    }

    @Override
    public void updateNetwork(String networkName, String networkDescription) {
        // Loading is shown on subscribe; success reaches onSubmitSuccess and failure reaches
        // onSubmitError through their Action classes.
        subscriptions.add(application.createNetwork(networkName, networkDescription, pictureUri)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(OnCreateStartedAction.create(this))
                .subscribe(OnSubmitSuccessAction.create(this), OnSubmitErrorAction.create(this)));
    }

    @Override
    public void updateActionButton(String networkName) {
        if (view != null) {
            // A non-empty name enables the action button (enableActionButton); an empty or null one
            // disables it (disableActionButton).
            if (isNotEmpty(networkName)) {
                view.enableActionButton();
            } else {
                view.disableActionButton();
            }
        }
    }

    @Override
    public void saveNetwork(String networkName, String networkDescription) {
        // Sends the text with the current picture Uri, which is null if none was picked; success
        // goes through OnCreateSuccessAction to onNetworkCreated.
        subscriptions.add(application.updateNetworkInfo(networkName, networkDescription, pictureUri)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(OnUpdateStartedAction.create(this))
                .subscribe(OnCreateSuccessAction.create(this), OnCreateErrorAction.create(this)));
    }

    @Override
    public Uri getImageUri() {
        return pictureUri;
    }

    @Override
    public void bindNameField(EditText networkNameEditText) {
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // immediately (an empty field gives false and disables it); errors are only logged, and
        // the subscription lasts until start replaces the composite.
        subscriptions.add(nameChanges(networkNameEditText).subscribe(SetButtonEnabledAction.create(this), LogErrorAction.getInstance()));
    }

    private Observable<Boolean> nameChanges(EditText networkNameEditText) {
        return RxTextView.textChanges(networkNameEditText).map(NameNotEmptyFunc.create(this));
    }

    boolean isNotEmpty(CharSequence name) {
        // For example, "" gives false and "a" gives true; whitespace-only text counts as
        // non-empty.
        return name != null && name.length() > 0;
    }

    void onNetworkLoaded(String name, String description, Network network) {
        // Keeping the Network lets a later createNetwork call write it to the saved bundle under
        // NETWORK.
        CreateEditNetworkPresenter.this.network = network;
        if (view != null) {
            view.showNetwork(network, name, description);
        }
    }

    void onLoadStarted() {
        if (view != null) {
            view.showLoading();
        }
    }

    void onUpdateStarted() {
        if (view != null) {
            view.showLoading();
        }
    }

    void onCreateStarted() {
        if (view != null) {
            view.showLoading();
        }
    }

    void onLoadError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable);
        }
    }

    void onNetworkCreated(User user) {
        if (view != null) {
            view.onSaveSuccess();
        }
    }

    void onSubmitError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable);
        }
    }

    void onSubmitSuccess(User user) {
        if (view != null) {
            view.onSaveSuccess();
        }
    }

    void onCreateError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable);
        }
    }

    /**
     * Unboxing a null would throw, but the stream's values come from isNotEmpty, which returns a
     * primitive boolean and so is never null.
     */
    void updateButtonState(Boolean isNotEmpty) {
        if (view != null) {
            if (isNotEmpty) {
                view.enableActionButton();
            } else {
                view.disableActionButton();
            }
        }
    }
}
