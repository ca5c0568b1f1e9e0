/*
 * Form fragment for creating or editing a network, with name and description fields and an image
 * chooser, acting as the view half of an injected NetworkContract presenter. The mode is fixed in
 * the arguments by the two factories and read back by getMode to pick labels, state restoring and
 * which presenter call submit makes. onInitialize injects the presenter, and onViewCreated builds
 * the image chooser and attaches itself to the presenter. The presenter then drives the screen
 * through showNetwork, showError, showLoading and onSaveSuccess. Action button calls are forwarded
 * to the host activity, and picked images flow from the chooser through onImageUri into the
 * presenter.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.views.ImageChooserController;

public class CreateEditNetworkFragment extends BaseFragment
        implements NetworkContract.NetworkView, ImageChooserController.OnImageUriListener {

    @BindView(R.id.imageChooserLayout) ViewGroup imageChooserLayout;
    @BindView(R.id.et_network_name) EditText etNetworkName;
    @BindView(R.id.et_network_description) EditText etNetworkDescription;
    @BindView(R.id.tv_image_description) TextView imageDescription;
    /**
     * Filled by the component injection in onInitialize; all presenter callbacks and lifecycle
     * methods below use it without a null check.
     */
    NetworkContract.NetworkPresenter presenter;

    /**
     * Created in onViewCreated; onActivityResult, onRequestPermissionsResult, onResume and
     * onSaveInstanceState use it directly, so they rely on the view having been created.
     */
    private ImageChooserController imageChooser;
    private CreateEditCallbacks callbacks;

    /**
     * Keeping the mode in the arguments Bundle lets it survive fragment recreation, where a plain
     * field would be lost.
     */
    private static CreateEditNetworkFragment newInstance(int mode) {
        Bundle arguments = new Bundle();
        arguments.putInt("MODE", mode);
        CreateEditNetworkFragment fragment = new CreateEditNetworkFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static CreateEditNetworkFragment newCreateFragment() {
        return newInstance(637);
    }

    public static CreateEditNetworkFragment newEditFragment() {
        return newInstance(310);
    }

    private String getNetworkName() {
        return etNetworkName.getText().toString();
    }

    /**
     * With no image URI in the presenter nothing is set, and the chooser keeps what it already
     * shows, such as a server picture from showNetwork.
     */
    private void loadNetworkPicture() {

        if (presenter.getImageUri() != null) {
            imageChooser.setImage(presenter.getImageUri(),
                                  ImageUtils.createHeightTransformation(getResources().getDimension(
                                          R.dimen.network_profile_picture_height)));
        }
    }

    // 637 is the create mode, 310 the edit mode
    private int getMode() {
        // A missing MODE argument falls back to 637, so the fragment then behaves as the create
        // form.
        return getArguments().getInt("MODE", 637);
    }

    @Override
    public void onImageUri(Uri uri) {
        // The presenter holds the chosen image, so the next onResume can redisplay it through
        // loadNetworkPicture.
        presenter.setImageUri(uri);
    }

    @Override
    public void showNetwork(Network network, String name, String description) {
        setLoadingVisible(false);

        // Only a null name falls back to the network's stored name; any other value, even an empty
        // string, replaces it.
        etNetworkName.setText(name == null ? network.name : name);

        etNetworkDescription.setText(description == null ? network.getDescription() : description);

        String networkPictureHash = network.pictureId;
        if (networkPictureHash != null) {
            // The server picture, addressed by network id and picture hash, loads only while the
            // presenter reports no changes, so a locally chosen image is not replaced.
            if (!presenter.hasChanges()) {
                String pictureLoadUrl = MarketUrls.getNetworkPictureUrl(network.networkId, networkPictureHash);
                imageChooser.showWith(Picasso.with(getContext()).load(pictureLoadUrl));
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        // Loading is hidden for every error, but a message appears only for an ApiException; any
        // other throwable ends silently.
        setLoadingVisible(false);

        if (error instanceof ApiException) {
            showErrorInActivity(ErrorMessageResolver.getMessage(getResources(), (ApiException) error));
        }
    }

    @Override
    public void disableActionButton() {
        if (callbacks != null) {
            callbacks.disableActionButton();
        }
    }

    @Override
    public void enableActionButton() {
        if (callbacks != null) {
            callbacks.enableActionButton();
        }
    }

    @Override
    public void onSaveSuccess() {
        setLoadingVisible(false);
        // FLAG_ACTIVITY_SINGLE_TOP makes an existing NetworkActivity at the top of the task
        // receive the intent instead of a new instance being created.
        getActivity().finish();
        startActivity(new Intent(getActivity(), NetworkActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    public void submit() {

        String networkName = etNetworkName.getText().toString();
        String networkDescription = etNetworkDescription.getText().toString();

        // A mode other than 310 or 637 matches no case, so submit then makes no presenter call.
        switch (getMode()) {
            case 310:
                presenter.saveNetwork(networkName, networkDescription);
                break;
            case 637:
                presenter.updateNetwork(networkName, networkDescription);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser was given this fragment as listener in onViewCreated, so a picked image
        // comes back through onImageUri.
        imageChooser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host activity does not implement CreateEditCallbacks, the action button calls
        // do nothing.
        if (activity instanceof CreateEditCallbacks) {
            callbacks = (CreateEditCallbacks) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_create_edit_network, container, false);
        // Fills the @BindView fields from the inflated layout before onViewCreated uses them.
        bindViews(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        imageChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the action button from the current name text each time the screen returns
        // to the foreground.
        presenter.updateActionButton(getNetworkName());
        loadNetworkPicture();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        imageChooser.saveState(outState);
        // Hands the bundle and both current field texts to the presenter; in edit mode
        // onViewCreated passes the same bundle back through presenter.restoreState.
        presenter.createNetwork(outState, etNetworkName.getText().toString(), etNetworkDescription.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // restoreState receives null on first creation and the saved bundle after recreation.
        imageChooser = new ImageChooserController(imageChooserLayout, this);
        imageChooser.setListener(this);
        imageChooser.restoreState(savedInstanceState);

        presenter.attachView(this);
        // The presenter gets the name field itself, separate from the text read in submit and
        // onResume.
        presenter.bindNameField(etNetworkName);

        // Only edit mode restores presenter state; create mode sets the add label and skips
        // restoring.
        if (getMode() == 310) {
            imageDescription.setText(R.string.network_logo_picture_edit);
            presenter.restoreState(savedInstanceState);
        } else {
            imageDescription.setText(R.string.network_logo_picture_add);
        }
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        RetainedComponentFragment.getComponent(getActivity(), NetworkInvitationInjector.class)
                .injectCreateEditNetworkFragment(this);
    }
}
