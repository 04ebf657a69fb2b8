package startup

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.fragment.android.setupKoinFragmentFactory

/**
 * Prepares an activity before its super.onCreate: fragments restored there are created through
 * Koin's fragment factory, so it has to be set first.
 */
object AppInitializer {
    fun initialize(activity: AppCompatActivity) {
        activity.setupKoinFragmentFactory()
    }
}
