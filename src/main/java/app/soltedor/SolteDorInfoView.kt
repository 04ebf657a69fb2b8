/*
 * Renders the info dialog from SellState and turns button taps into SellAction.Open actions. Taps
 * send the action id from the constructor's config. The reply arrives as SellEvent.Opened, and
 * handleEvent passes its value to the router. render shows or hides the icon, title, message and
 * both buttons depending on which fields the state's config sets.
 */
package app.soltedor

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.channel.ChannelView
import app.util.TextBinder
import app.sell.mvi.model.SellAction
import app.sell.mvi.model.SellEvent
import app.sell.mvi.model.SellState
import infodialog.router.InfoDialogRouter
import com.garvetor.dmarketmobile.databinding.FragmentSolteDorInfoDialogFragmentBinding
import dialog.model.SolteDorDialogConfig

class SolteDorInfoView(
    override val lifecycle: Lifecycle,
    private val binding: FragmentSolteDorInfoDialogFragmentBinding,
    private val router: InfoDialogRouter,
    private val dialogConfig: SolteDorDialogConfig,
) : ChannelView<SellAction, SellState, SellEvent>() {

    /**
     * Listeners are attached once at construction. render afterwards changes only the buttons'
     * text, style and visibility.
     */
    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener(::onPrimaryClick)
        binding.secondaryButton.setOnClickListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        // The id is null when the config has no primary button, and it is still sent inside
        // SellAction.Open.
        action(SellAction.Open(dialogConfig.primaryButton?.actionId))
    }

    private fun onSecondaryClick(view: View) {
        action(SellAction.Open(dialogConfig.secondaryButton?.actionId))
    }

    override suspend fun render(state: SellState) {
        with(binding) {
            with(state.dialogConfig) {

                // The icon is hidden when the config has none. The image and tint are set only
                // when an icon exists.
                iconImage.isVisible = topIcon != null

                topIcon?.also { icon ->

                    iconImage.setImageResource(icon.drawableResId)
                    // Without a tint id, the image keeps whatever imageTintList it already had.
                    icon.tintResId?.also { colorRes ->
                        iconImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(iconImage.context, colorRes))
                    }
                }

                footerText.gravity = textGravity
                footerText.isVisible = title != null
                TextBinder.bind(footerText, title)

                messageText.gravity = textGravity
                TextBinder.bind(messageText, message)
                messageText.isVisible = message != null

                // Inside this scope the config's buttons shadow the binding's views
                TextBinder.bind(binding.primaryButton, primaryButton?.titleTextState)
                // A null style leaves the button's current styling as it is.
                primaryButton?.style?.applyTo(binding.primaryButton)
                binding.primaryButton.isVisible = primaryButton != null

                TextBinder.bind(binding.secondaryButton, secondaryButton?.titleTextState)
                secondaryButton?.style?.applyTo(binding.secondaryButton)
                binding.secondaryButton.isVisible = secondaryButton != null
            }
        }
    }

    override fun handleEvent(event: SellEvent) {
        when (event) {
            is SellEvent.Opened -> {
                // Navigation happens here, after the open action has been answered, and not
                // directly in the click handler.
                router.route(event.value)
            }
        }
    }
}
