/*
 * Renders bytes as uppercase hex, two digits each; %02X formats a negative Byte within 8 bits, so
 * [0x0A, -1] gives "0AFF".
 */
package app.util

fun ByteArray.toHexString() = buildString {
  for (b in this@toHexString) {
    append(String.format("%02X", b))
  }
}
