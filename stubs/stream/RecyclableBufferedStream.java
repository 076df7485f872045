// Stand-in for Glide's recyclable buffered input stream: a buffered stream with mark and reset over
// the given one, taking its first buffer from the pool.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

public class RecyclableBufferedStream extends BufferedInputStream {
    public RecyclableBufferedStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        buf = pool.get(64 * 1024);
    }
}
