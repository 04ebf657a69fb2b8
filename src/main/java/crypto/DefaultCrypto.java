package crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.decoding.ByteDecoder;
import keys.DefaultEncoder;

/**
 * Defaults to UTF-8 and DefaultEncoder when only the binding is given.
 */
public class DefaultCrypto extends BaseCrypto {
    private final NativeSodium nativeSodium;


    public DefaultCrypto(NativeSodium sodium){
        this(sodium, StandardCharsets.UTF_8, new DefaultEncoder());
    }

    public DefaultCrypto(NativeSodium sodium, Charset charset, ByteDecoder encoder){
        super(charset, encoder);
        nativeSodium = sodium;
    }

    @Override
    public NativeSodium sodium() {
        return nativeSodium;
    }
}
