/*
 * Ties BaseCrypto to a NativeSodium binding: sodium() returns the instance passed in, so every
 * native call goes through it, while the superclass keeps the charset and encoder.
 */
package crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.goterl.lazysodium.interfaces.MessageEncoder;
import com.goterl.lazysodium.utils.HexMessageEncoder;

/**
 * Defaults to UTF-8 and HexMessageEncoder when only the binding is given.
 */
public class DefaultCrypto extends BaseCrypto {
    private final NativeSodium nativeSodium;


    public DefaultCrypto(NativeSodium sodium){
        this(sodium, StandardCharsets.UTF_8, new HexMessageEncoder());
    }

    public DefaultCrypto(NativeSodium sodium, Charset charset, MessageEncoder encoder){
        super(charset, encoder);
        nativeSodium = sodium;
    }

    @Override
    public NativeSodium sodium() {
        return nativeSodium;
    }
}
