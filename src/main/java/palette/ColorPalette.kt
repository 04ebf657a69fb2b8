package palette

import android.graphics.Bitmap

/**
 * The main colour of a bitmap (the open pack screen's explode overlay takes its pack image's):
 * the most frequent of its opaque pixels' colours, each channel rounded to 32 steps.
 */
class ColorPalette private constructor(private val bitmap: Bitmap) {

    private var main: Swatch? = null

    /** Counts the bitmap's colours; [mainSwatch] is null until this ran, or for a fully transparent bitmap. */
    fun generate(): ColorPalette = apply {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        main = pixels.filter { it ushr 24 == 0xFF }.groupingBy { it and 0xF8F8F8 or 0xFF000000.toInt() }.eachCount()
            .maxByOrNull { it.value }?.let { Swatch(it.key) }
    }

    fun mainSwatch(): Swatch? = main

    class Swatch(private val rgb: Int) {
        fun color(): Int = rgb
    }

    companion object {
        fun from(bitmap: Bitmap): ColorPalette = ColorPalette(bitmap)
    }
}
