/*
 * Android input filter that limits a field to decimal numbers no larger than unscaledMaxValue
 * shifted by the currency's scale, with at most that many fraction digits. Each edit is applied to
 * a copy of the current text, which is then parsed. Returning "" rejects the edit, null accepts
 * it, and any other text replaces the inserted characters.
 */
package app.ui3

import android.text.InputFilter
import android.text.Spanned
import app.logging.TelemetryBootstrap
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.math.BigDecimal

class DecimalInputFilter(private val currencyType: CurrencyType, private val unscaledMaxValue: Long) : InputFilter {
    /**
     * Example: unscaled 12345 with scale 2 gives a maximum of 123.45.
     */
    private val maxValue by lazy(LazyThreadSafetyMode.NONE) { BigDecimal.valueOf(unscaledMaxValue, currencyType.scale) }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        TelemetryBootstrap.instance.print("source = $source, start = $start, end = $end, dest = $dest, dstart = $dstart, dend = $dend")

        val valueBigDecimal = if (source != null && dest != null) {
            val newInputValue = source.subSequence(start, end).toString()
            val result = dest.replaceRange(dstart, dend, newInputValue)
            // Text that does not parse, such as "1.2." or ".", yields null, and the edit is
            // rejected below.
            runCatching { BigDecimal(result.toString()) }.getOrNull()
        } else {
            null
        }
        val dotPosition = dest?.indexOf(".") ?: -1

        if (!source.isNullOrEmpty()) {
            return when {
                // A dot typed into an empty field becomes "0.".
                dest.isNullOrEmpty() && source == "." -> "0."
                valueBigDecimal == null || valueBigDecimal > maxValue ||
                        (if (dotPosition > -1) {
                            // Rejects a second dot, or a character typed after the dot once the
                            // fraction is full: scale 2, dest "1.23", dot at 1, 4 - 1 = 3 > 2 and
                            // dstart 4 > 1, so it is rejected.
                            source == "." || (dest != null && dstart > dotPosition && dest.length - dotPosition > currencyType.scale)
                        } else {
                            // Without a dot, only a second zero typed into the text "0" is
                            // rejected, so "00" never appears.
                            dest.toString() == "0" && source == "0"
                        }) -> ""

                else -> null
            }
        }
        // Deletion: removing everything before the dot puts a "0" in its place, so "12.5" minus
        // "12" becomes "0.5".
        return if (dest != null && dstart == 0 && dend == dest.indexOf(".")) "0" else null
    }

    companion object
}
