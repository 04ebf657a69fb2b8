/*
 * Shows the user's KYC application history in a pull-to-refresh list and reacts to one-off events
 * from VerificationViewModel. The view model reloads on every resume and on every swipe. State
 * changes arrive in renderState, which drives the spinner, the content visibility and the adapter
 * list. Taps go from the adapter through openApplication into the view model. handleEvent then
 * opens a detail dialog for a tapped application, or hands a chosen KYC type to the navigator.
 */
package kyc.verification

import adapters.VerificationAdapter
import android.os.Bundle
import android.view.View
import com.garvetor.dmarketmobile.databinding.FragmentVerificationBinding
import app.kyc.info.KycInfoFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import ui.animateVisibility
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class VerificationFragment : ViewModelScreen<VerificationViewState, KycVerificationEvent>(LayoutIds.fragment_verification, transitionEnabled = true) {

    // Resolved from the DI scope of this fragment, with the fragment as the store owner.
    private val viewModelDelegate = viewModel<VerificationViewModel>()
    override val viewModel: VerificationViewModel by viewModelDelegate

    /**
     * handleEvent casts the base screen's navigator to this type before opening a KYC flow.
     */
    override val navigatorClass = VerificationNavigator::class

    private val bindingDelegate = viewBinding<VerificationFragment, FragmentVerificationBinding>(FragmentVerificationBinding::bind)
    private val binding by bindingDelegate
    /**
     * The safe cast yields null while no VerificationAdapter is set, and renderState then submits
     * nothing.
     */
    private val applicationsAdapter get() = binding.itemsRecycler.adapter as? VerificationAdapter

    private fun refreshData() = viewModel.refresh()

    private fun openApplication(id: String) {
        viewModel.onApplicationSelected(id)
    }

    override fun onResume() {
        super.onResume()
        // The load runs on every resume, including the first one, so onViewCreated starts no
        // separate initial load.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            refreshLayout.setOnRefreshListener(::refreshData)
            // The adapter reports a tapped item's id, which openApplication passes to the view
            // model for lookup.
            itemsRecycler.adapter = VerificationAdapter(::openApplication)
        }
    }

    override fun handleEvent(event: KycVerificationEvent) {
        when (event) {
            is KycApplicationEvent -> {
                // The detail dialog is attached to the child fragment manager with no tag.
                KycInfoFragment.newInstance(event.kycApplication).show(childFragmentManager, null)
            }
            is KycTypeEvent -> {
                (navigator as VerificationNavigator?)?.openKyc(event.kycType)
            }
        }
    }

    override fun renderState(oldState: VerificationViewState?, newState: VerificationViewState) {
        binding.run {
            // The swipe spinner follows the state's progress flag, so a failed load also stops it.
            refreshLayout.isRefreshing = newState.isProgressVisible
            animateVisibility(isResumed, contentLayout, newState.elementsList.isEmpty())

            applicationsAdapter?.submitList(
                newState.elementsList
            )
        }
    }

    companion object {
        fun newInstance() = VerificationFragment()
    }
}
