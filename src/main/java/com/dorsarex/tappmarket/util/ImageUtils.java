/*
 * Image helpers for the app. They decode gallery or camera images at reduced size and turn them
 * upright by their EXIF orientation, build Picasso requests for profile pictures, and write
 * resized copies to cache files. They also map the screen density to the folder or qualifier names
 * that remote image paths use. Both decoders read the image bounds first, choose a sample size
 * from them, decode, and then rotate; any failure returns null.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.Log;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.dorsarex.tappmarket.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils
{
	private static final String TAG = ImageUtils.class.getSimpleName();

	/**
	 * Decodes the image at imageUri scaled down against side, then rotates it by its EXIF
	 * orientation. The URI is opened three times: for the bounds, for the pixels, and for the EXIF
	 * data.
	 */
	public static Bitmap loadScaledBitmap(Context context, Uri imageUri, int side)
	{
		Bitmap bitmap = null;

		try
		{
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only mode fills outWidth and outHeight without allocating pixels, so large
			// photos can be measured cheaply.
			options.inJustDecodeBounds = true;
			InputStream boundsStream = context.getContentResolver().openInputStream(imageUri);
			BitmapFactory.decodeStream(boundsStream, null, options);
			boundsStream.close();
			final int inWidth = options.outWidth;
			final int inHeight = options.outHeight;

			// Example: a 4000x3000 image with side 1000 gives 4 and 3, and the smaller value, 3,
			// is the sample size, so neither dimension drops below side. BitmapFactory treats any
			// value at or below 1, such as 0 for small images, as no subsampling.
			final int expectedHorizontalResample = inWidth / side;
			final int expectedVerticalResample = inHeight / side;

			final int inSampleSize = Math.min(expectedHorizontalResample, expectedVerticalResample);

			options.inJustDecodeBounds = false;
			options.inSampleSize = inSampleSize;

			// The first stream was consumed by the bounds pass, so a fresh one is needed for the
			// real decode.
			InputStream decodeStream = context.getContentResolver().openInputStream(imageUri);
			bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
			decodeStream.close();
			// EXIF is read from a third stream because the decoded bitmap carries no orientation
			// metadata.
			InputStream in = context.getContentResolver().openInputStream(imageUri);
			if (in != null)
			{
				int orientation = BitmapFileUtils.getExifRotation(new ExifInterface(in));
				in.close();

				Matrix rotationMatrix = new Matrix();
				// Rotating about the bitmap's centre, followed by createBitmap with this matrix,
				// gives a bitmap whose width and height are swapped for 90 and 270 degree turns.
				rotationMatrix.setRotate(orientation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
			}
			else
			{
				bitmap = null;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "compressImage: ", e);
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Works like loadScaledBitmap but reads from a file path. maxHypotenuse serves as the per-side
	 * divisor for the sample size, not as a diagonal.
	 */
	public static Bitmap loadScaledBitmapFromPath(String photoPath, int maxHypotenuse)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photoPath, options);
		final int inWidth = options.outWidth;
		final int inHeight = options.outHeight;

		final int expectedHorizontalResample = inWidth / maxHypotenuse;
		final int expectedVerticalResample = inHeight / maxHypotenuse;

		final int inSampleSize = Math.min(expectedHorizontalResample, expectedVerticalResample);

		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;

		Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
		try
		{
			int orientation = BitmapFileUtils.getExifRotation(new ExifInterface(photoPath));

			Matrix rotationMatrix = new Matrix();
			rotationMatrix.setRotate(orientation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
		}
		catch (IOException e)
		{
			Log.e(TAG, "compressImage: ", e);
			bitmap = null;
		}
		return bitmap;
	}

	public static RequestCreator getAgentPictureRequest(Context context, long agentId, String pictureName)
	{
		// Loads the agent's remote picture into a square of the map_agent_info dimension, cropping
		// the centre. onlyScaleDown leaves smaller images unenlarged.
		return Picasso.with(context)
				.load(MarketUrls.getProfilePictureUrl(agentId, pictureName))
				.resizeDimen(R.dimen.map_agent_info, R.dimen.map_agent_info)
				.onlyScaleDown()
				.centerCrop();
	}

	public static RequestCreator getProfilePictureRequest(Context context, Uri pictureUri)
	{
		Resources resources = context.getResources();
		float profilePictureHeight = resources.getDimension(R.dimen.user_profile_picture_height);
		// Scales to the profile picture height while keeping the aspect ratio. The memory cache is
		// neither read nor written, so a changed picture at the same URI is shown fresh.
		return Picasso.with(context)
				.load(pictureUri)
				.transform(createHeightTransformation(profilePictureHeight))
				.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
	}

	public static Transformation createHeightTransformation(final float outHeight)
	{
		return new Transformation()
		{
			@Override
			public String key()
			{
				// Picasso uses this key to tell transformed results apart, so each target height
				// gets its own cache entry.
				return "scale-to-height-transform-" + outHeight;
			}

			@Override
			public Bitmap transform(final Bitmap source)
			{
				// Example: a 400x200 source with outHeight 100 gives outWidth 400 / 200 * 100 =
				// 200.
				float outWidth = ((float) source.getWidth()) / source.getHeight() * outHeight;

				final Bitmap result = Bitmap.createScaledBitmap(source, Math.round(outWidth), Math.round(outHeight), false);
				// Picasso requires the source to be recycled when a new bitmap is returned, but
				// not when the same one comes back.
				if (result != source)
				{
					// Same bitmap is returned if sizes are the same
					source.recycle();
				}
				return result;
			}
		};
	}

	/**
	 * Writes a resized copy of the image at uri to a new "chat-*.jpg" temp file in the cache
	 * directory. It returns null if the file cannot be created or the resize reports failure.
	 */
	public static File resizeImageToFile(Context context, Uri uri, int maxWidth, int maxHeight)
	{
		File file = null;
		try
		{
			file = File.createTempFile("chat-", ".jpg", context.getCacheDir());
			// Arguments are passed in the order maxHeight then maxWidth to match
			// saveResizedImage's parameter order.
			boolean result = BitmapFileUtils.saveResizedImage(context, uri, maxHeight, maxWidth, file.getPath());
			if (result == false)
			{
				file = null;
			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "resizeImage: ", e);
			file = null;
		}
		return file;
	}

	/**
	 * Returns a density bucket name. Screens whose smallest width is at least 600dp get "xxxhdpi"
	 * whatever their dpi; otherwise the first upper bound the dpi fits decides, so 420 dpi gives
	 * "xxhdpi". Above 640 dpi the initial "mdpi" stays.
	 */
	public static String getDensityName(Context context)
	{
		String densityName = "mdpi";
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		final int densityDpi = displayMetrics.densityDpi;
		if (isLargeScreen(context))
		{
			densityName = "xxxhdpi";
		}
		else if (densityDpi <= 160)
		{
			densityName = "mdpi";
		}
		else if (densityDpi <= 240)
		{
			densityName = "hdpi";
		}
		else if (densityDpi <= 320)
		{
			densityName = "xhdpi";
		}
		else if (densityDpi <= 480)
		{
			densityName = "xxhdpi";
		}
		else if (densityDpi <= 640)
		{
			densityName = "xxxhdpi";
		}
		return densityName;
	}

	public static String getXxHighDensityName()
	{
		return "xxhigh";
	}

	/**
	 * Like getDensityName but with the "medium"/"high"/"xhigh"/"xxhigh" names. Large screens and
	 * anything above 320 dpi, including values over 480 through the initial default, end up as
	 * "xxhigh".
	 */
	public static String getScreenDensityQualifier(Context context)
	{
		String densityName = "xxhigh";
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		final int densityDpi = displayMetrics.densityDpi;
		if (isLargeScreen(context))
		{
			densityName = getXxHighDensityName();
		}
		else if (densityDpi <= 160)
		{
			densityName = "medium";
		}
		else if (densityDpi <= 240)
		{
			densityName = "high";
		}
		else if (densityDpi <= 320)
		{
			densityName = "xhigh";
		}
		else if (densityDpi <= 480)
		{
			densityName = getXxHighDensityName();
		}
		return densityName;
	}

	private static boolean isLargeScreen(Context context)
	{
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
		// smallestScreenWidthDp is the shorter screen side in dp, so the check does not change
		// with orientation.
		return smallestScreenWidthDp >= 600;
	}
}
