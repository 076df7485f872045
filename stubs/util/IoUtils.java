// Stand-in for Glide's ByteBuffer helpers: rewind puts a buffer back at position 0.
package util;

import java.nio.ByteBuffer;

public final class IoUtils {
    private IoUtils() {
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
