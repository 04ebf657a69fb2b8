/*
 * Lists the five screens LoginRestrictionFragment can host, as Parcelable values that can be
 * stored in its arguments.
 */
package app.navigation3

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Source
import kotlinx.parcelize.Parcelize

/**
 * Each case overrides toString because the fragment uses it as the child fragment tag;
 * FavoritesScreen puts its source in the tag, so each source gets its own tag.
 */
sealed class LoginRestrictionScreen : Parcelable {
    @Parcelize
    data object UserItemsScreen : LoginRestrictionScreen() {
        override fun toString(): String = "UserItems"
    }

    @Parcelize
    data class FavoritesScreen(val source: Source) : LoginRestrictionScreen() {
        override fun toString(): String = "Favorites(source=$source)"
    }

    @Parcelize
    data object ExchangeScreen : LoginRestrictionScreen() {
        override fun toString(): String = "Exchange"
    }

    @Parcelize
    data object LoggedOutScreen : LoginRestrictionScreen() {
        override fun toString(): String = "LoggedOut"
    }

    @Parcelize
    data object TransactionsHistoryScreen : LoginRestrictionScreen() {
        override fun toString(): String = "TransactionsHistory"
    }
}
