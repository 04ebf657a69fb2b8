/*
 * Wraps a no-argument callback in a ThrottledClickListener with its default interval, ignoring the
 * clicked view.
 */
package app.ui3

fun createClickListener(successClick: () -> Unit) = ThrottledClickListener({ view -> successClick() })
