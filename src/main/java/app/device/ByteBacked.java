/*
 * Abstract RawPayload subtype that only passes its byte array upward.
 */
package app.device;

public abstract class ByteBacked extends RawPayload {
    public ByteBacked(byte[] data) {
        super(data);
    }
}
