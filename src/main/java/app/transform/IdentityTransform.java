/*
 * Implements a Glide Transformation that returns every resource unchanged and writes nothing into
 * the cache key. The shared identity instance can be applied to any resource type.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {
    public static final IdentityTransform identity = new IdentityTransform<>();

    // Hands the resource back unchanged.
    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }

    // Adds nothing to the digest.
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
