/*
 * Shows the notifications prompt as a dialog-styled screen whose three buttons call into
 * NotificationsPromptViewModel, and carries out the events the view model sends back. An
 * open-settings event either requests the notification permission or opens the app's notification
 * settings, and a dismissed event closes the screen. The screen has no state to render.
 */
package app.notifications

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.mvi2.BaseViewModelFragment
import app.mvi2.ViewEvent
import app.mvi2.ViewState
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.FragmentNotificationsPromptBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsPromptFragment : BaseViewModelFragment<ViewState, ViewEvent>(
    layout = LayoutIds.fragment_notifications_prompt,
    hasDialogStyle = true
) {

    override val viewModel: NotificationsPromptViewModel by viewModel()

    private val binding by viewBinding { fragment: Fragment ->
        FragmentNotificationsPromptBinding.bind(fragment.requireView())
    }

    /**
     * Registered when the fragment is constructed, because the activity result API needs
     * registration before the fragment starts; the grant result is not used.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> }

    override fun onEvent(event: ViewEvent) {
        event as NotificationsPromptEvent
        handleEvent(event)
    }

    private fun onDismissClick(view: View) {
        viewModel.dismissPrompt()
    }

    private fun onSettingsClick(view: View) {
        viewModel.openSettings()
    }

    private fun onSkipClick(view: View) {
        viewModel.skipPrompt()
    }

    protected fun handleEvent(event: NotificationsPromptEvent) {
        when (event) {
            OPEN_SETTINGS -> {
                // This is false both before the first request and after the user has declined for
                // good, so in those cases the settings screen opens rather than a request dialog.
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )

                if (shouldShowRationale) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    openNotificationSettings()
                }
            }

            PromptDismissed -> dismiss()
        }
    }

    override fun onStateChanged(state: ViewState) {
    }

    /**
     * The action bar icon and the dismiss button both close the prompt, through dismissPrompt and
     * skipPrompt; the enable button leads to settings.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener(::onDismissClick)
        binding.dismissButton.setOnClickListener(::onSkipClick)
        binding.enableButton.setOnClickListener(::onSettingsClick)
    }

    companion object {
        fun create() = NotificationsPromptFragment()
    }
}

/** Opens the app's notification settings; the prompt's settings button and home's Notification settings row. */
fun Fragment.openNotificationSettings() {
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Names this app's package so the settings screen opens on its own notification page.
    intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
    startActivity(intent)
}
