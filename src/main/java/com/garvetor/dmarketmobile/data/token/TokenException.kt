/*
 * An IllegalStateException for the token layer, carrying a message and an optional cause.
 */
package com.garvetor.dmarketmobile.data.token

class TokenException(
    message: String,
    cause: Throwable? = null,
) : IllegalStateException(message, cause)
