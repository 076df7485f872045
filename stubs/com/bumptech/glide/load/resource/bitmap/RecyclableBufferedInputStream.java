// Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream with mark and reset over
// the given one, taking its first buffer from the pool.
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class RecyclableBufferedInputStream extends BufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        buf = pool.get(64 * 1024);
    }
}
