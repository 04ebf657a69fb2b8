/*
 * Shows a user's delivery rate and time in a small popup anchored below an avatar view. The view
 * binding and the PopupWindow are each created lazily on the first show call and then reused.
 * Later calls only rewrite the two texts and show the same window again.
 */
package items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.garvetor.dmarketmobile.databinding.ViewUserDeliveryRateAndTimePopupBinding
import app.util.defaultPlaceholder
import app.util.dp

class DeliveryRatePopup(context: Context) {

    private companion object {
        fun Context.inflateBinding(): ViewUserDeliveryRateAndTimePopupBinding {
            return ViewUserDeliveryRateAndTimePopupBinding.inflate(
                LayoutInflater.from(this),
                null,
                false,
            )
        }

        fun DeliveryRatePopup.createWindow(): PopupWindow {
            return PopupWindow(
                binding.root,
                WRAP_CONTENT,
                WRAP_CONTENT,
                false,
            ).apply {
                elevation = 6.dp.toFloat()
                isOutsideTouchable = true
            }
        }
    }

    private val binding by lazy { context.inflateBinding() }

    /**
     * Building the window reads binding, so the first access here also inflates the layout.
     */
    private val window by lazy { createWindow() }

    fun showDeliveryRate(
        userAvatarView: View,
        userDeliveryRate: String,
        userDeliveryTime: String,
    ) {
        binding.userDeliveryRateTextView.text = userDeliveryRate
        // A blank delivery time is shown as a placeholder text
        binding.userDeliveryTimeTextView.text = userDeliveryTime.ifBlank { String.defaultPlaceholder() }
        // The texts are set before showing, so the wrap-content window is measured with the new
        // values.
        window.showAsDropDown(userAvatarView)
    }
}
