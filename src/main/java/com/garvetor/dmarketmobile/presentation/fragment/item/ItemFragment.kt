/*
 * Shows one item screen: a RecyclerView list, a floating menu and an action bar with back and
 * action buttons. Every user click is sent to ItemViewModel, which is built from the elementId
 * navigation argument. The view model answers in two ways: renderState gets each new ItemState,
 * and handleEvent gets one-off events that navigate, share, copy a link, show a toast or show or
 * hide an error snackbar. Results from other screens come back through onFragmentResult and go to
 * the view model. View-bound state (errorSnackbar, scrollHelper) is set up in onViewCreated and
 * released with the view.
 */
package com.garvetor.dmarketmobile.presentation.fragment.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.base.fragment.BaseFragment
import com.garvetor.dmarketmobile.common.AccessibilityUtils
import com.garvetor.dmarketmobile.common.util.ActionButtonAnimator
import com.garvetor.dmarketmobile.common.util.ClipboardHelper
import com.garvetor.dmarketmobile.common.util.NavigationHelper
import com.garvetor.dmarketmobile.presentation.fragment.item.adapter.ItemAdapter
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.util.ViewAlphaOnScrollHelper
import com.garvetor.dmarketmobile.presentation.util.ViewUtils
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.garvetor.dmarketmobile.presentation.util.navigation.NavigationRouter
import com.garvetor.dmarketmobile.presentation.util.navigation.ResultListener
import com.garvetor.dmarketmobile.presentation.util.snackbar.SnackbarConfig
import com.garvetor.dmarketmobile.presentation.util.snackbar.SnackbarHelper
import com.garvetor.dmarketmobile.presentation.util.snackbar.SnackbarStyle
import com.garvetor.dmarketmobile.presentation.util.snackbar.SnackbarType
import com.garvetor.dmarketmobile.presentation.view.SnackbarView
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import kotlinx.android.synthetic.main.fragment_item.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implementing ResultListener is how results from destinations opened for a result reach
 * viewModel.handleResult.
 */
public class ItemFragment : BaseFragment<ItemViewModel, ViewModel, ItemState, ItemEvent>(), ResultListener {

    private val gravity = SolteDorDialogFragment.Gravity.BOTTOM

    private val navArgs: ItemFragmentArgs by navArgs()

    /**
     * Koin passes navArgs.elementId as the constructor parameter, so the fragment's arguments must
     * be in place before the view model is first used.
     */
    override val viewModel: ItemViewModel by viewModel { parametersOf(navArgs.elementId) }

    /**
     * Kotlin's lazy caches the first result even when it is null, so a router that is missing on
     * first use stays null for this fragment instance.
     */
    private val router: NavigationRouter? by lazy { findListener(NavigationRouter::class) as NavigationRouter? }

    /**
     * Created in onViewCreated; it fades the action bar background as the list scrolls.
     */
    private var scrollHelper: ViewAlphaOnScrollHelper? = null
    /**
     * Holds the snackbar currently shown so SnackbarHelper can reuse it on the next show and
     * dismiss it by tag.
     */
    private var errorSnackbar: SnackbarView? = null

    /**
     * Gets item adapter from the RecyclerView.
     */
    private fun getItemAdapter(): ItemAdapter? {
        // The safe cast returns null if no ItemAdapter is set, and callers then skip the list
        // update.
        return itemRecyclerView.adapter as? ItemAdapter
    }

    private fun navigateToScreen(screen: String?) {
        val router = this.router

        // Without a screen or a router the fragment just pops back; for example,
        // NavigateEvent(screen = null) has the same effect as the back button.
        if (screen == null || router == null) {
            findNavController().navigateUp()
        } else {
            // The target screen name travels in the bundle under "go_to_screen", with R.id.item as
            // the origin destination.
            router.navigate(R.id.item, bundleOf("go_to_screen" to screen))
        }
    }

    private fun dismissErrorSnackbar() {
        // The tag must match the "item_error" tag used in showErrorSnackbar or the wrong snackbar
        // is targeted.
        SnackbarHelper.dismiss(errorSnackbar, "item_error")
    }

    private fun showErrorSnackbar() {
        // Returns without showing anything when the fragment has no view, such as when an event
        // arrives after onDestroyView.
        val parent = getView() as? ViewGroup ?: return
        // The returned view is stored so a repeat error reuses it and dismissErrorSnackbar can
        // find it.
        errorSnackbar = SnackbarHelper.show(
            fragment = this,
            parent = parent,
            currentSnackbarView = errorSnackbar,
            config = SnackbarConfig(
                tag = "item_error",
                type = SnackbarType.ERROR,
                message = R.string.error_undefined,
                title = null,
                iconBackgroundColor = R.color.snackbar_view_icon_background_error,
                icon = R.drawable.snackbar_view_icon_error,
                style = SnackbarStyle.regular()
            ),
            onActionClick = { tag, action ->
                if (tag == "item_error" && action == "retry") {
                    viewModel.retry()
                }
            }
        )
    }

