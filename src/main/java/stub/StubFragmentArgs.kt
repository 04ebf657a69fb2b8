package stub

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.presentation.fragment.stub.StubScreenType

/**
 * The stub screen's navigation arguments. A missing key gives its default: back presses are not
 * intercepted and the EQUALIZER screen is shown.
 */
data class StubFragmentArgs(
    val interceptBackPress: Boolean = false,
    val screenType: StubScreenType = StubScreenType.EQUALIZER,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StubFragmentArgs {
            bundle.classLoader = StubFragmentArgs::class.java.classLoader
            return StubFragmentArgs(
                interceptBackPress = bundle.getBoolean("interceptBackPress", false),
                screenType = bundle.getParcelable<StubScreenType>("screenType") ?: StubScreenType.EQUALIZER,
            )
        }
    }
}
