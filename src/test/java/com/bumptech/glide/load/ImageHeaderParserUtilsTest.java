/*
 * Tests how ImageHeaderParserUtils runs a list of header parsers over a stream or a buffer. Each
 * fake parser reads two bytes and logs the first into the shared seen list, so the log shows
 * whether every parser began at the start of the input. The tests cover first-known-answer
 * selection, UNKNOWN or -1 for null input or all-unknown answers, and rewinding after a parser
 * throws.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /**
     * Three bytes, so each fake's two reads stay inside the input, and a logged 7 means a parser
     * started at offset 0.
     */
    private final byte[] image = {7, 8, 9};
    private final ArrayPool pool = new ArrayPool();
    /** The first byte each parser saw. */
    private final List<Integer> seen = new ArrayList<>();

    /** Records the first of the two bytes it reads, then answers type and orientation (throws if type is null). */
    private ImageHeaderParser parser(ImageType type, int orientation) {
        return new ImageHeaderParser() {
            // The second byte is read only so that each parser moves past the first. If the
            // utility did not rewind, the next parser would log 9 instead of 7.
            private <T> T answer(int first, int second, T value) throws IOException {
                seen.add(first);
                if (type == null) {
                    throw new IOException("bad header");
                }
                return value;
            }

            @Override
            public ImageType getType(InputStream is) throws IOException {
                // Java evaluates arguments left to right, so first is always the byte at the
                // position where the parser started.
                return answer(is.read(), is.read(), type);
            }

            @Override
            public ImageType getType(ByteBuffer buffer) throws IOException {
                return answer(buffer.get(), buffer.get(), type);
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool p) throws IOException {
                return answer(is.read(), is.read(), orientation);
            }
        };
    }

    @Test
    public void firstKnownAnswerWinsAndEveryParserStartsAtTheBeginning() throws IOException {
        List<ImageHeaderParser> parsers = List.of(parser(ImageType.UNKNOWN, -1), parser(ImageType.PNG, 6), parser(ImageType.GIF, 3));
        // This stream reports that mark is unsupported, yet every parser must still see byte 7
        // first.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(image)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(pool, unmarkable, parsers));
        ByteArrayInputStream stream = new ByteArrayInputStream(image);
        assertEquals(6, ImageHeaderParserUtils.getOrientation(pool, stream, parsers));
        assertEquals(7, stream.read());
        ByteBuffer buffer = ByteBuffer.wrap(image);
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, buffer));
        assertEquals(0, buffer.position());
        // Six 7s: the UNKNOWN parser and then the PNG parser for each of the three calls. The GIF
        // parser is never asked, because PNG answers first.
        assertEquals(List.of(7, 7, 7, 7, 7, 7), seen);
    }

    @Test
    public void noInputOrNoKnownAnswerGivesUnknown() throws IOException {
        List<ImageHeaderParser> parsers = List.of(parser(ImageType.UNKNOWN, -1), parser(ImageType.UNKNOWN, -1));
        // Null input gives -1 or UNKNOWN. The final size of 6 is two parsers times the three
        // non-null calls, so the null calls consulted no parser.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, new ByteArrayInputStream(image), parsers));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, new ByteArrayInputStream(image), parsers));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(image)));
        assertEquals(6, seen.size());
    }

    @Test
    public void aFailingParserLeavesTheInputAtItsStart() {
        List<ImageHeaderParser> parsers = List.of(parser(null, 0));
        ByteArrayInputStream stream = new ByteArrayInputStream(image);
        // The parser's IOException reaches the caller, yet the stream and the buffer must read
        // from their first byte afterwards.
        assertThrows(IOException.class, () -> ImageHeaderParserUtils.getType(pool, stream, parsers));
        assertEquals(7, stream.read());
        ByteBuffer buffer = ByteBuffer.wrap(image);
        assertThrows(IOException.class, () -> ImageHeaderParserUtils.getType(parsers, buffer));
        assertEquals(0, buffer.position());
    }
}
