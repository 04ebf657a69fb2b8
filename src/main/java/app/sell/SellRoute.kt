/*
 * Sealed base for sell routes, so every subclass sits in this package and module.
 */
package app.sell

sealed class SellRoute
