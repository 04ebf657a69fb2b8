/*
 * Supplies the header elevation dimension, in whole pixels as a Float, for lazy initialization.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.view.View
import res.Dimens

internal class ElevationSupplier(
    private val view: View
) : () -> Float {
    override fun invoke() = view.context.resources.getDimensionPixelSize(Dimens.headerElevation).toFloat()
}
