package app.util

import java.text.Normalizer

/**
 * Text as one canonical Unicode form (NFC), so equal-looking labels compare and join alike.
 */
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFC)
