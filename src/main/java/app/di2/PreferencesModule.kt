package app.di2

import app.json.DefaultJsonProvider
import app.json.SerializationProvider
import crypto.DefaultCrypto
import crypto.NativeSodium
import org.koin.core.module.Module

/**
 * What the stored preferences are written with: the app's one Json (SerializationProvider) and the
 * crypto behind the encrypted preferences. Both are single; the crypto loads its native library on
 * first use only.
 */
object PreferencesModule {

    fun declarePreferences(module: Module) {
        module.single<SerializationProvider> { DefaultJsonProvider() }
        module.single<DefaultCrypto> { DefaultCrypto(NativeSodium()) }
    }
}
