/*
 * Reads image URLs, optional display names and a start position from the intent extras, and shows
 * the URLs in a ZoomableViewPager through ProductImagePagerAdapter. Sharing runs off the main
 * thread: Picasso downloads the current image, MediaStore stores it, and the returned content URI
 * goes to a send chooser. The Rx chain uses the activity's lifecycleTransformer and reports back
 * through action objects created with this activity. showShareProgress, shareImage and
 * onShareFailed are package-private so that code outside the class can call them.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full-screen pager over a list of images (URLs) opened at a given position; the current image can
 * be shared.
 */
public class ImageViewerActivity extends BaseActionBarActivity {
    private static final String TAG = ImageViewerActivity.class.getSimpleName();
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_NAMES = "image_names";
    private static final String EXTRA_POSITION = "position";

    ZoomableViewPager viewPager;

    private Unbinder unbinder;
    private ArrayList<String> imageUrls;
    private ArrayList<String> imageNames;

    /**
     * imageNames may be null or shorter than imageUrls, and position indexes imageUrls.
     */
    public static void start(Context context, ArrayList<String> imageUrls, ArrayList<String> imageNames, int position) {
        context.startActivity(new Intent(context, ImageViewerActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls)
                .putStringArrayListExtra(EXTRA_IMAGE_NAMES, imageNames)
                .putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        unbinder = new ImageViewerActivityViewBinder<>(this, Finder.ACTIVITY, this);
        setupToolbar();
        showCloseIcon();

        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        imageNames = getIntent().getStringArrayListExtra(EXTRA_IMAGE_NAMES);
        viewPager.setAdapter(new ProductImagePagerAdapter(getSupportFragmentManager(), imageUrls, false));
        // A missing extra opens the first page. ViewPager clamps an out-of-range position to the
        // adapter's pages.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareCurrentImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareCurrentImage() {
        final int position = viewPager.getCurrentItem();
        // The pager's pages come from imageUrls, so the current item indexes the same list.
        final String url = imageUrls.get(position);
        // Falls back to the URL when names are missing or too few. For example, with three URLs
        // and two names, the third image is stored under its URL.
        final String title = imageNames != null && position < imageNames.size() ? imageNames.get(position) : url;
        // fromCallable defers the download until subscription, and an exception thrown inside goes
        // to the error action. The work runs on the io scheduler, and results come back on the
        // main thread, where toasts and activities can be started.
        Observable.fromCallable(new Callable<Uri>() {
            @Override
            public Uri call() throws IOException {
                // Picasso's get() loads synchronously and refuses to run on the main thread, which
                // is why the io scheduler is needed.
                final Bitmap bitmap = Picasso.with(ImageViewerActivity.this).load(url).get();
                // insertImage writes the bitmap to the shared image store and returns its content
                // URI string, or null on failure. The null becomes an IOException so the failure
                // takes the error path.
                final String stored = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, null);
                if (stored == null) {
                    throw new IOException("Image could not be stored for sharing");
                }
                return Uri.parse(stored);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Uri>lifecycleTransformer())
                .doOnSubscribe(ImageViewerNoArgAction.create(this))
                .subscribe(ImageViewerUriAction.create(this), ImageViewerErrorAction.create(this));
    }

    void showShareProgress() {
        Toast.makeText(this, R.string.image_viewer_preparing_share, Toast.LENGTH_SHORT).show();
    }

    void shareImage(Uri imageUri) {
        final Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, imageUri);
        // A null title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(intent, null));
    }

    void onShareFailed(Throwable e) {
        // The cause goes to the log, while the user sees the generic request-failed message for
        // both download and store failures.
        Log.w(TAG, "Sharing the image failed", e);
        Toast.makeText(this, R.string.generic_error_api_request_failed, Toast.LENGTH_SHORT).show();
    }
}
