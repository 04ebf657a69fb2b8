/*
 * Byte-stream helpers that read until end of input. readFully fills a given slice of an array, and
 * copy and copyWithBufferSize move all remaining bytes from one stream to another through a
 * temporary buffer. readToByteArray holds a whole stream in memory by copying it into a
 * ByteArrayOutputStream. None of them closes or flushes the streams it is given.
 */
package app.streamutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    /**
     * Set once to 4096 by the static initializer, and used only by copy as its buffer length.
     */
    private static int DEFAULT_BUFFER_SIZE;

    static {
        StreamUtils.DEFAULT_BUFFER_SIZE = 4096;
    }

    // Returns the number of bytes read, which is less than length only when the stream ended first.
    public static int readFully(final InputStream input, final byte[] buffer, final int offset, final int length) throws IOException {
        int total;
        int read;
        // A length of 0 skips the loop and returns 0 without touching the stream.
        for (total = 0; total < length; total += read) {
            // Requests only the bytes still missing, since read may return fewer than asked. For
            // example, with length 10 and a first read of 6, the second call asks for 4 at offset
            // + 6.
            read = input.read(buffer, offset + total, length - total);
            if (read < 0) {
                break;
            }
        }
        return total;
    }

    public static void copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        copyWithBufferSize(inputStream, outputStream, StreamUtils.DEFAULT_BUFFER_SIZE);
    }

    public static void copyWithBufferSize(final InputStream inputStream, final OutputStream outputStream, final int bufferSize) throws IOException {
        final byte[] buffer = new byte[bufferSize];
        while (true) {
            final int read = inputStream.read(buffer, 0, buffer.length);
            if (read < 0) {
                break;
            }
            // Writes only the count just read, because the rest of the buffer may still hold bytes
            // from an earlier, longer read.
            outputStream.write(buffer, 0, read);
        }
    }

    public static byte[] readToByteArray(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole stream is held in memory twice at the end, once in the output stream and once
        // in the copied array that toByteArray returns.
        copy(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
