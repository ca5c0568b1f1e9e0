package com.dorsarex.tappmarket.views;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.HardwareFeatures;
import com.dorsarex.tappmarket.util.PermissionUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Model-View-Controller for a widget that allows the user to select an image either from the device's camera or from gallery
 */
public class ImageChooserController
{
    /**
     * Request codes for startActivityForResult; these must not clash with the crop request code
     * handled in onActivityResult.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    /**
     * Permission request codes, routed back through onRequestPermissionsResult to repeat the
     * action that was blocked.
     */
    private static final int CAMERA_PERMISSIONS_CODE = 4;
    private static final int FILE_PERMISSIONS_CODE = 3;
    private static final String EXTRA_OUTPUT_URL = "OUTPUT_URL";
    private Uri cameraImageUri;
    private OnImageUriListener listener;
    @BindView(R.id.profile_image) ImageView pictureView;
    private final ViewGroup container;
    private final Fragment fragment;

    public ImageChooserController(final ViewGroup container, final Fragment fragment)
    {
        this.container = container;
        this.fragment = fragment;

        ButterKnife.bind(this, container);

        container.setOnClickListener(ImageChooserClickListener.create(this));
    }

    // Closes the dialog when its close button is clicked
    static void closeDialog(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void requestStoragePermission(final Fragment fragment, final int code)
    {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, code);
    }

    // Show the alert dialog to capture from camera or gallery if the application has a camera
    private void showImageSourceDialog()
    {
        // Devices without a camera go straight to the gallery with no chooser.
        if (!HardwareFeatures.hasCamera(fragment.getActivity())) {
            pickFromGallery();
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(container.getContext());
        builder.setItems(R.array.photo_sources, ImageChooserDialogListener.create(this)).create().show();
    }

    // Closes the dialog when its close button is clicked
    static void dismissDialog(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }

    // Load the image using Picasso into the image view
    private void loadImage(final Uri uri, final Transformation transformation)
    {
        // The listener hears about the URI before the image loads, whether or not the load
        // succeeds.
        if (listener != null) {
            listener.onImageUri(uri);
        }

        RequestCreator requestCreator = Picasso.with(fragment.getContext()).load(uri);
        if (transformation != null) {
            requestCreator = requestCreator.transform(transformation);
        }
        // A local file may be overwritten at the same path, for example by a new camera shot, so
        // the caches are bypassed to avoid showing a stale picture.
        if (uri.getScheme().equals("file")) {
            requestCreator = requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }
        requestCreator.into(pictureView);
    }

    // Start the intent that captures an image from the camera
    // This will invoke the camera activity which returns the captured photo to the fragment's onActivityResult method
    private void captureImage()
    {
        // Camera capture is gated on storage permission, because the photo is written to the URI
        // passed as the output extra.
        if (PermissionUtils.hasPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final ImageFileHelper imageFileHelper = new ImageFileHelper(fragment.getContext());
            // The URI is kept in a field because the camera result does not return it; saveState
            // and restoreState keep it alive across recreation.
            cameraImageUri = imageFileHelper.getImageUri();
            if (cameraImageUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            }
            // Without a matching activity the intent is not started, and nothing is shown to the
            // user.
            if (cameraIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                fragment.startActivityForResult(cameraIntent, PICK_FROM_CAMERA);
            }
        }
        else {
            requestStoragePermission(fragment, CAMERA_PERMISSIONS_CODE);
        }
    }

    // Start the intent that selects an image from the device's storage
    // This will invoke the gallery activity which returns the selected image to the fragment's onActivityResult method.
    private void pickFromGallery()
    {
        if (PermissionUtils.hasPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                fragment.startActivityForResult(intent, PICK_FROM_GALLERY);
            }
        }
        else {
            requestStoragePermission(fragment, FILE_PERMISSIONS_CODE);
        }
    }

    // Shows an alert dialog in case the image cropper is unable to crop the image selected by the user
    private void showCropError()
    {
        new AlertDialog.Builder(fragment.getContext()).setMessage("An error occurred when cropping image").setPositiveButton("Close", ImageChooserSecondaryDialogListener.getInstance()).show();
    }

    /* Public Methods */

    /**
     * Resets the view to an empty picture
     */
    public void clearImage()
    {
        pictureView.setImageDrawable(null);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        switch (requestCode) {
            case PICK_FROM_CAMERA:
            case PICK_FROM_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri;
                    if (requestCode == PICK_FROM_CAMERA) {
                        uri = cameraImageUri;
                    }
                    else {
                        // A gallery result with a missing URI reopens the source chooser below.
                        uri = data.getData();
                    }
                    if (uri == null) {
                        showImageSourceDialog();
                    }
                    else {
                        // The crop is square and limited to 512 by 512 pixels.
                        final int maxDimensionSize = 512;
                        CropImage.activity(uri).setAspectRatio(1, 1).setRequestedSize(maxDimensionSize, maxDimensionSize).setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.OFF).setBackgroundColor(android.R.color.white).setFixAspectRatio(true).setAutoZoomEnabled(true).start(fragment.getContext(), fragment);
                    }
                }
                break;
            // Result code for the crop activity launched above.
            case 203:
                final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    loadImage(result.getUri(), null);
                }
                else if (resultCode == 204) {
                    showCropError();
                }
                break;
        }
    }

    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults)
    {
        // An empty result array, which can happen when the request is interrupted, is treated as a
        // denial.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            switch (requestCode) {
                case FILE_PERMISSIONS_CODE:
                    pickFromGallery();
                    break;
                case CAMERA_PERMISSIONS_CODE:
                    captureImage();
                    break;
            }
            // Permission Denied
        }
        else {
            final Resources resources = fragment.getResources();
            final AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
            dialog.setMessage(resources.getString(R.string.permissions_reason_why_storage_needed));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.navigation_drawer_close), ImageChooserPrimaryDialogListener.getInstance());
            // A grant button is offered only when the system still allows asking again; otherwise
            // only close is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.grant), ImageChooserIndexedDialogListener.create(this, requestCode));
            }
            dialog.show();
        }
    }

    /** Allow the container to set the uri of the picked image */
    public void setImage(final Uri imageUri, final Transformation transformation)
    {
        loadImage(imageUri, transformation);
    }

    /**
     * Saves state information such that the instance of this object can be restored at a later point in time
     */
    public void saveState(final Bundle to)
    {
        to.putParcelable(EXTRA_OUTPUT_URL, cameraImageUri);
    }

    void onContainerClicked(final View view)
    {
        showImageSourceDialog();
    }

    // Allow the observing views to use this imageview for added functionality or to use a custom loading feature
    public void showWith(final RequestCreator requestCreator)
    {
        requestCreator.into(pictureView);
    }

    public void setListener(final OnImageUriListener listener)
    {
        this.listener = listener;
    }

    public void restoreState(final Bundle from)
    {
        // A null bundle, as on a first launch, leaves the state unchanged.
        if (from == null) return;
        final Uri outputUrl = from.getParcelable(EXTRA_OUTPUT_URL);
        if (outputUrl != null) {
            this.cameraImageUri = outputUrl;
        }
    }

    void retryPermissionRequest(final int code, final DialogInterface dialog, final int which)
    {
        requestStoragePermission(fragment, code);
    }

    void onSourceSelected(final DialogInterface dialog, final int which)
    {
        // The positions follow the order of the photo_sources array: 0 is the camera and 1 is the
        // gallery.
        switch (which) {
            case 0:
                captureImage();
                break;
            case 1:
                pickFromGallery();
                break;
        }
    }

    public interface OnImageUriListener
    {
        void onImageUri(Uri imageUri);
    }
}
