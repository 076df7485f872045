// Stand-in for Glide's RequestListener: told when an image load ends.
package com.bumptech.glide.request;

public interface RequestListener<T> {
    /** The load finished; resource is the Drawable now shown. */
    void onResourceReady(Object resource);

    /** The load failed or was dropped. */
    void onLoadFailed();
}
