/*
 * Rebuilds the exchange fragment's navigation arguments from a Bundle. All three keys are
 * required, and each must hold a non-null value. A missing key or a null value throws
 * IllegalArgumentException naming that argument.
 */
package exchange

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source
import java.io.Serializable
import androidx.navigation.NavArgs

data class ExchangeFragmentArgs(
  val source: Source,
  val userGameId: String,
  val marketGameId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExchangeFragmentArgs {
      // The Bundle needs this class loader before a Parcelable or Serializable Source stored in it
      // can be read back.
      bundle.setClassLoader(ExchangeFragmentArgs::class.java.classLoader)
      
      val source = if (!bundle.containsKey("source")) {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      } else {
        val serializableSource = Source::class.java
        // Runtime guard: a Source that is neither Parcelable nor Serializable cannot be stored in
        // a Bundle, so it is rejected before reading.
        if (!Parcelable::class.java.isAssignableFrom(serializableSource) && !Serializable::class.java.isAssignableFrom(
            serializableSource
          )
        ) {
          throw UnsupportedOperationException("${Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null casts to null here, and the elvis then throws.
        bundle.get("source") as Source? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
      }
      
      val userGameId = if (!bundle.containsKey("user_game_id")) {
        throw IllegalArgumentException("Required argument \"user_game_id\" is missing and does not have an android:defaultValue")
      } else {
        // The Bundle keys are snake_case ("user_game_id", "market_game_id"), unlike the property
        // names, so whoever writes the Bundle must use these exact strings.
        bundle.getString("user_game_id") ?: throw IllegalArgumentException("Argument \"user_game_id\" is marked as non-null but was passed a null value.")
      }
      
      val marketGameId = if (!bundle.containsKey("market_game_id")) {
        throw IllegalArgumentException("Required argument \"market_game_id\" is missing and does not have an android:defaultValue")
      } else {
        bundle.getString("market_game_id") ?: throw IllegalArgumentException("Argument \"market_game_id\" is marked as non-null but was passed a null value.")
      }
      
      return ExchangeFragmentArgs(source, userGameId, marketGameId)
    }
  }
}
