/*
 * Wraps a libsodium binding, supplied by a subclass through sodium(), with public-key and
 * secret-key encryption, key and nonce generation, and hex conversion. encrypt turns text into
 * bytes with the stored charset, seals them with boxEasy using both keys of one KeyPair, and
 * returns the encoder's text form of the ciphertext. Native calls report success as 0, which
 * isSuccess turns into a boolean. Failures in encrypt and generateKeyPair become SodiumException,
 * which Lombok's @SneakyThrows rethrows without a throws clause.
 */
package crypto;

import com.goterl.lazysodium.Sodium;

import java.nio.charset.Charset;

import com.goterl.lazysodium.exceptions.SodiumException;
import com.goterl.lazysodium.interfaces.MessageEncoder;
import com.goterl.lazysodium.utils.Key;
import com.goterl.lazysodium.utils.KeyPair;
import lombok.SneakyThrows;

abstract public class BaseCrypto {
    /**
     * Uppercase digits, so output reads like "0A" or "FF"; parsing also accepts lowercase through
     * Character.digit.
     */
    final private static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    protected final Charset charset;
    final protected MessageEncoder encoder;


    public BaseCrypto(Charset charset, MessageEncoder encoder) {
        this.charset = charset;
        this.encoder = encoder;
    }

    /**
     * Each byte becomes two characters, high nibble first: 0xAF masked to 175 gives 175>>>4 = 10
     * ('A') and 175&0x0F = 15 ('F'). The 0xFF mask stops negative bytes from sign-extending.
     */
    private static String toHex(byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index += 1) {
            final byte current = bytes[index];
            final int unsignedValue = 0xFF & current;
            hexChars[index * 2] = HEX_DIGITS[unsignedValue >>> 4];
            hexChars[index * 2 + 1] = HEX_DIGITS[unsignedValue & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads two characters per byte: "0aFF" gives 0*16+10 = 10, then 15*16+15 = 255, which is cast
     * to -1. An odd-length string fails with an index-out-of-bounds exception on its last pair.
     */
    private static byte[] parseHex(final String string) {
        final int stringLength = string.length();
        final byte[] data = new byte[stringLength / 2];
        for (int i = 0; i < stringLength; i += 2) {
            data[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4) + Character.digit(string.charAt(i + 1), 16));
        }
        return data;
    }

    public static byte[] decodeHex(String string) {
        return parseHex(string);
    }

    public static String encodeHex(byte[] bytes) {
        return toHex(bytes);
    }
    public byte[] getBytes(String string) {
        return string.getBytes(charset);
    }

    abstract public Sodium sodium();

    @SneakyThrows
    public String encrypt(String message, byte[] nonce, KeyPair cryptoBox) {

        final byte[] clearTextBytes = getBytes(message);
        // extra room for the 16-byte authentication tag
        final byte[] cipherTextBytes = new byte[clearTextBytes.length + 16];
        // The native call writes cipherTextBytes in place, and a non-zero result leaves no usable
        // output, so it becomes an exception rather than a returned string.
        if (!(boxEasy(cipherTextBytes, clearTextBytes, clearTextBytes.length, nonce, cryptoBox.getPublicKey().getAsBytes(), cryptoBox.getSecretKey().getAsBytes()))) {
            throw new SodiumException("Could not encrypt your message.");
        }
        return encoder.encode(cipherTextBytes);
    }

    public boolean boxEasy(
            final byte[] cipherText,
            final byte[] message,
            final long msgLen,
            final byte[] nonce,
            final byte[] publicKey,
            final byte[] privateKey) {
        // libsodium reads msgLen bytes from message, so a larger value would run past the array; a
        // smaller one seals only a prefix.
        if (msgLen < 0 || msgLen > message.length) {
            throw new IllegalArgumentException("messageLen out of bounds: " + msgLen);
        }

        return isSuccess(sodium().crypto_box_easy(
                cipherText,
                message,
                msgLen,
                nonce,
                publicKey,
                privateKey
        ));
    }

    @SneakyThrows
    public KeyPair generateKeyPair(){
        // Both 32-byte arrays go to crypto_box_keypair, which writes the new pair into them and
        // replaces their random contents.
        final byte[] publicKey = randomBytes(32);
        final byte[] privateKey = randomBytes(32);

        final boolean hasBoxedKeyPair = boxKeypair(publicKey, privateKey);

        if (!hasBoxedKeyPair) throw new SodiumException("Unable to create a public and private key.");
        return new KeyPair(Key.fromBytes(publicKey), Key.fromBytes(privateKey));
    }
    public boolean boxKeypair(final byte[] publicKey, final byte[] privateKey) {
        return isSuccess(sodium().crypto_box_keypair(
                publicKey,
                privateKey
        ));
    }

    public boolean secretBoxEasy(
            final byte[] cipherText,
            final byte[] message,
            final long msgLen,
            final byte[] nonce,
            final byte[] key
    ) {
        // Same bound as boxEasy; the caller must size cipherText to msgLen plus the 16-byte tag.
        if (msgLen < 0 || msgLen > message.length) {
            throw new IllegalArgumentException("messageLen out of bounds: " + msgLen);
        }

        return isSuccess(sodium().crypto_secretbox_easy(
                cipherText,
                message,
                msgLen,
                nonce,
                key
        ));
    }

    public Key generateSecretKey(){
        final byte[] key = new byte[32];
        fillSecretKey(key);
        return Key.fromBytes(key);
    }


    public void fillSecretKey(final byte[] keyToFill){

        sodium().crypto_secretbox_keygen(keyToFill);
    }


    public byte[] generateNonce(int size) {
        return randomBytes(size);
    }


    /**
     * Fills a new array from libsodium's generator. generateNonce makes this same call, so the
     * nonce length is set by the caller.
     */
    public byte[] randomBytes(int size) {
        byte[] nonce = new byte[size];
        sodium().randombytes_buf(nonce, size);
        return nonce;
    }
    public boolean isSuccess(int i) {
        return i == 0;
    }

    public String toHexString(byte[] value) {
        return toHex(value);
    }
}
