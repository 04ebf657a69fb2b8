/*
 * Builds a_2 objects from a D1_2 image. Method a constructs one from an offset and a size, then
 * passes its int argument to n. Method b first replaces arguments with defaults chosen by bits of
 * defaultsMask.
 */
package s0;

import Y0.n_2;
import Y0.s_2;

import n0.D1_2;
import n0.y1_2;

public abstract class b_2 {
    public static final a_2 a(final D1_2 image, final long srcOffset, final long srcSize, final int drawableResId) {
        final a_2 bitmapPainter = new a_2(image, srcOffset, srcSize, null);
        bitmapPainter.n(drawableResId);
        return bitmapPainter;
    }

    public static a_2 b(final D1_2 image, final long srcOffset, final long srcSize, final int filterQuality, final int defaultsMask, final Object marker) {
        long offset;
        // Bit 0x2 swaps in n_2.b.a() for the offset, bit 0x4 swaps in s_2.a(image.i(), image.g())
        // for the size, and bit 0x8 swaps in y1_2.a.a() for the quality. For example, mask 0x6
        // replaces offset and size but keeps filterQuality. Bit 0x1 is not read.
        if ((defaultsMask & 0x2) != 0) {
            offset = n_2.b.a();
        } else {
            offset = srcOffset;
        }
        long size;
        if ((defaultsMask & 0x4) != 0x0) {
            size = s_2.a(image.i(), image.g());
        }
        else {
            size = srcSize;
        }
        int quality = filterQuality;
        if ((defaultsMask & 0x8) != 0x0) {
            quality = y1_2.a.a();
        }
        return a(image, offset, size, quality);
    }
}
