/*
 * Registers JNA native methods for both Sodium and this subclass against the named shared library,
 * which defaults to "sodium", then calls onRegistered.
 */
package crypto;

import com.goterl.lazysodium.Sodium;
import com.sun.jna.Native;

public class NativeSodium extends Sodium {

    public NativeSodium(){
        this("sodium");
        onRegistered();
    }

    public NativeSodium(String sharedLibraryName){
        Native.register(Sodium.class, sharedLibraryName);
        Native.register(NativeSodium.class, sharedLibraryName);
        onRegistered();
    }
}
