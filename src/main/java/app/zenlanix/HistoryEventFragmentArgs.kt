/*
 * Rebuilds typed fragment arguments from a Bundle. fromBundle checks the checks in order: first
 * that the key exists, then that the type can be stored in a Bundle, then that the value is
 * non-null. Each failure throws instead of returning a partial result.
 */
package app.zenlanix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.HistoryEvent
import java.io.Serializable

data class HistoryEventFragmentArgs(
    val historyEvent: HistoryEvent
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEventFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own HistoryEvent class.
            bundle.classLoader = HistoryEventFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("history_event")) {
                throw IllegalArgumentException("Required argument \"history_event\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(HistoryEvent::class.java) && !Serializable::class.java.isAssignableFrom(
                        HistoryEvent::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        HistoryEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A value of a different type under this key throws ClassCastException here.
                    val historyEvent = bundle["history_event"] as HistoryEvent?
                    if (historyEvent == null) {
                        throw IllegalArgumentException("Argument \"history_event\" is marked as non-null but was passed a null value.")
                    } else {
                        return HistoryEventFragmentArgs(historyEvent)
                    }
                }
            }
        }
    }
}
