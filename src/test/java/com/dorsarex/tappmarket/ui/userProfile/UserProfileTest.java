/*
 * Robolectric tests of the user profile screen, which is opened from the home drawer header after
 * a sign-in against the backend that BackendTest provides. Each test changes a field through the
 * dialog it opens and then checks two things: the text on screen and the user that the service
 * loads afterwards. The dialog helpers idle the main looper before looking up a dialog fragment by
 * tag and again after confirming, so queued work runs before any assertion. The picture and camera
 * helpers are public static and can be called from other test classes.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import static com.dorsarex.tappmarket.testing.Taps.tap;
import static com.dorsarex.tappmarket.testing.Taps.tapItem;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.views.DropDownSpinner;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.home.HomeScreen;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class UserProfileTest extends BackendTest {

    /**
     * Every test here signs in before calling this, because it taps the header's editProfileImage
     * view and follows the screen that the tap starts.
     */
    public static UserProfileActivity openFromDrawerHeader() {
        HomeActivity home = HomeScreen.launch();
        tap(home.findViewById(R.id.editProfileImage));
        return ShopScreens.follow(home, UserProfileActivity.class);
    }

    /**
     * The idle first lets the fragment transaction that the tap committed run. Without it, neither
     * manager would hold the tag yet. If both lookups miss, fragment stays null and getDialog
     * throws a NullPointerException.
     */
    private static Dialog dialog(UserProfileActivity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            // The business details sit inside the main profile fragment and show their dialogs there.
            fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getChildFragmentManager().findFragmentByTag(tag);
        }
        return fragment.getDialog();
    }

    /** Taps a profile line and confirms the text in the dialog that it opens. */
    private static void enterText(UserProfileActivity activity, int line, String dialogTag, String text) {
        tap(activity.findViewById(line));
        AlertDialog dialog = (AlertDialog) dialog(activity, dialogTag);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the work posted by the positive button run before callers read the screen or the
        // service.
        idle();
    }

    @Test
    public void editsTheName() {
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();
        enterText(activity, R.id.nameLayout, "UserName", "Budi Hartono");

        assertEquals("Budi Hartono", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        // toBlocking().single() waits for the service's one value, so this checks what was stored
        // and not only the label.
        assertEquals("Budi Hartono", app().getTappMarketService().loadUser().toBlocking().single().name);
    }

    @Test
    public void changesThePhoneNumberAsRegistrationTakesIt() {
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();
        enterText(activity, R.id.mobileNumberLayout, "PhoneNumberValidation", "0877-6655-4433");
        // The typed "0877-6655-4433" is shown as "6287766554433": the separators are dropped and
        // the leading 0 becomes the country prefix 62.
        assertEquals("6287766554433", ((TextView) activity.findViewById(R.id.mobileNumberTextView)).getText().toString());
        // The new number, typed as it would be at sign-in, now finds the same user (1001).
        assertEquals(1001, signIn("087766554433", "agent123").userId);

        // A refusal leaves the number saved by the previous step in place.
        assertPhoneRefused(activity, "5566", R.string.controller_register_user_error_invalid_phone, "6287766554433");
    }

    /** Enters a phone number that is refused: the dialog shows the message, and the number kept is shown and stored. */
    private static void assertPhoneRefused(UserProfileActivity activity, String typed, int message, String kept) {
        enterText(activity, R.id.mobileNumberLayout, "PhoneNumberValidation", typed);
        // The refused dialog stays open, so it is found again by its tag to read the error line.
        assertEquals(activity.getString(message),
                ((TextView) dialog(activity, "PhoneNumberValidation").findViewById(R.id.text_view_error_message)).getText().toString());
        assertEquals(kept, ((TextView) activity.findViewById(R.id.mobileNumberTextView)).getText().toString());
        assertEquals(kept, app().getTappMarketService().loadUser().toBlocking().single().phoneNumber);
    }

    @Test
    public void refusesAPhoneNumberThatAnotherUserHolds() {
        signIn("warung-sari", "agent123");
        // 6287811112222 is the number this user had before the attempt. The typed number belongs
        // to someone else, so the already-used message is expected.
        assertPhoneRefused(openFromDrawerHeader(), "085233334444",
                R.string.fragment_main_user_profile_mobile_phone_number_already_used, "6287811112222");
    }

    public static File picture(int width, int height) throws Exception {
        // A fixed colour, so callers that only need some picture can pass the size alone.
        return picture(width, height, Color.rgb(200, 40, 40));
    }

    /** A picture of the size, in one colour, in a PNG file as a gallery holds it. */
    public static File picture(int width, int height, int colour) throws Exception {
        File picture = File.createTempFile("picture", ".png");
        // The file is removed only when the JVM exits, not after each test.
        picture.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    public static void pickPicture(Activity activity) throws Exception {
        // An 8 by 8 picture is enough for the pick and crop path.
        pickPicture(activity, picture(8, 8));
    }

    /** Taps the picture, picks this one in the gallery and takes the crop screen's result, as on a phone. */
    public static void pickPicture(Activity activity, File picture) throws Exception {
        // Storage read access and an app that answers ACTION_PICK for images are set up before the
        // tap, so the tap has a gallery to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShopScreens.installApp("com.android.gallery3d", new IntentFilter(Intent.ACTION_PICK, "image/*"));
        tap(activity.findViewById(R.id.imageChooserLayout));
        ShadowActivity shadow = shadowOf(activity);
        // The first activity started for a result is the gallery pick, and it is answered with the
        // file's URI.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The crop screen is only started after the pick result arrives, so the second pop returns
        // it. Its result carries the same file under CropImage's result extra.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(picture)));
        // Runs the posted handling of the cropped picture so that callers see it applied.
        idle();
    }

    @Test
    public void savesANewPicture() throws Exception {
        signIn("agent", "agent123");
        // The saved picture reaches the profile through the main looper, after the one picked, as on a phone.
        ShopScreens.mainThreadAsPhone();
        try {
            UserProfileActivity activity = openFromDrawerHeader();
            pickPicture(activity);
            ShopScreens.shownPicture(activity, R.id.profile_image);
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests on the
            // phone-like main thread.
            ShopScreens.mainThreadImmediate();
        }
        String pictureId = app().getTappMarketService().loadUser().toBlocking().single().profilePictureId;
        assertNotNull(pictureId);
        // The id the backend stored and the repository's current user must agree, so the app kept
        // the server's answer.
        assertEquals(pictureId, app().getUserRepository().getCurrentUser().profilePictureId);
    }

    private static void changePassword(UserProfileActivity activity, String oldPassword, String newPassword) {
        tap(activity.findViewById(R.id.changePasswordButton));
        AlertDialog dialog = (AlertDialog) dialog(activity, "changePassword");
        ((EditText) dialog.findViewById(R.id.oldPasswordEditText)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.newPasswordEditText)).setText(newPassword);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /**
     * Shared by every test in the JVM. It is created on the first call and reused after that.
     */
    private static Path storage;

    /** The phone has a camera, a camera app, a gallery and storage access. */
    public static void cameraAndGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShopScreens.installApp("com.example.camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        ShopScreens.installApp("com.example.gallery", new IntentFilter(Intent.ACTION_PICK, "image/*"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // As on a phone, the public Pictures folder sits in the external storage, which stays the same from
        // test to test: FileProvider keeps the folders that it was first given.
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        // The same folder serves as both the external storage and the public Pictures folder.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** With a camera and a gallery, the profile picture's source choice opens the one chosen. */
    @Test
    public void photoSourceChoiceOpensCameraOrGallery() throws Exception {
        cameraAndGallery();
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();

        // Labels are paired by index with the action each one should start, and they are matched
        // by their shown text.
        String[] sources = {"Take a photo", "Choose an image"};
        String[] opened = {MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_PICK};
        for (int i = 0; i < 2; i++) {
            tap(activity.findViewById(R.id.imageChooserLayout));
            tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), sources[i]);
            // Each pass consumes the one intent that its tap started, so the second pass does not
            // see the camera intent again.
            assertEquals(opened[i], shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        signIn("consumer", "consumer123");
        UserProfileActivity activity = openFromDrawerHeader();
        // A wrong old password must open the error dialog in the activity's own fragment manager.
        changePassword(activity, "wrong-old", "baru4567");
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("passwordChangeError");
        assertNotNull(error);
        // The error is dismissed and idled away, so the second attempt starts without it on
        // screen.
        error.dismiss();
        idle();
        // After the refusal the old password still signs in as user 1002.
        assertEquals(1002, signIn("consumer", "consumer123").userId);

        changePassword(activity, "consumer123", "baru4567");
        // With the right old password the new one now signs in as the same user.
        assertEquals(1002, signIn("consumer", "baru4567").userId);
    }

    @Test
    public void picksTheBusinessRegionFromTheRegionList() {
        signIn("agent", "agent123");
        UserProfileActivity activity = openFromDrawerHeader();
        tap(activity.findViewById(R.id.regionLayout));
        // The region picker opens under the tag "regionPicker". dialog() looks for it in the
        // activity first and then in the main profile fragment.
        AlertDialog dialog = (AlertDialog) dialog(activity, "regionPicker");
        // DKI Jakarta, then Jakarta Pusat, then Gambir, from the region database.
        ((DropDownSpinner) dialog.findViewById(R.id.provinceSpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.cityRegencySpinner)).setSelection(0);
        ((DropDownSpinner) dialog.findViewById(R.id.districtSpinner)).setSelection(0);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();

        Region region = app().getTappMarketService().loadUser().toBlocking().single().region;
        // The three region levels are joined with slashes so one assertion checks the whole path.
        assertEquals("DKI Jakarta/Jakarta Pusat/Gambir", region.region1 + "/" + region.region2 + "/" + region.region3);
    }
}
