/*
 * Maps the seed to a fixed number inside the range by summing its digest bytes modulo the range
 * size. An empty range throws.
 */
package app.device

import java.security.MessageDigest

class Md5BucketFunction(
    private val range: IntRange,
    private val seed: String
) : () -> Int {
    override fun invoke(): Int {
        require(!range.isEmpty())

        val digest = MessageDigest.getInstance(HashSettings.algorithm)
        // For example, for range 1..10 and a byte sum of -37, floorMod gives 3, so the result is
        // 4.
        return (range.first + Math.floorMod(
            digest.digest(seed.toByteArray()).sum(),
            range.last - range.first + 1
        ))
    }
}
