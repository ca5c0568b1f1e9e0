/*
 * Builds an OkHttp RequestBody for a picked image Uri and exposes it as an Rx Observable.
 * toBodyObservable defers the work to emitBody, which chooses a body by Uri scheme: content Uris
 * stream from the ContentResolver when written, file Uris wrap the File directly, and any other
 * scheme becomes an error.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class UploadBodyFactory {
  private final Context context;

  public UploadBodyFactory(Context context) {
    this.context = context;
  }

  private RequestBody bodyForUri(final Uri uri) {
    // Only the content and file schemes are handled; anything else returns null, which emitBody
    // turns into onError.
    if (uri.getScheme().equals("content")) {
      return contentRequestBody(uri);

    } else if (uri.getScheme().equals("file")) {
      return fileRequestBody(uri);
    }

    return null;
  }

  private RequestBody fileRequestBody(final Uri uri) {
    // The MIME type comes from the Uri's extension, e.g. a path ending in .jpg gives extension
    // jpg, which the singleton map resolves to image/jpeg.
    final String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    final File file = new File(uri.getPath());

    return RequestBody.create(MediaType.parse(mimeType), file);
  }

  private RequestBody contentRequestBody(final Uri uri) {
    final String mimeType = getContext().getContentResolver().getType(uri);

    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return MediaType.parse(mimeType);
      }

      @Override
      public void writeTo(final okio.BufferedSink sink) throws IOException {
        // The stream is opened only when OkHttp writes the body, copied in 2048-byte chunks until
        // read returns -1, and closed in finally; a null stream writes nothing.
        final InputStream is =
            getContext().getContentResolver().openInputStream(uri);

        if (is != null) {
          try {
            final byte[] buffer = new byte[2048];

            int bytesRead;
            while ((bytesRead = is.read(buffer)) >= 0) {
              sink.write(buffer, 0, bytesRead);
            }
          } finally {
            is.close();
          }
        }
      }
    };
  }

  public Context getContext() {
    return context;
  }

  public Observable<RequestBody> toBodyObservable(final Uri uri) {
    return Observable.create(bodySubscriber -> emitBody(uri, bodySubscriber));
  }

  void emitBody(final Uri uri, final Subscriber bodySubscriber) {
    final RequestBody body = bodyForUri(uri);

    if (body != null) {
      bodySubscriber.onNext(body);
    } else {
      bodySubscriber.onError(new Exception("Could not figure out file type."));
    }
  }
}