    override fun handleEvent(event: ItemEvent) {
        // ExternalLinkEvent copies the URL to the clipboard and is skipped when the fragment has
        // no context, while CopiedToastEvent uses requireContext, which throws when the fragment
        // is detached.
        when (event) {
            is ItemErrorEvent -> showErrorSnackbar()
            is ErrorDismissedEvent -> dismissErrorSnackbar()
            is ExternalLinkEvent -> context?.let { ClipboardHelper.copy(it, event.url) }
            is CopiedToastEvent -> ViewUtils.showToast(
                context = requireContext(),
                container = itemRootLayout,
                title = getString(R.string.item_toast_title_copied),
                showAtTheTop = false
            )
            is NavigateEvent -> navigateToScreen(event.screen)
            is OpenItemEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionOpenItem(event.itemId)
            )
            is SelectItemEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionSelectItem(ItemSelectionType.SINGLE)
            )
            is SelectMultipleEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionSelectMultiple(ItemSelectionType.ALL)
            )
            is TargetSelectionEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionToScreenForResult(
                    TargetScreenType.ItemSelectionTarget(ItemSelectionType.SINGLE)
                )
            )
            is SelectItemWithTypeEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionSelectItemWithType(event.itemId, ItemSelectionType.SINGLE)
            )
            is OpenLinkEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionOpenLink(event.link)
            )
            is ShareEvent -> ShareCompat.IntentBuilder
                .from(requireActivity())
                .setChooserTitle(event.title)
                .setText(event.text)
                .setType("text/plain")
                .startChooser()
            is OpenDetailEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionOpenDetail(event.itemId)
            )
            is OpenProfileEvent -> NavigationHelper.navigate(
                findNavController(),
                R.id.item,
                ItemFragmentDirections.actionOpenProfile(event.profileId)
            )
        }
    }

    /**
     * oldState is null on the first render, so every diff check below treats that first call as a
     * change.
     */
    override fun renderState(
        oldState: ItemState?,
        newState: ItemState
    ) {
        // The full list is passed on every render; nothing here compares old and new items.
        getItemAdapter()?.submitList(newState.items)

        // On the first render oldState?.menuItems is null, so the menu is filled unless
        // newState.menuItems is also null; after that the menu is redrawn only when the list
        // differs.
        if (oldState?.menuItems != newState.menuItems) {
            itemFloatingMenuView.setItemList(newState.menuItems)
        }

        val actionButtonView = itemActionBarView.actionButtonView
        // Enabled state is set on every render, while the animation below runs only on changes.
        actionButtonView.isEnabled = newState.actionEnabled
        if (oldState == null || oldState.actionState != newState.actionState) {
            // isResumed is passed along with the new action state to ActionButtonAnimator.
            ActionButtonAnimator.animate(actionButtonView, isResumed, newState.actionState)
        }
    }

    override fun onFragmentResult(
        destination: Int,
        result: Bundle
    ) {
        // Destination id and bundle are passed through unchanged; the view model decides what they
        // mean.
        viewModel.handleResult(destination, result)
    }

    override fun getSheetGravity(): SolteDorDialogFragment.Gravity {
        // The bottom sheet gravity is fixed to BOTTOM by the gravity field.
        return gravity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_item, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference stops a snackbar from the destroyed view being reused when the
        // view is recreated.
        errorSnackbar = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The helper is tied to the view lifecycle. Its lambda reports whether the list can still
        // scroll up (direction -1), meaning it is not at the top, and returns false once the
        // RecyclerView is gone.
        scrollHelper = ViewAlphaOnScrollHelper(
            viewLifecycleOwner.lifecycle,
            itemActionBarBackgroundView
        ) {
            itemRecyclerView?.canScrollVertically(-1) ?: false
        }

        val actionBarView = itemActionBarView
        actionBarView.imageButtonView.setOnClickListener { viewModel.onBackClick() }
        actionBarView.actionButtonView.setOnClickListener { viewModel.onActionClick() }

        // Set up recycler view.
        itemRecyclerView.apply {
            // Alpha is recalculated on every scroll step, so the action bar background tracks the
            // list position.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollHelper?.updateAlpha()
                }
            })
            // A new adapter is made for each view. Profile and option clicks send the element id
            // (and position) to the view model, while the other callbacks call it with no
            // arguments.
            adapter = ItemAdapter().apply {
                listener = object : ItemAdapter.Listener {
                    override fun onItemClick(elementId: String) {
                        viewModel.onItemClick()
                    }

                    override fun onProfileClick(elementId: String) {
                        viewModel.onProfileClick(elementId)
                    }

                    override fun onOptionClick(elementId: String, position: Int) {
                        viewModel.onOptionClick(elementId, position)
                    }

                    override fun onSelectClick(elementId: String) {
                        viewModel.onSelectClick()
                    }

                    override fun onShareClick(elementId: String) {
                        viewModel.onShareClick()
                    }

                    override fun onDetailsClick(elementId: String) {
                        viewModel.onDetailsClick()
                    }
                }
            }
        }

        // The tapped menu entry is passed straight to the view model.
        itemFloatingMenuView.setOnItemClickListener {
            viewModel.onMenuItemClick(it)
        }

        // Under automation tests the back button gets a fixed content description so test tools
        // can find it.
        if (AccessibilityUtils.isAutomationTest()) {
            itemActionBarView.imageButtonView.contentDescription = "itemActionBarView.imageButtonView"
        }
    }
}
