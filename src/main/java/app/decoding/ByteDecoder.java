/*
 * One-method contract that turns a byte array into a String.
 */
package app.decoding;

public interface ByteDecoder {
    String decode(byte[] input);
}
