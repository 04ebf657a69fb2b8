package app.onboarding.general

import app.mvi2.ViewState
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.R

/**
 * State of the general P2P onboarding: the flipper page (0 greeting, 1 info), the title and the
 * image of the current step.
 */
data class GeneralOnboardingState(
    val selectedTabIndex: Int,
    val title: Int,
    val imageRes: Int,
) : ViewState {

    val pageIndex: Int get() = selectedTabIndex

    val buttonText: Int get() = if (selectedTabIndex == 1) ResourceIds2.infoButton else R.string.greetingButton

    /** One page of the greeting pager. */
    data class Page(val captionRes: Int, val imageRes: Int)
}
