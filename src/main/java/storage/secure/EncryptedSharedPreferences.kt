/*
 * Wraps a private SharedPreferences file so that keys are stored under encrypted names and values
 * as encrypted text. Reads turn the requested key into its encrypted name with
 * KeystoreEncryptor.encryptName to find the entry, then decrypt the stored value. Writes go
 * through EditorWrapper, which encrypts the name and value before passing them to the underlying
 * editor. Booleans, numbers and string sets are turned into strings first, so everything is stored
 * as an encrypted string and parsed back on read. Listeners are registered on the underlying file,
 * so the keys they receive are the encrypted names.
 */
package storage.secure

import android.content.Context
import android.content.SharedPreferences
import crypto.DefaultCrypto
import org.json.JSONArray

class EncryptedSharedPreferences(
    context: Context,
    name: String,
    sodiumAndroid: DefaultCrypto
) : SharedPreferences {
    /**
     * The underlying file, which is also passed on to KeystoreEncryptor; SoftwareCipher keeps its
     * name-encryption key in this same file.
     */
    private val delegate: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val cipher = KeystoreEncryptor(context, name, sodiumAndroid, delegate)

    /**
     * This works only because encryptName gives the same output each time for the same key.
     */
    override fun contains(key: String): Boolean = delegate.contains(cipher.encryptName(key))

    override fun edit(): SharedPreferences.Editor = EditorWrapper(delegate.edit())

    override fun getAll(): MutableMap<String, *> {
        // The returned keys are the stored encrypted names, not the caller's keys; only String
        // values are decrypted, and other values pass through unchanged.
        return delegate.all.mapValues { (_, value) ->
            (value as? String)?.let { decryptValue(it) } ?: value
        }.toMutableMap()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // toBooleanStrictOrNull accepts only "true" or "false", which is what putBoolean writes;
        // any other text, or a missing key, gives defValue.
        return getString(key, null)?.toBooleanStrictOrNull() ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val stored = getString(key, null) ?: return defValue
        // A stored value that does not parse, such as "abc", falls back to defValue instead of
        // throwing.
        return stored.toFloatOrNull() ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        val stored = getString(key, null) ?: return defValue
        return stored.toIntOrNull() ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val stored = getString(key, null) ?: return defValue
        return stored.toLongOrNull() ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        val encryptedName = cipher.encryptName(key)
        // A missing entry returns defValue without any decryption.
        val encryptedValue = delegate.getString(encryptedName, null) ?: return defValue
        return decryptValue(encryptedValue) ?: defValue
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        // A missing key returns defValues before any JSONArray is built.
        val stored = JSONArray(getString(key, null) ?: return defValues)
        // Sets are stored as a JSON array, so {"a,b","c"} is stored as ["a,b","c"] and reads back
        // as {"a,b","c"}, and the empty set as [].
        return (0 until stored.length()).mapTo(mutableSetOf()) { stored.getString(it) }
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }


    /**
     * Changes are queued on the wrapped editor and are written only on apply or commit; each put
     * method returns this wrapper, so chained calls are encrypted too.
     */
    inner class EditorWrapper(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        override fun apply() {
            editor.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            return putString(key, value.toString())
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            // A null value removes the entry, as SharedPreferences does for putString with null.
            if (value == null) {
                editor.remove(encryptName(key))
            } else {
                editor.putString(encryptName(key), encryptValue(value))
            }
            return this
        }

        override fun putStringSet(key: String, value: MutableSet<String>?): SharedPreferences.Editor {
            // For example, {"x","y"} becomes the JSON text ["x","y"], which is then encrypted like
            // any other string; a null set removes the entry.
            return putString(key, value?.let { JSONArray(it).toString() })
        }

        override fun remove(key: String?): SharedPreferences.Editor {
            // The name is encrypted the same way as in putString, so the removal targets the
            // stored entry.
            editor.remove(encryptName(key))
            return this
        }
    }

    /**
     * These helpers pass null through and apply the cipher only to non-null input.
     */
    private fun encryptValue(value: String?): String? = value?.let { cipher.encrypt(it) }

    private fun decryptValue(value: String?): String? = value?.let { cipher.decrypt(it) }

    private fun encryptName(value: String?): String? = value?.let { cipher.encryptName(it) }
}
