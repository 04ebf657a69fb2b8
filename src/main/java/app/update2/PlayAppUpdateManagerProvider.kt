/*
 * Creates the platform AppUpdateManager from the application context on first access, then returns
 * that same instance on every later read.
 */
package app.update2

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class PlayAppUpdateManagerProvider(
    context: Context
) {

    /**
     * lazy's default synchronized mode means concurrent first reads still create only one manager.
     */
    private val updateManagerLazy =
        lazy(
            initializer = {
                createUpdateManager(context)
            }
        )

    private val updateManager: AppUpdateManager
        get() = updateManagerLazy.value

    private fun createUpdateManager(
        context: Context
    ): AppUpdateManager {

        return AppUpdateManagerFactory
            .create(context.applicationContext)
    }

    val updateManager2: AppUpdateManager
        get() = updateManager

}
