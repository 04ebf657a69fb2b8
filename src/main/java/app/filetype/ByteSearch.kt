/*
 * Provides byte-array helpers that check whether a byte pattern occurs at a given position, at the
 * start, or anywhere within a leading part of a buffer. startsWith is simply matchesAt with the
 * offset fixed at zero.
 */
package app.filetype

import java.io.UnsupportedEncodingException

object ByteSearch {
    @JvmStatic
    fun toAsciiBytes(value: String): ByteArray {
        return try {
            value.toByteArray(charset("ASCII"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("ASCII not found!", e)
        }
    }

    @JvmStatic
    fun matchesAt(
        byteArray: ByteArray,
        pattern: ByteArray,
        startPosition: Int
    ): Boolean {
        // The bounds check runs first, so a pattern that would run past the end returns false
        // instead of indexing out of range; e.g. a 4-byte pattern at position 8 of a 10-byte array
        // fails here.
        return if (pattern.size + startPosition > byteArray.size) {
            false
        } else {
            pattern.indices.all { byteArray[startPosition + it] == pattern[it] }
        }
    }

    @JvmStatic
    fun indexOf(
        byteArray: ByteArray,
        length: Int,
        pattern: ByteArray,
        patternLength: Int
    ): Int {
        if (patternLength > length) {
            return -1
        }
        val first = pattern[0]
        // Only the first length bytes are searched, and max is the last start index where the
        // pattern still fits; e.g. length 10 and patternLength 3 give 7.
        val max = length - patternLength
        var i = 0
        while (i <= max) {
            // Skip ahead to the next occurrence of the first pattern byte
            if (byteArray[i] != first) {
                while (++i <= max && byteArray[i] != first) {
                }
            }
            // Compare the remaining pattern bytes
            if (i <= max) {
                var j = i + 1
                val end = j + patternLength - 1
                var k = 1
                while (j < end && byteArray[j] == pattern[k]) {
                    j++
                    k++
                }
                if (j == end) {
                    return i
                }
            }
            i++
        }
        return -1
    }

    @JvmStatic
    fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
        return matchesAt(byteArray, pattern, 0)
    }
}
