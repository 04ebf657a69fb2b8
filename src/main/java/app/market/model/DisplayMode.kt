/*
 * Closed set of display modes, each a Parcelable singleton with an enabled flag; ValueMode,
 * PatternMode and FillMode group related modes so a when can match a whole group.
 */
package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only Unsupported and Hidden pass false; every other mode here is enabled.
 */
sealed class DisplayMode(
    open val enabled: Boolean
) : Parcelable {

    @Parcelize data object Storefront : DisplayMode(true)
    @Parcelize data object Unsupported : DisplayMode(false)

    @Parcelize data object Stickers : DisplayMode(true)

    @Parcelize data object StickerCombo : DisplayMode(true)
    @Parcelize data object Hidden : DisplayMode(false)

    /**
     * Overrides enabled and forwards the same value to the parent constructor, so both views of
     * the flag agree.
     */
    sealed class ValueMode(override val enabled: Boolean) : DisplayMode(enabled) {
        @Parcelize
        data object Integer : ValueMode(true)

        @Parcelize
        data object Decimal : ValueMode(true)

        @Parcelize
        data object Color : ValueMode(true)
    }

    sealed class PatternMode(override val enabled: Boolean) : DisplayMode(enabled) {
        @Parcelize
        data object Pattern : PatternMode(true)
    }

    sealed class FillMode(override val enabled: Boolean) : DisplayMode(enabled) {
        @Parcelize
        data object Default : FillMode(true)

        @Parcelize
        data object Color : FillMode(true)
    }
}
