package app.util

import android.net.Uri
import android.util.Patterns

/**
 * Text parsing helpers for backend values. Amounts arrive as strings of minor units ("1234" is
 * 12.34); text that is not a whole number gives 0.
 */
object TextUtils2 {

    fun parseAmount(amount: String): Long = amount.trim().toLongOrNull() ?: 0L

    fun parseToLong(value: String): Long = value.trim().toLongOrNull() ?: 0L

    fun toLongValue(value: String): Long = value.trim().toLongOrNull() ?: 0L

    fun isEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun isValidEmail(email: String): Boolean = email.isNotBlank() && isEmail(email.trim())

    fun parseUri(text: String): Uri? = runCatching { Uri.parse(text) }.getOrNull()

    /**
     * Encoded push values are not decoded here (no decoder is written): both calls fail, so their
     * callers (preferences.ValueReader) read the value as plain text.
     */
    fun decodeString(value: String): String = throw UnsupportedOperationException("encoded values are not decoded")

    fun decodeBoolean(value: String): Boolean = throw UnsupportedOperationException("encoded values are not decoded")
}
