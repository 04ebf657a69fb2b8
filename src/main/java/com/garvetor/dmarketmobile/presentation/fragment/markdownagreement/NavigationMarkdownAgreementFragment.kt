/*
 * Hosts the markdown agreement flow as a navigation destination rather than a dialog. The screen
 * type comes from the navigation arguments and is passed to the presenter. Open events swap a
 * MarkdownAgreementFragment into the container, and Close pops this destination off the navigation
 * back stack.
 */
package com.garvetor.dmarketmobile.presentation.fragment.markdownagreement

import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.markdown.CloseMarkdownAgreement
import app.markdown.MarkdownAgreementAction
import app.markdown.MarkdownAgreementPresenter
import app.markdown.NavigationMarkdownAgreementFragmentArgs
import app.markdown.OpenMarkdownAgreement
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds

class NavigationMarkdownAgreementFragment : ViewModelFragment<ViewState, MarkdownAgreementAction>(
    layoutId = LayoutIds.fragmentNavigationMarkdownAgreement,
) {

    /**
     * These arguments are read lazily, so they are first touched when the presenter is created.
     */
    private val navArgs: NavigationMarkdownAgreementFragmentArgs by navArgs()

    /**
     * The presenter gets the same screen type that the dialog version reads from its Bundle, here
     * taken from navArgs.type.
     */
    override val ownViewModelStore: MarkdownAgreementPresenter by viewModel(parameters = {
        parametersOf(navArgs.type)
    })

    override fun handleEvent(event: MarkdownAgreementAction) {
        when (event) {
            is OpenMarkdownAgreement -> childFragmentManager.commit {
                replace(
                    ResourceIds.navigationMarkdownAgreementContainer,
                    MarkdownAgreementFragment.createInstance(event.markdownAgreementScreenType)
                )
            }

            is CloseMarkdownAgreement -> findNavController().popBackStack()
        }
    }

    /**
     * Nothing is rendered from state; only events change this screen.
     */
    override fun renderState(oldState: ViewState?, newState: ViewState) = Unit
}
