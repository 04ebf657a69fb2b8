package app.service

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.scope.AppCoroutineScope

/**
 * Holds the application context, the application coroutine scope and the dispatchers for the
 * lifetime of the process.
 */
class AppServiceImpl(
    private val context: Context,
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
) : AppService
