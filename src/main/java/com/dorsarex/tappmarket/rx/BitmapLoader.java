/*
 * Static Rx helpers for images and flags. fetchBitmap downloads a URL with OkHttp, timed through
 * Firebase Performance, and decodes the body into a Bitmap. loadUri passes that bitmap to
 * SaveBitmapFunc to get a shareable content Uri. combineAll reduces several Boolean streams to one
 * that is true only while every latest value is true, and replayLatest turns a stream into a hot
 * one that caches its newest distinct value. No scheduler is set here, so fetchBitmap's network
 * call runs on whatever thread subscribes.
 */
package com.dorsarex.tappmarket.rx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsarex.tappmarket.util.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class BitmapLoader {

    public static Observable<Uri> loadUri(final Context context, final OkHttpClient client, final String url) {
        // A blank URL reaches the map as a null bitmap, which SaveBitmapFunc turns into a null
        // Uri, so subscribers must accept null.
        return fetchBitmap(client, url).map(SaveBitmapFunc.of(context));
    }

    public static Observable<Boolean> combineAll(List<Observable<Boolean>> observables) {
        // combineLatest emits only after every source has emitted once. For example, latest values
        // [true, false] give false until the second stream sends true.
        return Observable.combineLatest(observables, AllTrueFunc.get());
    }

    public static Observable<Bitmap> fetchBitmap(final OkHttpClient client, final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // Skips the network call when the subscriber left before this ran.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // A blank URL is not treated as an error: it emits one null and completes.
                if (StringUtils.isBlank(url)) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                Request request = new Request.Builder().url(url).build();
                Response response = null;
                try {
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Stop after onError so that it is signalled only once.
                    subscriber.onError(e);
                    return;
                }
                Bitmap bitmap = null;
                // A non-successful response skips decoding, so bitmap stays null and the error
                // branch below runs.
                if (response != null && response.isSuccessful()) {
                    try {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
                // Closing the body releases the connection after decoding has read it.
                if (response != null) {
                    response.body().close();
                }
                // decodeStream returns null for data it cannot decode, so undecodable content also
                // ends as an error.
                if (bitmap == null) {
                    subscriber.onError(new RuntimeException("Bitmap is null"));
                } else {
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Returns a hot observable that replays its latest distinct value,
     * kept connected by an initial subscription.
     */
    public static <T> Observable<T> replayLatest(Observable<T> observable, T value) {
        // startWith makes the seed the first cached value, so subscribers get it at once even
        // before the source emits. distinctUntilChanged drops a source item equal to the current
        // value.
        Observable<T> shared = observable
                .startWith(value)
                .distinctUntilChanged()
                .replay(1)
                .autoConnect();
        // autoConnect connects on the first subscriber, so this empty subscription starts the
        // source now and lets replay(1) cache items before any caller subscribes.
        shared.subscribe();
        return shared;
    }

    /**
     * Null and any non-Boolean element count as false; an empty array yields true.
     */
    static Boolean allTrue(Object[] args) {
        for (Object arg : args) {
            if (!(arg instanceof Boolean)) {
                return false;
            }
            if (!((Boolean) arg)) {
                return false;
            }
        }
        return true;
    }
}
