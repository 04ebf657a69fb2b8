/*
 * Builds a hex id from the current UTC time of day once, at construction, and returns that same
 * value on every call. The hashed input is the hour and minute, each padded to two digits,
 * followed by the seconds.
 */
package app.session2

import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class SessionIdHasher {

    private val hashedId: String = buildHashedId()

    fun getHashedId(): String {
        return hashedId
    }

    // Jenkins one-at-a-time hash over the UTF-16 chars, rendered as unsigned hex
    private fun hash(string: String): String {
        var hash = 0
        var i = 0
        while (i < string.length) {
            hash += string[i].code
            hash += (hash shl 10)
            hash = hash xor (hash ushr 6)
            i++
        }
        hash += (hash shl 3)
        hash = hash xor (hash ushr 11)
        hash += (hash shl 15)
        return (hash.toLong() and 0xFFFFFFFF).toString(16)
    }

    private fun buildHashedId(): String {
        val time = LocalTime.now(ZoneOffset.UTC)
        val hour = time.hour.toString().padStart(2, '0')
        val minutes = time.minute.toString().padStart(2, '0')
        // Seconds are not padded, so 09:05:07 hashes the string "09057" and 09:05:42 hashes
        // "090542".
        val seconds = time.second.toString()
        return hash(hour + minutes + seconds)
    }

    companion object
}
