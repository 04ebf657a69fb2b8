/*
 * Hosts the info dialog. newInstance stores a SolteDorDialogConfig in the arguments bundle, and
 * the Koin-built view model receives that config as a parameter. createViewState asks the injected
 * InfoDialogViewFactory to build the view from this fragment, its binding and the same config.
 */
package app.soltedor

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.resources3.LayoutIds
import app.ui.dialog.BaseMvvmDialogFragment
import app.util.BundleArgs
import com.garvetor.dmarketmobile.databinding.FragmentSolteDorInfoDialogFragmentBinding
import dialog.model.SolteDorDialogConfig
import infodialog.InfoDialogViewFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SolteDorInfoDialogFragment :
    BaseMvvmDialogFragment<SolteDorInfoViewModel, SolteDorInfoView>(
        LayoutIds.fragment_vertical_sheet_info_dialog_fragment
    ) {

    private val binding: FragmentSolteDorInfoDialogFragmentBinding by viewBinding { fragment: Fragment ->
        FragmentSolteDorInfoDialogFragmentBinding.bind(fragment.requireView())
    }

    /**
     * The config is read from the arguments on every access, so it works only once newInstance has
     * set them. requireArguments throws otherwise, and the cast fails if the stored value has
     * another type.
     */
    private val styleConfig: SolteDorDialogConfig
        get() = BundleArgs.getArgument(requireArguments(), VERTICAL_SHEET_DIALOG_STYLE) as SolteDorDialogConfig

    private val feature: InfoDialogViewFactory by inject()

    /**
     * The config is passed as a Koin parameter when the view model is first created for this
     * fragment.
     */
    override val ownViewModelStore: SolteDorInfoViewModel by viewModel {
        parametersOf(styleConfig)
    }

    override fun createViewState(): SolteDorInfoView {
        return feature.createView(this, binding, styleConfig)
    }

    companion object {

        /**
         * newInstance and styleConfig share this one key, so both must use it for the config to be
         * found.
         */
        private const val VERTICAL_SHEET_DIALOG_STYLE = "vertical_sheet_dialog_style"

        fun newInstance(
            styleConfig: SolteDorDialogConfig,
        ): SolteDorInfoDialogFragment {
            return SolteDorInfoDialogFragment().apply {

                // Keeping the config in arguments lets it be read again when the system recreates
                // the fragment.
                arguments = bundleOf(
                    VERTICAL_SHEET_DIALOG_STYLE to styleConfig,
                )
            }
        }
    }
}
