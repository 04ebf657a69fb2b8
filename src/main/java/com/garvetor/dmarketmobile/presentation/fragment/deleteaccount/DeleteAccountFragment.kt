/*
 * Hosts the delete-account flow: the view model decides which step to show, and this fragment
 * swaps the matching child fragment into a single container. Each child is tagged with its
 * DeleteAccountScreen name, so a resumed child reports its screen back to the view model, and a
 * back press becomes a closeScreen call for the current child's tag. State events are posted to
 * the main-thread handler before the fragment transaction runs, while NavigateBack and
 * OpenPaymentCountry leave the flow through the nav controller.
 */
package com.garvetor.dmarketmobile.presentation.fragment.deleteaccount

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountBinding
import deleteaccount.DeleteAccountEvent
import deleteaccount.DeleteAccountState
import deleteaccount.DeleteAccountViewModel
import deleteaccount.ImageState
import deleteaccount.NavigateBack
import deleteaccount.OpenPaymentCountry
import app.deleteaccount.DeleteAccountAlreadyInitiatedFragment
import account.delete.DeleteAccountConfirmEmailFragment
import account.delete2.DeleteAccountInitiateFragment
import elvolor.DeleteAccountLinkEmailFragment
import ui.deleteaccount.DeleteAccountSuccessFragment
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import feature.processing.ProcessingFragment
import feature.processing.ProcessingType
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.util.findChildFragment
import app.util.navigateFragmentDestination

class DeleteAccountFragment : ViewModelFragment<ImageState, DeleteAccountEvent>(
    LayoutIds.fragment_delete_account,
    ResourceIds.deleteAccountFragment,
    true
) {

    override val viewModel: DeleteAccountViewModel by viewModel()

    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Only direct children are watched (recursive is false); each resumed child's tag is
        // parsed back into a screen, and a tag that is not a screen name parses to PROGRESS.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    f.getTag()?.let { tag ->
                        viewModel.openScreen(DeleteAccountScreen.parse(tag))
                    }
                }
            },
            /* recursive = */
            false
        )
        // The callback is bound to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val currentFragment = findCurrentFragment()
            val tag = currentFragment?.getTag()
            if (tag != null) {
                viewModel.closeScreen(DeleteAccountScreen.parse(tag))
            } else {
                // Let the activity handle the back press while this callback is disabled
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                // The callback is re-enabled right away, so later back presses reach the view
                // model again.
                isEnabled = true
            }
        }
    }

    private fun findCurrentFragment(): Fragment? {
        return findChildFragment(ResourceIds.fragment_container_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.resetScreen()
        }
    }

    override fun renderState(oldState: ImageState?, newState: ImageState) {
        binding.actionBar.imageButtonView.setImageResource(newState.imageResId)
    }

    override fun handleEvent(event: DeleteAccountEvent) {
        when (event) {
            NavigateBack -> {
                findNavController().popBackStack()
            }

            OpenPaymentCountry -> {
                navigateFragmentDestination(
                    DeleteAccountDirections.create(
                        isStatesModeEnabled = false
                    )
                )
            }

            is DeleteAccountState -> {
                // The post runs the transaction on a later pass of the main loop rather than
                // inside handleEvent, and showScreen checks the state again when it runs.
                postScreen(event.screen, event.args)
            }
        }
    }

    private fun postScreen(screen: DeleteAccountScreen, args: Bundle?) =
        handler.post { showScreen(screen, args) }

    /**
     * Nothing happens if the screen is already on top, or if either manager has saved its state,
     * because committing then would throw. If the screen is already on the back stack, popping
     * with flags 0 keeps that entry and returns. For example, going back from DELETE_INITIATE to
     * EMAIL_LINK pops only the DELETE_INITIATE entry.
     */
    private fun showScreen(screen: DeleteAccountScreen, args: Bundle?) {
        val fragment = findCurrentFragment()
        if (fragment?.getTag() == screen.name) return
        if (isStateSaved) return
        if (childFragmentManager.isStateSaved) return
        if (childFragmentManager.popBackStackImmediate(screen.name, 0)) return

        val newFragment = when (screen) {
            DeleteAccountScreen.PROGRESS -> ProcessingFragment.newInstance(
                ProcessingType.NONE
            )
            DeleteAccountScreen.EMAIL_LINK -> DeleteAccountLinkEmailFragment.create()
            DeleteAccountScreen.EMAIL_CONFIRM -> {
                // A missing args Bundle or a missing "email" key becomes an empty string.
                val email = args?.getString("email").orEmpty()
                DeleteAccountConfirmEmailFragment.newInstance(email)
            }
            DeleteAccountScreen.DELETE_INITIATE -> DeleteAccountInitiateFragment.create()
            DeleteAccountScreen.DELETE_INITIATE_SUCCESS -> DeleteAccountSuccessFragment.create()
            DeleteAccountScreen.DELETE_ALREADY_INITIATED -> DeleteAccountAlreadyInitiatedFragment.create()
        }

        // Each screen goes on the back stack under its own name, which popBackStackImmediate looks
        // up. executePendingTransactions applies it at once, so findCurrentFragment sees the new
        // child.
        childFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(ResourceIds.fragment_container_view, newFragment, screen.name)
            addToBackStack(screen.name)
            commit()
        }
        childFragmentManager.executePendingTransactions()
    }

}
