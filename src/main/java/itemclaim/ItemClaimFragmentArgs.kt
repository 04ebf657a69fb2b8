package itemclaim

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.Item

/** The item claim screen's argument: the item to claim, under the key "item". */
data class ItemClaimFragmentArgs(val item: Item) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemClaimFragmentArgs {
            bundle.classLoader = ItemClaimFragmentArgs::class.java.classLoader
            val item = requireNotNull(bundle.getParcelable<Item>("item")) { "Argument \"item\" is missing and does not have an android:defaultValue" }
            return ItemClaimFragmentArgs(item)
        }
    }
}
