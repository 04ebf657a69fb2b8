/*
 * Three purchase stages; the empty companion lets other code declare extension members on
 * PurchaseStage.Companion.
 */
package app.navigation.payment

enum class PurchaseStage {
    CHECK, PROCESSING, PURCHASE;

    companion object {}
}
