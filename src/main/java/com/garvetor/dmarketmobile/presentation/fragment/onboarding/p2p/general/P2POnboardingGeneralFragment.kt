/*
 * Runs the general P2P onboarding screen, with a view model that Koin builds from the screen type
 * in the navigation arguments. Taps on the close icon, taps on the main button, back presses and
 * greeting-pager swipes are all passed to the view model. The view model replies in two ways: each
 * new state sets the title, the flipper page and the button label, and one-off events either move
 * the greeting pager or pop the back stack. Listeners are attached in onViewCreated, once the
 * layout that the binding reads from exists.
 */
package com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.general

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentP2pGeneralOnboardingBinding
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.onboarding.general.CloseScreenEvent
import app.onboarding.general.GeneralOnboardingState
import app.onboarding.general.P2POnboardingGeneralEvent
import app.onboarding.general.P2POnboardingGeneralFragmentArgs
import app.onboarding.general.P2POnboardingGeneralViewModel
import app.onboarding.general.ShowGreetingPageEvent
import onboarding.greeting.OnboardingGreetingAdapter
import app.util.setDisplayedChildSafely

class P2POnboardingGeneralFragment : ViewModelFragment<GeneralOnboardingState, P2POnboardingGeneralEvent>(
    layoutId = R.layout.fragment_p2p_general_onboarding
), BackPressHandler {

    private val args by navArgs<P2POnboardingGeneralFragmentArgs>()

    private val binding by viewBinding(FragmentP2pGeneralOnboardingBinding::bind)

    /**
     * The view model is created lazily on first access, and only then is args.type read and handed
     * to Koin as its constructor parameter.
     */
    override val viewModel by viewModel<P2POnboardingGeneralViewModel> {
        parametersOf(args.type)
    }

    /**
     * Returning true consumes the back press. Whether the screen closes is up to the view model,
     * which can send a CloseScreenEvent.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener { viewModel.onCloseClick() }
        binding.button.setOnClickListener { viewModel.onNextClick() }
        binding.viewFlipper.setInAnimation(requireContext(), androidx.appcompat.R.anim.abc_fade_in)
        binding.viewFlipper.setOutAnimation(requireContext(), androidx.appcompat.R.anim.abc_fade_out)
        binding.greeting.pager.adapter = OnboardingGreetingAdapter()
        binding.greeting.indicator.setViewPager2(binding.greeting.pager)
        // ViewPager2 also calls onPageSelected when setCurrentItem in handleEvent changes the
        // page, so the view model hears about pages it asked for as well as pages the user swiped
        // to.
        binding.greeting.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                viewModel.onGreetingPageChanged(position)
            }
        })
    }

    override fun handleEvent(event: P2POnboardingGeneralEvent) {
        when (event) {
            is ShowGreetingPageEvent -> {
                binding.greeting.pager.setCurrentItem(event.page)
            }

            is CloseScreenEvent -> {
                // leave the onboarding screen
                findNavController().popBackStack()
            }
        }
    }

    /**
     * oldState is ignored, so every state sets all three views again. The flipper page goes
     * through setDisplayedChildSafely instead of a direct displayedChild assignment.
     */
    override fun onStateTransition(oldState: GeneralOnboardingState?, newState: GeneralOnboardingState) {
        with(binding) {
            actionBar.titleView.setText(newState.title)
            viewFlipper.setDisplayedChildSafely(newState.pageIndex)
            button.setText(newState.buttonText)
        }
    }
}
