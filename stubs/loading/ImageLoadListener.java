// Stand-in for Glide's request listener (compiled name): told when an image load ends.
package loading;

public interface ImageLoadListener<T> {
    /** The load finished; resource is the Drawable now shown. */
    void onResourceReady(Object resource);

    /** The load failed or was dropped. */
    void onLoadCleared();
}
