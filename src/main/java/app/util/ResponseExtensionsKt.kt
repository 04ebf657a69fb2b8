package app.util

import bj.r_2

/**
 * Both bounds are inclusive, so 400 and 499 count as client errors.
 */
fun r_2<*>.isClientError() = code() in 400..499

fun r_2<*>.isNoContent() = code() == 204
