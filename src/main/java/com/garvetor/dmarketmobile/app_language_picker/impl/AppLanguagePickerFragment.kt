/*
 * Hosts the app language picker as a Compose screen inside a fragment. Content renders the view
 * state and gives the screen the action channel for user input. It also passes the view model's
 * event flow to ViewModelBinder with onEvent as the handler. The only event, NavigateBack, is
 * handed to a navigation helper created from an injected PresenterFactory.
 */
package com.garvetor.dmarketmobile.app_language_picker.impl

import androidx.compose.runtime.Composable
import app.ui.screen.ViewModelBinder
import app.factory2.PresenterFactory
import fragmentnav.FragmentNavigationHelper
import app.ui.fragment.ComposeScreenFragment
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import model.AppLanguagePickerAction
import model.AppLanguagePickerEvent
import model.AppLanguagePickerViewState
import presentation.AppLanguagePickerScreen
import presentation.AppLanguagePickerViewModel

internal class AppLanguagePickerFragment :
    ComposeScreenFragment<AppLanguagePickerViewModel, AppLanguagePickerAction, AppLanguagePickerViewState, AppLanguagePickerEvent>() {

    @Composable
    override fun Content(
        viewState: AppLanguagePickerViewState,
        eventFlow: Flow<AppLanguagePickerEvent>,
        actionChannel: SendChannel<AppLanguagePickerAction>,
    ) {
        AppLanguagePickerScreen(
            state = viewState,
            onAction = actionChannel,
        )

        ViewModelBinder(
            eventsFlow = eventFlow,
            onEvent = ::onEvent,
        )
    }

    /**
     * Resolved only when viewModel() is first called.
     */
    private val viewModelLazy = viewModelLazy<AppLanguagePickerViewModel>()

    override fun viewModel(): AppLanguagePickerViewModel {
        return viewModelLazy.value
    }

    /**
     * SYNCHRONIZED mode makes concurrent first reads share one resolved factory.
     */
    private val dependencyLazy = dependencyLazy<PresenterFactory>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val dependency: PresenterFactory
        get() = dependencyLazy.value

    /**
     * Runs during fragment construction and reads dependencyLazy immediately. It must stay
     * declared after dependencyLazy, because Kotlin initializes properties in order and an earlier
     * position would read it before it is set.
     */
    private val presenter: FragmentNavigationHelper = dependency.createPresenter(
        fragment = this,
    )

    /**
     * Written as an exhaustive when expression, so adding a new event type forces a branch to be
     * added here.
     */
    private fun onEvent(event: AppLanguagePickerEvent): Unit = when (event) {
        AppLanguagePickerEvent.NavigateBack -> presenter.navigateBack()
    }
}
