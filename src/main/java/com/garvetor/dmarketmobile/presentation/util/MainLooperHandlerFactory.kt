/*
 * Creates a Handler bound to the main looper, for use as a lazy initializer.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.os.Handler
import android.os.Looper

internal object MainLooperHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
