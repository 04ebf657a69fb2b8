/*
 * Reads colour and float array resources into primitive arrays, returning null when a resource
 * array is empty.
 */
package app.util

import android.content.res.Resources
import androidx.annotation.ArrayRes

fun Resources.obtainColorArray(@ArrayRes id: Int): IntArray? {
    val colorsArray = obtainTypedArray(id)
    // Entries that cannot be read as colours fall back to 0.
    val colors = if (colorsArray.length() > 0) {
        val size = colorsArray.length()
        IntArray(size) { colorsArray.getColor(it, 0) }
    } else {
        null
    }
    // The TypedArray is recycled only after the values are copied, because it cannot be read after
    // recycling.
    colorsArray.recycle()
    return colors
}

fun Resources.obtainDoubleArray(@ArrayRes id: Int): DoubleArray? {
    // Reads the values as floats and widens each one to a double.
    val floats = obtainFloatArray(id) ?: return null
    return DoubleArray(floats.size) { floats[it].toDouble() }
}

fun Resources.obtainFloatArray(@ArrayRes id: Int): FloatArray? {
    val floatsArray = obtainTypedArray(id)
    val floats = if (floatsArray.length() > 0) {
        val size = floatsArray.length()
        // Entries that cannot be read as floats fall back to 0f.
        FloatArray(size) { floatsArray.getFloat(it, 0f) }
    } else {
        null
    }
    floatsArray.recycle()
    return floats
}
