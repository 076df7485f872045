package com.solrovan.gujaratihdvideostatus;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Plays the media scanner's part, which the host never does: each scanned path is answered on the
 * main thread with its file's address. Named in robolectric.properties, so every test shares it.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerPart {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) {
            return;
        }
        for (String path : paths) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, Uri.fromFile(new File(path))));
        }
    }
}
