/*
 * Asks a list of image header parsers for an image's orientation or type, in list order, and
 * returns the first answer that is not the "unknown" value (-1 for orientation, UNKNOWN for type).
 * Stream input is made markable if needed and marked once, so every parser reads from the same
 * starting byte; buffer input is rewound instead.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;

// Each parser is asked in turn; the stream or buffer is reset after every attempt.
public final class ImageHeaderParserUtils {
    /**
     * A null stream or an empty parser list gives -1. An exception from a parser still propagates,
     * but only after the stream has been reset.
     */
    public static int getOrientation(ArrayPool byteArrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // Only the local variable is replaced, so the parsers read through the wrapper, which
            // is given the pool. The caller's stream is then consumed through it.
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // The read limit is 5 × 1024 × 1024 bytes. If a parser reads past it, the mark may become
        // invalid and reset could throw IOException.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
            } finally {
                // Reset runs in finally. For example, if the first parser returns -1 after reading
                // 20 bytes, the second parser still starts at the mark.
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same scheme as getOrientation, but the parsers' getType is not given the pool. A null stream
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool byteArrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A ByteBuffer needs no mark. Each attempt is followed by a rewind, and a null buffer gives
     * UNKNOWN without calling any parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
