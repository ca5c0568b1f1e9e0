/*
 * Builds a timestamped JPEG path in a TappMarket folder under the shared Pictures directory and
 * converts files to Uris; getImageUri chains the two, so a null file from a failed folder creation
 * comes back as a null Uri.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileHelper {

  private final Context context;

  public ImageFileHelper(Context context) {
    this.context = context;
  }

  Uri getImageUri() {
    File photo = createImageFile();
    return getUriForFile(photo);
  }

  public Uri getUriForFile(File file) {
    if(file == null) return null;
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?
      FileProvider.getUriForFile(context, "com.dorsarex.tappmarket.provider", file):
      Uri.fromFile(file);
  }

  /**
   * Only the path is built; no file is created on disk. Names follow IMG_yyyyMMdd_HHmmss.jpg, so
   * two calls within the same second return the same path.
   */
  public File createImageFile() {
    File imageFile;
    final File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TappMarket");

    if (!directory.exists() && !directory.mkdirs()) {
      Log.e("TappMarket", "Failed to create directory");
      imageFile = null;
    } else {
      String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
      imageFile = new File(directory.getPath() + File.separator + imageFileName + ".jpg");
    }
    return imageFile;
  }
}
