/*
 * Provides the ciphers behind the encrypted preferences. Values are sealed with AES-GCM under a
 * key held in the Android Keystore. When the Keystore cannot be used, a software AES key is used
 * instead, kept Base64-encoded in a separate "<name>-software-fallback" preferences file. Names
 * are encrypted deterministically by a lazily created SoftwareCipher. The AES key is resolved once
 * and then cached, and both encrypt and decrypt go through getOrCreateKey, so whichever of them
 * runs first fixes the key source for the life of the object.
 */
package storage.secure

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import crypto.DefaultCrypto
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class KeystoreEncryptor(
    private val context: Context,
    name: String,
    sodiumAndroid: DefaultCrypto,
    sharedPreferences: SharedPreferences,
) {
    /**
     * Both lazies run only on first access, so the fallback file is opened only if resolveKey
     * needs it.
     */
    private val prefsLazy = lazy { createFallbackPrefs(context, name) }
    private val fallbackCipherLazy = lazy { createFallbackCipher(sodiumAndroid, sharedPreferences) }

    private val lock = Any()

    /**
     * Volatile so that the unlocked first read in getOrCreateKey sees a key written by another
     * thread inside the lock.
     */
    @Volatile
    private var cachedKey: SecretKey? = null

    private val fallbackPrefs: SharedPreferences by prefsLazy
    private val fallbackCipher: SoftwareCipher by fallbackCipherLazy

    @Synchronized
    fun encrypt(value: String): String {
        // A new Cipher is built on each call; with GCM, init in encrypt mode generates a fresh IV
        // for each encryption.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey()) // IV is auto-generated
        val encryptedBytes = cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))
        val iv = cipher.iv // 12 bytes
        // The output is the IV followed by the ciphertext with its 16-byte tag, e.g. a 5-byte
        // value gives 12+5+16 = 33 bytes before Base64; decrypt depends on this layout.
        return Base64.encodeToString(iv + encryptedBytes, Base64.DEFAULT)
    }

    @Synchronized
    fun decrypt(encryptedValue: String): String {
        val decoded = Base64.decode(encryptedValue, Base64.DEFAULT)
        // Splits that layout into the first 12 bytes as IV and the rest as ciphertext plus tag;
        // 128 is the GCM tag length in bits.
        val iv = decoded.copyOfRange(0, 12)
        val cipherText = decoded.copyOfRange(12, decoded.size)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        // doFinal throws if the tag does not verify, for example for data sealed under a different
        // key.
        val decryptedBytes = cipher.doFinal(cipherText)
        return String(decryptedBytes, StandardCharsets.UTF_8)
    }

    /**
     * The result depends only on the value and SoftwareCipher's stored key, so equal names always
     * map to the same stored name.
     */
    fun encryptName(value: String): String? = fallbackCipher.encrypt(value)

    private fun getOrCreateKey(): SecretKey {
        // Double-checked locking: once a key is cached it is returned without taking the lock, and
        // the recheck inside the lock lets only one thread call resolveKey.
        val currentKey = cachedKey
        if (currentKey != null) return currentKey

        synchronized(lock) {
            val recheckedKey = cachedKey
            if (recheckedKey != null) return recheckedKey
            val newKey = resolveKey()
            cachedKey = newKey
            return newKey
        }
    }

    private fun resolveKey(): SecretKey {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
            // If a fallback key was stored earlier and no Keystore key exists, the fallback key is
            // kept, so values written with it stay readable instead of a new Keystore key being
            // generated.
            if (key == null && fallbackPrefs.contains(FALLBACK_KEY_ALIAS)) return loadOrCreateFallbackKey()
            // Otherwise an existing Keystore key is used, and a new one is generated only when
            // neither key exists.
            return key ?: generateKeystoreKey()
        } catch (e: Exception) {
            // Keystore not usable: the error is rethrown if the alias exists,
            // otherwise the software fallback key.
            if (hasKeystoreKey()) {
                throw e
            } else {
                return loadOrCreateFallbackKey()
            }
        }
    }

    private fun generateKeystoreKey(): SecretKey {
        val keyGenerator = javax.crypto.KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            KEYSTORE_PROVIDER
        )
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
        }

        // StrongBox can be requested only from API 28 (P) onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(isStrongBoxAvailable())
        }

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    private fun generateFallbackKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
        keyGenerator.init(256)
        return keyGenerator.generateKey()
    }

    /**
     * An already stored key is reused, so every instance for the same name gets the same fallback
     * key; otherwise a new one is generated, saved and returned.
     */
    private fun loadOrCreateFallbackKey(): SecretKey {
        val existingKey = fallbackPrefs.getString(FALLBACK_KEY_ALIAS, null)
        if (existingKey != null) {
            val decodedKey = Base64.decode(existingKey, Base64.DEFAULT)
            return SecretKeySpec(decodedKey, KeyProperties.KEY_ALGORITHM_AES)
        }

        val newKey = generateFallbackKey()
        // The default edit uses apply, so the key is saved asynchronously.
        fallbackPrefs.edit {
            putString(FALLBACK_KEY_ALIAS, Base64.encodeToString(newKey.encoded, Base64.DEFAULT))
        }
        return newKey
    }

    /**
     * Any Keystore error counts as no key, which sends resolveKey down the fallback path.
     */
    private fun hasKeystoreKey(): Boolean = runCatching {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        keyStore.containsAlias(KEY_ALIAS)
    }.getOrDefault(false)

    private fun isStrongBoxAvailable(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)

    companion object {
        // The two aliases share a string but live in different stores: one in the Keystore, the
        // other in the fallback preferences file.
        private const val KEY_ALIAS = "SecureStorageKey"
        private const val FALLBACK_KEY_ALIAS = "SecureStorageKey"
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        private fun createFallbackPrefs(
            context: Context,
            name: String,
        ): SharedPreferences = context.getSharedPreferences("$name-software-fallback", Context.MODE_PRIVATE)

        private fun createFallbackCipher( 
            sodiumAndroid: DefaultCrypto,
            sharedPreferences: SharedPreferences,
        ): SoftwareCipher = SoftwareCipher(
            sodiumAndroid = sodiumAndroid,
            sharedPreferences = sharedPreferences,
        )
    }
}
