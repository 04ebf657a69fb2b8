package tradeurl

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The withdraw trade URL screen's arguments: the error code of the withdraw request
 * (WithdrawDirections.toTradeUrl puts it under "error_code").
 */
data class OpenFilterEvent(
    val value: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenFilterEvent {
            bundle.setClassLoader(OpenFilterEvent::class.java.classLoader)
            if (!bundle.containsKey("error_code")) {
                throw IllegalArgumentException("Required argument \"error_code\" is missing and does not have an android:defaultValue")
            }
            val value = bundle.getString("error_code")
                ?: throw IllegalArgumentException("Argument \"error_code\" is marked as non-null but was passed a null value.")
            return OpenFilterEvent(value)
        }
    }
}
