package app.util

import android.content.res.TypedArray
import androidx.annotation.StyleableRes

/**
 * The string array that the attribute at [index] references, or null when the attribute is not set.
 */
fun TypedArray.getStringArrayOrNull(@StyleableRes index: Int): Array<String>? =
    getResourceId(index, 0).takeIf { it != 0 }?.let { resources.getStringArray(it) }

/**
 * The colors of the array that the attribute at [index] references, or null when the attribute is not set.
 */
fun TypedArray.getColorArrayOrNull(@StyleableRes index: Int): IntArray? =
    getResourceId(index, 0).takeIf { it != 0 }?.let { arrayId ->
        val array = resources.obtainTypedArray(arrayId)
        IntArray(array.length()) { array.getColor(it, 0) }.also { array.recycle() }
    }

/**
 * The floats of the array that the attribute at [index] references, or null when the attribute is not set.
 */
fun TypedArray.getFloatArrayOrNull(@StyleableRes index: Int): FloatArray? =
    getResourceId(index, 0).takeIf { it != 0 }?.let { arrayId ->
        val array = resources.obtainTypedArray(arrayId)
        FloatArray(array.length()) { array.getFloat(it, 0f) }.also { array.recycle() }
    }
