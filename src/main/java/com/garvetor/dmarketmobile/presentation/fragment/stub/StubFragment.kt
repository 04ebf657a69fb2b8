/*
 * Shows a static placeholder screen whose whole appearance comes from StubViewState. Each state
 * change repaints the action bar, image, title and accented description. The navigation args
 * configure the view model. The toolbar button is always forwarded to the view model, and the
 * system back key is forwarded only when interceptBackPress is set. A NavigateBackEvent from the
 * view model pops the back stack.
 */
package com.garvetor.dmarketmobile.presentation.fragment.stub

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mvi2.ViewEvent as Event
import app.mvi2.ViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentStubBinding
import util.emptyText
import com.garvetor.dmarketmobile.R
import stub.NavigateBackEvent
import stub.StubFragmentArgs
import stub.StubViewModel
import stub.StubViewState
import app.viewmodel2.BackPressHandler
import ui.ViewVisibilityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StubFragment :
    ViewModelFragment<StubViewState, Event>(R.layout.fragment_stub),
    BackPressHandler {

    private val args: StubFragmentArgs by navArgs()

    // Resolved through Koin with the navigation arguments as parameters.
    override val viewModel: StubViewModel by viewModel { parametersOf(args.interceptBackPress, args.screenType) }

    /**
     * The binding is built from requireView(), which throws before the view exists, so read it
     * only after the view has been created.
     */
    private val binding: FragmentStubBinding by viewBinding { fragment: Fragment -> FragmentStubBinding.bind(fragment.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener(::onBackClicked)
    }

    override fun onStateTransition(oldState: StubViewState?, newState: StubViewState) {
        render(oldState, newState)
    }

    override fun handleEvent(event: Event) {
        // Only NavigateBackEvent is handled; any other event is silently ignored.
        when (event) {
            is NavigateBackEvent -> findNavController().navigateUp()
        }
    }

    /**
     * Returning true consumes the back press after forwarding it to the view model; returning
     * false lets the press fall through to normal handling.
     */
    override fun onBackPressed() = if (args.interceptBackPress) {
        viewModel.onSystemBackPressed()
        true
    } else {
        false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        viewModel.onBackButtonClicked()
    }

    /**
     * oldState is not used, so every field is reapplied on each transition.
     */
    protected fun render(oldState: StubViewState?, newState: StubViewState) = with(binding) {
        val accentColor = ContextCompat.getColor(requireContext(), newState.accentColorResId)

        // A null title hides the whole action bar and clears its title text; otherwise the title
        // and the back icon both take the accent colour.
        if (newState.actionBarTitle != null) {
            actionBar.imageButtonView.setColorFilter(accentColor)
            actionBar.titleView.apply {
                setTextColor(accentColor)
                setText(newState.actionBarTitle)
            }
            actionBar.visibility = View.VISIBLE
        } else {
            actionBar.titleView.text = String.emptyText()
            actionBar.visibility = View.GONE
        }

        iconImage.setImageResource(newState.imageResId)
        titleText.setText(newState.titleResId)
        // Every span resource id is styled with the same accent colour; the Int passed to the span
        // factory is ignored.
        descriptionText.text = ViewVisibilityHelper.buildSpannedText(
            requireContext(),
            newState.descriptionResId,
            newState.descriptionSpanResIds,
            { _: Int -> ForegroundColorSpan(accentColor) },
        )
    }

    companion object
}
