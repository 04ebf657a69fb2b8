/*
 * Shows a screen with two buttons whose clicks go to NonPublicInventoryViewModel, while
 * handleEvent routes the events the view model sends back to NonPublicInventoryRouter to open a
 * URL or show info. newInstance stores one flag in the arguments; when it is true, the bottom
 * navigation spacing is added to the root view's bottom padding. On each view creation the title
 * gets two highlighted phrases, and after the first layout of the scroll content the divider above
 * the buttons is shown according to whether that content can scroll. View state is not used.
 */
package ui.nonpublicinventory

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.resources3.ColorResources
import app.resources3.SpacingDimens
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import ui.animateVisibility
import app.ui3.buildSpannableText
import app.util.BundleArgs
import app.util.isScrollableVertically
import com.garvetor.dmarketmobile.databinding.FragmentNonPublicInventoryBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NonPublicInventoryFragment : ViewModelScreen<ViewState, ViewEvent>(
    layoutId = LayoutIds.fragment_non_public_inventory
) {

    companion object {
        fun newInstance(isBottomNavigationPaddingEnabled: Boolean): Fragment {
            return NonPublicInventoryFragment().apply {
                arguments = bundleOf(
                    BUNDLE_INVENTORY_IS_BOTTOM_NAVIGATION_PADDING_ENABLED
                        to isBottomNavigationPaddingEnabled
                )
            }
        }

        private const val BUNDLE_INVENTORY_IS_BOTTOM_NAVIGATION_PADDING_ENABLED =
            "isBottomNavigationPaddingEnabled"
    }

    override val viewModel: NonPublicInventoryViewModel by viewModel()

    override val routerClass: KClass<NonPublicInventoryRouter> = NonPublicInventoryRouter::class

    private val binding by viewBinding { fragment: Fragment ->
        FragmentNonPublicInventoryBinding.bind(fragment.requireView())
    }

    /**
     * Lazy, so the arguments are read once per fragment instance, on first use in onViewCreated.
     */
    private val bottomPaddingEnabled: Boolean by lazy {
        BundleArgs.getBoolean(arguments, BUNDLE_INVENTORY_IS_BOTTOM_NAVIGATION_PADDING_ENABLED)
    }

    /**
     * Needs resources, so it must first be read while attached; it is only read in onViewCreated.
     */
    private val bottomPaddingPx: Int by lazy {
        resources.getDimensionPixelSize(SpacingDimens.bottom_navigation_padding)
    }

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not an InventoryUiEvent throws ClassCastException here.
        handleEvent(event as InventoryUiEvent)
    }

    /**
     * Only OpenUrlEvent and InfoEvent have a branch, and any other InventoryUiEvent passes without
     * action.
     */
    protected fun handleEvent(event: InventoryUiEvent) {
        // Without a router, the event is dropped.
        when (event) {
            is OpenUrlEvent -> (router as NonPublicInventoryRouter?)?.openUrl(event.url)
            is InfoEvent -> (router as NonPublicInventoryRouter?)?.showInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (bottomPaddingEnabled) {
            // Added to the padding already on the view, e.g. 16px from the layout plus 56px
            // spacing gives 72px; each newly created view is padded once.
            view.updatePadding(bottom = view.paddingBottom + bottomPaddingPx)
        }

        binding.apply {
            // Colorize title text
            val textColor = ContextCompat.getColor(requireContext(), ColorResources.title_highlight)
            // The factory ignores its Int argument and builds a new ForegroundColorSpan on every
            // call, so no span object is shared between the highlighted parts.
            this.titleText.text =
                (getString(ResourceIds2.non_public_inventory_title)).buildSpannableText(
                    arrayOf(
                        getString(ResourceIds2.non_public_inventory_title_highlight_first),
                        getString(ResourceIds2.non_public_inventory_title_highlight_second)
                    ),
                    arrayOf<(Int) -> Any>({ ForegroundColorSpan(textColor) })
                )

            // Once the scroll view is laid out, update the top shadow above the buttons
            scrollContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first layout, so the divider is evaluated once per view;
                    // later size changes of the content do not update it.
                    v.removeOnLayoutChangeListener(this)

                    // Passes whether the fragment is resumed, the divider, and whether the
                    // laid-out content overflows and can scroll vertically.
                    animateVisibility(
                        isResumed,
                        divider,
                        scrollContent.isScrollableVertically()
                    )
                }
            })

            // The clicked View is unused; clicks only reach the view model, and its answers come
            // back through handleEvent.
            drawableButton.setOnClickListener(::onInventoryButtonClick)
            actionButton.setOnClickListener(::onInfoButtonClick)
        }
    }

    /**
     * State changes are ignored because nothing on this screen depends on view state.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) = Unit

    private fun onInventoryButtonClick(view: View) {
        viewModel.onOpenInventoryClicked()
    }

    private fun onInfoButtonClick(view: View) {
        viewModel.onInfoClicked()
    }
}
