/*
 * Turns an image behind a content Uri into a downsampled JPEG file, rotated upright when its EXIF
 * orientation calls for it. saveResizedImage tries the rotating path first and falls back to a
 * plain decode and save. Both paths read the image's size first, pick a power-of-two sample size
 * for the requested width and height, and then decode. Every read opens a fresh stream from the
 * content resolver and closes it afterwards, so one save opens the same Uri several times.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class BitmapFileUtils {
  private static final String TAG = BitmapFileUtils.class.getSimpleName();

  /**
   * Doubles the sample size while half the image, divided by it, still exceeds the request in
   * either dimension. E.g. 4000x3000 with a 1000x1000 request: the halves are 2000 and 1500, and
   * 1500 > 1000, so the size becomes 2. Then 1000 and 750 no longer exceed the request, giving 2
   * and a decode of about 2000x1500. An image no larger than the request gives 1.
   */
  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    int sampleSize = 1;

    final int height = options.outHeight;
    final int width = options.outWidth;
    if (height > reqHeight || width > reqWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;
      while ((halfHeight / sampleSize) > reqHeight || (halfWidth / sampleSize) > reqWidth) {
        sampleSize *= 2;
      }
    }

    return sampleSize;
  }

  /**
   * A missing orientation tag counts as normal. Only the three rotate values map to an angle;
   * every other value, including the flipped ones, gives 0. A tag that is not a number makes
   * parseInt throw NumberFormatException.
   */
  static int getExifRotation(ExifInterface exif) {
    String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
    int orientation = orientationString != null ? Integer.parseInt(orientationString)
        : ExifInterface.ORIENTATION_NORMAL;
    int rotationAngle = 0;
    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
      rotationAngle = 90;
    }
    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
      rotationAngle = 180;
    }
    if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
      rotationAngle = 270;
    }
    return rotationAngle;
  }

  private static Bitmap decodeSampledBitmap(Context context, int reqWidth, int reqHeight, Uri uri)
      throws FileNotFoundException {
    // Each step opens a new stream, since decoding the bounds uses up the first one. Each stream
    // is closed once it has been read.
    InputStream boundsStream = openStream(context, uri);
    final BitmapFactory.Options options;
    try {
      options = decodeBounds(boundsStream);
    } finally {
      closeQuietly(boundsStream);
    }
    // The bounds pass filled in outWidth and outHeight, and reusing the same options carries them
    // into the sample size. inJustDecodeBounds must be cleared here, or the second decode would
    // again return no bitmap.
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    InputStream decodeStream = openStream(context, uri);
    try {
      return BitmapFactory.decodeStream(decodeStream, null, options);
    } finally {
      closeQuietly(decodeStream);
    }
  }

  private static void closeQuietly(InputStream stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        Log.w(TAG, "could not close stream", e);
      }
    }
  }

  /**
   * With inJustDecodeBounds set, decodeStream allocates no pixels and only fills in outWidth,
   * outHeight and the MIME type.
   */
  private static BitmapFactory.Options decodeBounds(InputStream inputStream) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(inputStream, null, options);
    return options;
  }

  private static InputStream openStream(Context context, Uri uri) throws FileNotFoundException {
    return context.getContentResolver().openInputStream(uri);
  }

  private static boolean decodeAndSave(Context context, int width, int height, Uri uri,
      String photoFilePath) throws FileNotFoundException {
    Bitmap bitmap = decodeSampledBitmap(context, width, height, uri);
    return bitmap != null && saveJpeg(bitmap, photoFilePath);
  }

  static boolean saveResizedImage(Context context, Uri uri, int width, int height,
      String photoFilePath) throws IOException {
    // The plain decode runs only if rotating did not save, either because no rotation was needed
    // or because the rotated decode or save failed. Content that does not decode gives false.
    return decodeRotateAndSave(context, uri, photoFilePath, width, height)
        || decodeAndSave(context, width, height, uri, photoFilePath);
  }

  // Only saves (and returns true) when the image needs rotating according to its EXIF data.
  private static boolean decodeRotateAndSave(Context context, final Uri uri,
      final String photoFilePath, int width, int height) throws IOException {
    boolean success = false;
    {
      InputStream in = openStream(context, uri);
      if (in != null) {
        final BitmapFactory.Options options;
        try {
          options = decodeBounds(in);
        } finally {
          closeQuietly(in);
        }

        // RGB_565 stores 2 bytes per pixel and no alpha, half the memory of the default ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateInSampleSize(options, width, height);
        InputStream is = openStream(context, uri);
        options.inJustDecodeBounds = false;
        Bitmap bmp;
        try {
          bmp = BitmapFactory.decodeStream(is, null, options);
        } finally {
          closeQuietly(is);
        }
        // The EXIF data needs a third stream, since the earlier ones were consumed and closed.
        InputStream exifStream = openStream(context, uri);
        int orientation;
        try {
          orientation = readExifRotation(exifStream);
        } finally {
          closeQuietly(exifStream);
        }
        // With no rotation, or a failed decode, success stays false, so the caller runs the plain
        // decode.
        if (orientation != 0 && bmp != null) {
          Matrix matrix = new Matrix();
          // Rotating about the centre with createBitmap yields a bitmap sized to the turned
          // bounds, so a 2000x1500 image at 90 degrees is saved as 1500x2000.
          matrix.setRotate(orientation, bmp.getWidth() / 2f, bmp.getHeight() / 2f);
          Bitmap rotatedBmp =
              Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

          success = saveJpeg(rotatedBmp, photoFilePath);
        }
      }
    }
    return success;
  }

  /**
   * The whole JPEG, at quality 100, is compressed into memory first and then written in one call.
   * Any Exception while opening or writing the file is logged and gives false.
   */
  private static boolean saveJpeg(Bitmap bmp, String photoFilePath) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] byteArray = stream.toByteArray();
    try {
      final FileOutputStream fos = new FileOutputStream(photoFilePath);
      fos.write(byteArray);
      fos.close();
      return true;
    } catch (Exception e) {
      Log.e(TAG, "could not save", e);
      return false;
    }
  }

  private static int readExifRotation(InputStream inputStream) throws IOException {
    return getExifRotation(new ExifInterface(inputStream));
  }
}
