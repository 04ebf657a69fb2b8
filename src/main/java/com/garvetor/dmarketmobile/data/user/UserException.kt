/*
 * An IllegalStateException for the user layer, carrying only a message and no cause.
 */
package com.garvetor.dmarketmobile.data.user

class UserException(
    message: String,
) : IllegalStateException(message)
