/*
 * Classifies HTTP error responses by status code.
 */
package app.util

import retrofit2.HttpException

fun HttpException.isClientError() = code() in 400..499

fun HttpException.isNoContent() = code() == 204
