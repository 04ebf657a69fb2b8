package debug

import android.content.Context
import com.facebook.stetho.Stetho
import org.koin.core.context.GlobalContext

/**
 * Tools for debugging a test build on a local machine.
 */
object DebugTools {
    /**
     * Opens the app to Chrome DevTools through Stetho. Koin must be started, as it holds the
     * application context.
     */
    fun initLocalStethoDebugging() {
        Stetho.initializeWithDefaults(GlobalContext.get().get<Context>())
    }
}
