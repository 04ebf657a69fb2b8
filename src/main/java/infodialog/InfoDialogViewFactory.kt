/*
 * Builds a SolteDorInfoView from a fragment's binding and dialog config, with a new router for
 * that fragment and the lifecycle of the fragment's view. Call it only once that view exists,
 * since reading viewLifecycleOwner fails before then.
 */
package infodialog

import androidx.fragment.app.Fragment
import app.soltedor.SolteDorInfoView
import com.garvetor.dmarketmobile.databinding.FragmentSolteDorInfoDialogFragmentBinding
import dialog.model.SolteDorDialogConfig

class InfoDialogViewFactory(
    private val routerFactory: InfoDialogRouterFactory
) {
    fun createView(
        fragment: Fragment,
        binding: FragmentSolteDorInfoDialogFragmentBinding,
        dialogConfig: SolteDorDialogConfig
    ) = SolteDorInfoView(
        fragment.viewLifecycleOwner.lifecycle,
        binding,
        routerFactory.createRouter(fragment),
        dialogConfig
    )
}
