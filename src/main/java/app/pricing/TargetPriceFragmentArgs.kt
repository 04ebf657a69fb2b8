/*
 * Rebuilds the target price screen's navigation arguments from a Bundle. Each key is checked in
 * turn, and the first one that is missing throws. The strings and the details object must be
 * non-null, while the currency type must be present but may hold null. Values are read in
 * declaration order and passed straight to the constructor.
 */
package app.pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TargetPriceFragmentArgs(
        val gameId: String,
        val itemTitle: String,
        val currencyType: CurrencyType?,
        val initialPriceAmount: Long,
        val appraiseTargetDetails: AppraiseTargetDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetPriceFragmentArgs {
            // Sets the loader used to unparcel app classes such as AppraiseTargetDetails, so that
            // reading them back does not fail to find the class.
            bundle.classLoader = TargetPriceFragmentArgs::class.java.classLoader
            
            val __gameId : String
            if (bundle.containsKey("game_id")) {
                // A key that is present but holds null is rejected here, so a null string never
                // reaches the constructor.
                __gameId = bundle.getString("game_id") ?: throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue")
            }
            
            val __itemTitle : String
            if (bundle.containsKey("item_title")) {
                __itemTitle = bundle.getString("item_title") ?: throw IllegalArgumentException("Argument \"item_title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"item_title\" is missing and does not have an android:defaultValue")
            }
            
            val __currencyType : CurrencyType?
            if (bundle.containsKey("currency_type")) {
                // This is checked by reflection at run time. When neither interface matches, the
                // key is never read and UnsupportedOperationException is thrown instead.
                if (Parcelable::class.java.isAssignableFrom(CurrencyType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CurrencyType::class.java)) {
                    // There is no null check here, so a present key holding null gives a null
                    // currencyType.
                    __currencyType = bundle.get("currency_type") as CurrencyType?
                } else {
                    throw UnsupportedOperationException("${CurrencyType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency_type\" is missing and does not have an android:defaultValue")
            }
            
            val __initialPriceAmount : Long
            if (bundle.containsKey("initial_price_amount")) {
                // getLong returns 0 for a value of another type, so only a missing key is caught,
                // not a wrong type.
                __initialPriceAmount = bundle.getLong("initial_price_amount")
            } else {
                throw IllegalArgumentException("Required argument \"initial_price_amount\" is missing and does not have an android:defaultValue")
            }
            
            val __appraiseTargetDetails : AppraiseTargetDetails
            if (bundle.containsKey("appraise_target_details")) {
                if (Parcelable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppraiseTargetDetails::class.java)) {
                    // Unlike currency_type, a null here throws, because the property is non-null.
                    __appraiseTargetDetails = (bundle.get("appraise_target_details") as AppraiseTargetDetails?) ?: throw IllegalArgumentException("Argument \"appraise_target_details\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${AppraiseTargetDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appraise_target_details\" is missing and does not have an android:defaultValue")
            }

            return TargetPriceFragmentArgs(__gameId, __itemTitle, __currencyType, __initialPriceAmount, __appraiseTargetDetails)        }
    }
}
