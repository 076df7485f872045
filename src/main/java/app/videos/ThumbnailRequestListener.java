package app.videos;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

/**
 * Attached to thumbnail requests in VideoListAdapter; both callbacks do nothing.
 */
public final class ThumbnailRequestListener implements RequestListener<Drawable> {

    // Nothing is done with the loaded thumbnail here.
    @Override // com.bumptech.glide.request.RequestListener
    public final void onResourceReady(Object resource) {

    }

    @Override // com.bumptech.glide.request.RequestListener
    public final void onLoadFailed() {
    }
}
