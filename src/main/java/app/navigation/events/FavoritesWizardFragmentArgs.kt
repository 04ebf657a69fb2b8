/*
 * Holds the four arguments of the favorites wizard fragment and rebuilds them from a Bundle
 * through fromBundle. The two boolean flags fall back to false when their keys are absent. The
 * screen type and source keys must be present, though their values may be null. Equality and
 * hashing compare field values, so two argument sets with the same fields compare and hash alike.
 */
package app.navigation.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType

class FavoritesWizardFragmentArgs(
    val exchangeScreenType: ExchangeWizardScreenType?,
    val source: Source?,
    val isBottomNavigationPaddingEnabled: Boolean,
    val isEmbeddedScreen: Boolean
) : NavArgs {

    companion object FragmentArgsCompanion {
        @Suppress("WeakerAccess")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesWizardFragmentArgs {
            // Sets the class loader before any read, so Parcelable or Serializable values of this
            // app's classes can be restored from the bundle.
            bundle.classLoader = FavoritesWizardFragmentArgs::class.java.classLoader
            val isBottomNavigationPaddingEnabled: Boolean
            // A missing flag reads as false; a present key is read as stored.
            if (!bundle.containsKey("isBottomNavigationPaddingEnabled")) {
                isBottomNavigationPaddingEnabled = false
            } else {
                isBottomNavigationPaddingEnabled = bundle.getBoolean("isBottomNavigationPaddingEnabled")
            }
            val isEmbeddedScreen: Boolean
            if (!bundle.containsKey("isEmbeddedScreen")) {
                isEmbeddedScreen = false
            } else {
                isEmbeddedScreen = bundle.getBoolean("isEmbeddedScreen")
            }
            val exchangeScreenType: ExchangeWizardScreenType?
            if (!bundle.containsKey("exchangeScreenType")) {
                throw IllegalArgumentException("Required argument \"exchangeScreenType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                    ExchangeWizardScreenType::class.java
                )
            ) {
                // The cast throws ClassCastException if the key holds a value of another type.
                val sourceTmp = bundle["exchangeScreenType"] as ExchangeWizardScreenType?
                exchangeScreenType = sourceTmp;
            } else {
                throw UnsupportedOperationException(ExchangeWizardScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val source: Source?
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Source::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                    Source::class.java
                )
            ) {
                val sourceTmp = bundle["source"] as Source?
                source = sourceTmp;
            } else {
                throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return FavoritesWizardFragmentArgs(
                exchangeScreenType,
                source,
                isBottomNavigationPaddingEnabled,
                isEmbeddedScreen
            )
        }
    }

    /**
     * Compares the four fields in order and stops at the first that differs; it must stay
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FavoritesWizardFragmentArgs -> return false
            exchangeScreenType != other.exchangeScreenType -> return false
            source != other.source -> return false
            isBottomNavigationPaddingEnabled != other.isBottomNavigationPaddingEnabled -> return false
            isEmbeddedScreen != other.isEmbeddedScreen -> return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with factor 31. With both objects null and both flags
     * false it gives 1237 * 31 + 1237 = 39584, since false hashes to 1237.
     */
    override fun hashCode(): Int = ((((exchangeScreenType?.hashCode() ?: 0) * 31 + (source?.hashCode() ?: 0)) * 31 + isBottomNavigationPaddingEnabled.hashCode()) * 31 + isEmbeddedScreen.hashCode())

    override fun toString(): String =
        "FavoritesWizardFragmentArgs(exchangeScreenType=$exchangeScreenType, source=$source, isBottomNavigationPaddingEnabled=$isBottomNavigationPaddingEnabled, isEmbeddedScreen=$isEmbeddedScreen)"
}
