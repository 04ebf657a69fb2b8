/*
 * Rebuilds the exchange wizard fragment's navigation arguments from a Bundle. fromBundle reads
 * five keys. It throws IllegalArgumentException when a required key is absent or a non-null object
 * argument holds null. It throws UnsupportedOperationException when an object type is neither
 * Parcelable nor Serializable. Only isBottomNavigationPaddingEnabled is optional and falls back to
 * false, and the result is an immutable data class implementing NavArgs.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import java.io.Serializable

data class ExchangeWizardFragmentArgs(
	val screenType: ExchangeWizardScreenType,
	val isInitialStep: Boolean,
	val isEmbeddedScreen: Boolean,
	val source: Source,
	val isBottomNavigationPaddingEnabled: Boolean
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ExchangeWizardFragmentArgs {
			// This runs before any read so that Parcelable or Serializable values of app classes
			// are unpacked with this class loader rather than the framework's.
			bundle.classLoader = ExchangeWizardFragmentArgs::class.java.classLoader

			// The type check runs only when the key exists, and an enum type passes it because
			// every Kotlin enum is Serializable.
			val screenType: ExchangeWizardScreenType = if (bundle.containsKey("screenType")) {
				if (!Parcelable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)
					&& !Serializable::class.java.isAssignableFrom(ExchangeWizardScreenType::class.java)
				) {
					throw UnsupportedOperationException(ExchangeWizardScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but mapped to null is rejected here rather than giving a
				// null screen type.
				bundle.get("screenType") as ExchangeWizardScreenType? ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
			}

			// For example, a bundle without this key yields false, as does one storing false, so
			// only a stored true yields true.
			val isBottomNavigationPaddingEnabled: Boolean = bundle.containsKey("isBottomNavigationPaddingEnabled") && bundle.getBoolean("isBottomNavigationPaddingEnabled")

			val isInitialStep: Boolean = if (bundle.containsKey("isInitialStep")) {
				bundle.getBoolean("isInitialStep")
			} else {
				throw IllegalArgumentException("Required argument \"isInitialStep\" is missing and does not have an android:defaultValue")
			}

			val isEmbeddedScreen: Boolean = if (bundle.containsKey("isEmbeddedScreen")) {
				bundle.getBoolean("isEmbeddedScreen")
			} else {
				throw IllegalArgumentException("Required argument \"isEmbeddedScreen\" is missing and does not have an android:defaultValue")
			}

			val source: Source = if (bundle.containsKey("source")) {
				if (!Parcelable::class.java.isAssignableFrom(Source::class.java)
					&& !Serializable::class.java.isAssignableFrom(Source::class.java)
				) {
					throw UnsupportedOperationException(Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				bundle["source"] as Source? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
			}
			return ExchangeWizardFragmentArgs(screenType, isInitialStep, isEmbeddedScreen, source, isBottomNavigationPaddingEnabled)
		}
	}
}
