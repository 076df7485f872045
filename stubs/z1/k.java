// Stand-in for Glide's Transformation: a(...) transforms a resource for a target size, b(...) adds
// the transformation's identity to a cache key digest.
package z1;

import java.security.MessageDigest;

import b2.v;

import com.bumptech.glide.g_2;

public interface k<T> {
    v<T> a(g_2 glide, v<T> resource, int width, int height);

    void b(MessageDigest messageDigest);
}
