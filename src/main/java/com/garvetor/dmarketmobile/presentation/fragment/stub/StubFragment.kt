package com.garvetor.dmarketmobile.presentation.fragment.stub

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.BaseFragment
import base.Event
import base.State
import by.kirich1409.viewbindingdelegate.f_2
import com.garvetor.dmarketmobile.databinding.FragmentStubBinding
import extensions.empty
import com.garvetor.dmarketmobile.R
import stub.NavigateBackEvent
import stub.StubFragmentArgs
import stub.StubViewModel
import stub.StubViewState
import ui.BackPressHandler
import ui.ViewVisibilityHelper
import x0.h_2

class StubFragment :
    BaseFragment(R.layout.fragment_stub),
    BackPressHandler {

    /**
     * Reading args throws IllegalStateException if the fragment was created without arguments.
     */
    private val args: StubFragmentArgs by h_2(StubFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved through Koin with the navigation arguments as parameters.
    override val viewModel: StubViewModel by lazy(LazyThreadSafetyMode.NONE) {
        mu.a_2.c(
            StubViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            iu.a_2.a(this),
        ) { zu.b_2.b(args.interceptBackPress, args.screenType) }
    }

    /**
     * Binds to the existing view through requireView, so binding must only be used after the view
     * exists.
     */
    private val binding: FragmentStubBinding by f_2.e(
        this,
        { fragment: Fragment -> FragmentStubBinding.bind(fragment.requireView()) },
        k2.a_2.a(),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar back button only notifies the view model; navigation happens when a
        // NavigateBackEvent arrives.
        binding.stubActionBarView.imageButtonView.setOnClickListener(::onBackClicked)
    }

    override fun onStateChanged(oldState: State?, newState: State?) {
        // The new state is cast as non-null, so a null state throws here.
        render(oldState as StubViewState?, newState as StubViewState)
    }

    override fun onEvent(event: Event) {
        // Any event other than NavigateBackEvent is ignored.
        when (event) {
            is NavigateBackEvent -> z0.b_2.a(this).T()
        }
    }

    /**
     * Returning true consumes the system back press and passes it to the view model; false leaves
     * it to default handling.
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

    protected fun render(oldState: StubViewState?, newState: StubViewState) = with(binding) {
        val accentColor = ContextCompat.getColor(requireContext(), newState.accentColorResId)

        // Without a title, the text is cleared and the bar hidden, so an earlier title cannot
        // reappear.
        if (newState.actionBarTitle != null) {
            stubActionBarView.imageButtonView.setColorFilter(accentColor)
            stubActionBarView.titleView.apply {
                setTextColor(accentColor)
                setText(newState.actionBarTitle)
            }
            stubActionBarView.visibility = View.VISIBLE
        } else {
            stubActionBarView.titleView.text = String.empty()
            stubActionBarView.visibility = View.GONE
        }

        iconImage.setImageResource(newState.imageResId)
        titleText.setText(newState.titleResId)
        // Every span resource gets the same accent colour as the action bar.
        descriptionText.text = ViewVisibilityHelper.buildSpannedText(
            newState.descriptionResId,
            newState.descriptionSpanResIds,
            { _: Int -> ForegroundColorSpan(accentColor) },
        )
    }

    companion object
}
