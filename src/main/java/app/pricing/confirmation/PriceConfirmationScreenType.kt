/*
 * Defines the two price-confirmation screens. Each one pairs a message resource with a colour
 * style, which the view model copies into the view state. Both the outer and nested enums are
 * Parcelable, so a screen type can travel in the dialog's arguments bundle. SELL uses the WARNING
 * style and TARGET uses ERROR; both styles share one text colour and differ only in background
 * colour.
 */
package app.pricing.confirmation

import android.os.Parcelable
import app.resources3.ResourceIds
import app.resources3.ColorResources
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PriceConfirmationScreenType(
    val messageResId: Int,
    val style: PriceConfirmationScreenStyle
) : Parcelable {
    SELL(
        messageResId = ResourceIds.sellScreenMessage,
        style = PriceConfirmationScreenStyle.WARNING
    ),
    TARGET(
        messageResId = ResourceIds.targetScreenMessage,
        style = PriceConfirmationScreenStyle.ERROR
    );

    /**
     * backgroundColorResId tints the confirm button, while textColorResId colours the price text
     * and its icon.
     */
    @Parcelize
    enum class PriceConfirmationScreenStyle(
        val textColorResId: Int,
        val backgroundColorResId: Int,
    ) : Parcelable {
        WARNING(
            textColorResId = ColorResources.textColor,
            backgroundColorResId = ColorResources.warningBackgroundColor
        ),
        ERROR(
            textColorResId = ColorResources.textColor,
            backgroundColorResId = ColorResources.errorBackgroundColor
        )
    }
}
