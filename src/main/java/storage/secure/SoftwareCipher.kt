/*
 * Encrypts strings deterministically with libsodium secretbox, so the same input always gives the
 * same output. The key is the SHA-256 hash of a value generated once and stored in the given
 * preferences. The nonce is the first 24 bytes of the SHA-256 hash of the plaintext, and the
 * result is nonce plus ciphertext in Base64 without line breaks.
 */
package storage.secure

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import crypto.DefaultCrypto
import com.goterl.lazysodium.utils.Key
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class SoftwareCipher(
    private val sodiumAndroid: DefaultCrypto,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * The entry name is the Base64 form of "public_key" and is itself stored unencrypted.
     */
    private val publicKeyName: String = encodeBase64("public_key")
    private val secretKey by lazy(::computeSecretKey)

    /**
     * Synchronized so that two threads cannot each create and store a different value.
     */
    @Synchronized
    private fun getPublicKey(): String = sharedPreferences.getString(publicKeyName, null) ?: createPublicKey()

    private fun createPublicKey(): String {
        val publicKey = sodiumAndroid.generateSecretKey().asHexString
        // commit = true writes the value synchronously before it is returned.
        sharedPreferences.edit(commit = true) { putString(publicKeyName, publicKey) }
        return publicKey
    }

    private fun computeSecretKey(): Key = deriveSecretKey()

    private fun deriveSecretKey(): Key {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(getPublicKey().toByteArray(StandardCharsets.UTF_8))
        // SHA-256 yields 32 bytes, so copyOf(32) keeps the whole digest as the secretbox key.
        return Key.fromBytes(digest.copyOf(32))
    }

    fun encrypt(plainText: String): String? {
        // Deriving the nonce from the plaintext makes equal names encrypt to equal strings, which
        // lookups depend on.
        val nonce = deriveNonce(plainText)
        // Secretbox adds a 16-byte MAC, e.g. "abc" needs 3+16 = 19 bytes.
        val cipherText = ByteArray(plainText.toByteArray().size + 16)

        if (!sodiumAndroid.secretBoxEasy(
            cipherText,
            plainText.toByteArray(StandardCharsets.UTF_8),
            plainText.toByteArray(StandardCharsets.UTF_8).size.toLong(),
            nonce,
            secretKey.asBytes
        )) {
            // If secretBoxEasy reports failure, null is returned instead of a string.
            return null
        }

        val combined = nonce + cipherText
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    fun encodeBase64(plainText: String): String = Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP)
    
    private fun deriveNonce(input: String): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(input.toByteArray(StandardCharsets.UTF_8))
        // Secretbox nonces are 24 bytes, so only the first 24 bytes of the 32-byte digest are
        // used.
        return digest.copyOf(24)
    }
}
