/*
 * Holds four nullable values of any type and compares them part by part by value, so equal
 * contents give equal tuples and equal hash codes.
 */
package app.coroutines

class FourTuple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FourTuple)
            return false

        if (first != other.first)
            return false

        if (second != other.second)
            return false

        if (third != other.third)
            return false

        if (fourth != other.fourth)
            return false

        return true
    }

    /**
     * Folds the parts with 31 as multiplier; null parts hash as 0, so (1, 2, 3, 4) gives
     * ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = first.hashCode() * 31
        result = (result + second.hashCode()) * 31
        result = (result + third.hashCode()) * 31
        return result + fourth.hashCode()
    }

    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }
}
