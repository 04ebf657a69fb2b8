/*
 * Holds buy-flow helpers: an exact match against three flow names, and the sufficiency label text.
 */
package analytics3

object BuyFlowHelper {

    fun String.isBuyFlow(): Boolean {
        return this == "f2f buy flow" ||
            this == "hybrid buy flow" ||
            this == "buy flow"
    }

    fun sufficiencyLabel(isEnough: Boolean): String =
        if (isEnough) "Enough"
        else "Not Enough"
}
