/*
 * Sealed root of the events the batch view model sends to its listeners.
 */
package app.sell.action

sealed class SellBatchEvent
