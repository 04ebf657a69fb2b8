package stub

import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import com.garvetor.dmarketmobile.presentation.fragment.stub.StubScreenType

/**
 * Shows the given stub screen type; both the action bar's back button and an intercepted system
 * back press leave the screen. The screen itself decides, from interceptBackPress, whether system
 * back presses reach this view model.
 */
class StubViewModel(
    interceptBackPress: Boolean,
    screenType: StubScreenType,
) : BaseViewModel<StubViewState, ViewEvent>() {

    init {
        viewState.value = StubViewState(
            actionBarTitle = screenType.titleResId,
            accentColorResId = screenType.accentColorResId,
            imageResId = screenType.imageResId,
            titleResId = screenType.titleResId,
            descriptionResId = screenType.descriptionResId,
            descriptionSpanResIds = screenType.descriptionSpanResIds,
        )
    }

    fun onBackButtonClicked() {
        viewEvent.value = NavigateBackEvent
    }

    /** Reached only when the screen intercepts back presses. */
    fun onSystemBackPressed() {
        viewEvent.value = NavigateBackEvent
    }
}
