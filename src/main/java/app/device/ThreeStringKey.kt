/*
 * Compares and hashes by all three strings in order, so keys with equal fields match as map or set
 * keys.
 */
package app.device

/**
 * Value type over three strings; [toString] returns an empty string.
 */
internal class ThreeStringKey(
    val first: String,
    val second: String,
    val third: String
) {
    override fun toString() = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreeStringKey) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false

        return true
    }

    /**
     * Combines the three hashes with the factor 31, so equal keys always hash alike, and swapping
     * field values usually changes the hash, just as it breaks equality.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }
}
