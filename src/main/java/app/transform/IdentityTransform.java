package app.transform;

import b2.v;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import z1.k;

public final class IdentityTransform<T> implements k<T> {
    /**
     * Stateless, so this one shared instance can serve every caller.
     */
    public static final IdentityTransform identity = new IdentityTransform<>();

    // Hands the resource back unchanged.
    @Override
    public final v<T> a(g_2 glide, v resource, int width, int height) {
        return resource;
    }

    // Adds nothing to the digest.
    @Override
    public final void b(MessageDigest messageDigest) {
    }
}
