package app.videos;

import android.graphics.drawable.Drawable;

import loading.ImageLoadListener;

/**
 * Attached to thumbnail requests in VideoListAdapter; both callbacks do nothing.
 */
public final class ThumbnailRequestListener implements ImageLoadListener<Drawable> {

    // Nothing is done with the loaded thumbnail here.
    @Override // loading.ImageLoadListener
    public final void onResourceReady(Object resource) {

    }

    @Override // loading.ImageLoadListener
    public final void onLoadCleared() {
    }
}
