// Stand-in for Glide's ArrayPool, for byte arrays. This stand-in keeps nothing: get makes a new array.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class ArrayPool {
    public byte[] get(int size) {
        return new byte[size];
    }
}
