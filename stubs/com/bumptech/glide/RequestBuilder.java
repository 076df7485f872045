// Stand-in for Glide's RequestBuilder: fetches an image on a background thread, decodes it and sets it
// on an ImageView on the main thread, telling the listeners how the load ended.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.RequestListener;

/**
 * Downloads the image again for every into() call on one of three daemon threads, decodes it and
 * sets it on the view on the main thread, with no memory or disk cache, unlike Glide, which caches
 * loaded images by default; a load overtaken by a newer one on the same view still runs to its end
 * and reports failure to its listeners.
 */
public final class RequestBuilder {

    private static final String TAG = "RequestBuilder";
    private static final int TIMEOUT_MS = 15_000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    // The latest load started on each ImageView; an older load that finishes later is dropped.
    private static final Map<ImageView, Object> CURRENT = Collections.synchronizedMap(new WeakHashMap<>());

    private final String url;
    private final ArrayList<RequestListener<?>> listeners = new ArrayList<>();

    RequestBuilder(String url) {
        this.url = url;
    }

    /** Adds a listener told when the load ends. */
    public RequestBuilder addListener(RequestListener<?> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** Starts the load into the view. */
    public void into(ImageView imageView) {
        Objects.requireNonNull(imageView, "imageView");
        Object token = new Object();
        CURRENT.put(imageView, token);
        String address = url;
        ArrayList<RequestListener<?>> toTell = new ArrayList<>(listeners);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = fetch(address);
            } catch (Exception | OutOfMemoryError e) {
                Log.w(TAG, "Image load failed: " + address, e);
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> deliver(imageView, token, result, toTell));
        });
    }

    private static void deliver(ImageView imageView, Object token, Bitmap bitmap, ArrayList<RequestListener<?>> toTell) {
        boolean latest = CURRENT.get(imageView) == token;
        if (latest) {
            CURRENT.remove(imageView);
        }
        if (bitmap == null || !latest) {
            for (RequestListener<?> listener : toTell) {
                listener.onLoadFailed();
            }
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
        imageView.setImageDrawable(drawable);
        for (RequestListener<?> listener : toTell) {
            listener.onResourceReady(drawable);
        }
    }

    @SuppressWarnings("deprecation")
    private static Bitmap fetch(String address) throws IOException {
        if (address == null || address.isEmpty()) {
            throw new IOException("No image address");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + address);
        }
        InputStream in = connection.getInputStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
            if (bitmap == null) {
                throw new IOException("Cannot decode image from " + address);
            }
            return bitmap;
        } finally {
            in.close();
            connection.disconnect();
        }
    }
}
