package app.market.model

/**
 * A filter choice whose options can be shown collapsed; displayCollapsed tells whether they start
 * so.
 */
interface CollapsibleChoice {
    val displayCollapsed: Boolean
}
