package app.actionbutton.factory

import android.content.Context
import config.AsyncHandler

/**
 * Creates an [ActionButtonProvider] from the given settings and context.
 */
object ActionButtonFactory {
    /**
     * Each call runs the component factory with these arguments and returns its provider.
     */
    fun create(settings: AsyncHandler, context: Context): ActionButtonProvider {
        return di.ActionButtonComponents.factory()
            .create(settings, context)
            .actionButtonProvider()
    }
}
