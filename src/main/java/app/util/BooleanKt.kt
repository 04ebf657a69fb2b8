/*
 * Boolean helpers that accept null: null counts as false for isTrue and ifNotTrueThen, and as true
 * for isNotFalse.
 */
package app.util

/**
 * condition runs only when the receiver is null or false.
 */
internal fun Boolean?.ifNotTrueThen(condition: () -> Boolean) = this == true || condition()

internal fun Boolean?.isTrue() = this ?: false

internal fun Boolean?.isNotFalse() = this ?: true
