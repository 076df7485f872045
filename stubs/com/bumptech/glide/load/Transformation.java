// Stand-in for Glide's Transformation: transform(...) transforms a resource for a target size,
// updateDiskCacheKey(...) adds the transformation's identity to a cache key digest.
package com.bumptech.glide.load;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
