/*
 * Wraps a Moshi instance in a private field and exposes no members.
 */
package app.json2

import com.squareup.moshi.Moshi

class JsonCodec(
    private val moshi: Moshi,
)
