/*
 * Sealed root for filter events, with FilterHolderSelected as a subclass in this package.
 */
package app.navigation2

sealed class FilterAction
