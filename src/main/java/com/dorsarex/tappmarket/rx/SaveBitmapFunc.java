/*
 * Func1 that writes a bitmap as a PNG to a fixed file in the app cache's images folder and returns
 * a FileProvider content Uri for it, so other apps can read it. Each call overwrites the same
 * file, so a later save replaces the image behind any Uri handed out earlier.
 */
package com.dorsarex.tappmarket.rx;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

final class SaveBitmapFunc implements Func1<Bitmap, Uri> {

    private final Context context;

    private SaveBitmapFunc(Context context) {
        this.context = context;
    }

    public static Func1 of(Context context) {
        return new SaveBitmapFunc(context);
    }

    @Override
    public Uri call(Bitmap bitmap) {
        // A null bitmap, which fetchBitmap sends for a blank URL, maps to a null Uri without
        // touching the cache.
        if (bitmap == null) {
            return null;
        }
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + "/shared.png");
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(context.getCacheDir(), "images");
        File newFile = new File(imagePath, "shared.png");
        // The authority must match a provider declared in the manifest with a path that covers
        // cache/images, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context,
                "com.dorsarex.tappmarket.provider", newFile);
    }
}
