/*
 * Shows a maintenance notice built by MaintenanceViewModel from the type and URL stored in the
 * fragment arguments. The view model pushes state into renderState and one-off effects into
 * handleEvent. A retry click leads to an open-URL effect, which the fragment opens. A back press
 * leads to BackEffect, which the fragment forwards to its listener. matchesType lets outside code
 * check whether an existing instance already shows a given type and URL.
 */
package maintenance

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.util.BundleArgs
import app.util.DialogUtils
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentMaintenanceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MaintenanceFragment : ViewModelScreen<ViewState, ViewEvent>(
    layoutId = LayoutIds.fragment_maintenance
), BackPressHandler {
    companion object {
        /**
         * The keys "type" and "maintenance_url" must match the ones read in the viewModel delegate
         * below. A null URL is stored as null.
         */
        fun newInstance(type: MaintenanceType, maintenanceUrl: String?): Fragment = MaintenanceFragment()
            .apply {
                arguments = bundleOf(
                    "type" to type,
                    "maintenance_url" to maintenanceUrl
                )
            }
    }

    /**
     * The parameters are passed in the order of MaintenanceViewModel's constructor: type first,
     * then the nullable URL.
     */
    override val viewModel: MaintenanceViewModel by viewModel {
        parametersOf(
            BundleArgs.getArg(arguments, "type"),
            arguments?.getString("maintenance_url")
        )
    }

    override val viewModelClass = ParentViewModel::class
    private val binding by viewBinding(FragmentMaintenanceBinding::bind)

    private fun onRetryClicked(view: View?) {
        viewModel.openMaintenanceUrl()
    }

    override fun handleEvent(event: ViewEvent) {
        // Only MaintenanceEffect events are expected here, and any other ViewEvent fails this
        // cast. The URL is opened only while the fragment is attached to a context.
        event as MaintenanceEffect
        when (event) {
            is MaintenanceOpenUrlEffect -> context?.let {
                DialogUtils.openUrl(it, event.url)
            }

            is BackEffect -> (listener as ParentViewModel?)?.handleBackEffect(event.type)
        }
    }

    override fun renderState(oldState: ViewState?, newState: ViewState) {
        // renderState receives only MaintenanceViewState, so the cast exposes title, message and
        // button visibility as resource ids and a flag.
        newState as MaintenanceViewState

        binding.messageText.setText(newState.message)
        binding.titleText.setText(newState.title)
        binding.retryButton.isVisible = newState.isButtonVisible
    }

    /**
     * Returns true only when both the type and the URL equal the ones this instance was created
     * with.
     */
    fun matchesType(type: MaintenanceType, maintenanceUrl: String?) : Boolean {
        return viewModel.checkTypeAndUrl(type, maintenanceUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener(this::onRetryClicked)
    }

    override fun onBackPressed(): Boolean {
        viewModel.navigateBack()
        // Always consumes the back press and leaves the outcome to the BackEffect that the view
        // model emits.
        return true
    }
}
