package feature.processing

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.util.BundleArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentProcessingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a loading view whose text depends on the ProcessingType passed to newInstance().
 */
class ProcessingFragment : ViewModelFragment<ViewState, ViewEvent>(LayoutIds.fragment_processing) {

    override val viewModel by viewModel<ProcessingViewModel> {
        // Reads the type that newInstance() stored under ARG_TYPE and passes it to the
        // ProcessingViewModel constructor, so build this fragment only through newInstance().
        parametersOf(BundleArgs.getArgument(arguments, ARG_TYPE))
    }

    private val binding by viewBinding(FragmentProcessingBinding::bind)

    override fun handleEvent(event: ViewEvent) = Unit

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        renderState(oldState as ProcessingViewState?, newState as ProcessingViewState)
    }

    @Suppress("UNUSED_PARAMETER")
    protected fun renderState(oldState: ProcessingViewState?, newState: ProcessingViewState) {
        binding.loadingView.setText(newState.textResourceId)
    }

    companion object Factory {

        /**
         * Keeping the type in arguments lets it be read again when the fragment is recreated.
         */
        fun newInstance(type: ProcessingType): Fragment = ProcessingFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }

        private const val ARG_TYPE = "type"

    }

}
