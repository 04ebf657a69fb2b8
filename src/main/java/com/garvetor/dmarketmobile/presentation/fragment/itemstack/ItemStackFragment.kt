package com.garvetor.dmarketmobile.presentation.fragment.itemstack

import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.NavigationDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentItemStackBinding
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import delegates.unsafeLazy
import designsystem.ColorResources
import fragmentext.findChildFragment
import fragmentext.navigateWithDirections
import app.soltedor.SolteDorInfoDialogFragment
import app.item.detail.ItemFragment
import itemstackmodel.AddEmailEvent
import itemstackmodel.CreateTargetEvent
import app.item.event.InfoDialogEvent
import app.item.event.ItemActionEvent
import app.item.event.ItemLoadedEvent
import itemstackmodel.ItemLoadingErrorEvent
import app.item.event.ItemMenuEvent
import app.item.event.ItemStackFragmentArgs
import itemstackmodel.ItemState
import itemstackmodel.ItemUnavailableEvent
import app.item.event.ItemViewModel
import app.item.event.LoggedOutPromptEvent
import itemstackmodel.NavigateToScreenEvent
import itemstackmodel.NewTargetEvent
import app.item.event.OpenItemEvent
import itemstackmodel.OpenMarketSelectionEvent
import itemstackmodel.OpenAllaZoEvent
import itemstackmodel.OpenTargetsEvent
import app.item.event.ScreenEvent
import app.item.event.SellScreenEvent
import app.item.event.ShowEmailEvent
import app.item.event.ShowItemEvent
import app.item.event.TargetFlowEvent
import app.market.model.AllSource
import app.mvi2.ViewModelSheetDialogFragment
import navigator.BalanceNavigator
import balance.BalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.allazo.AllaZoFragment
import dialog.model.ButtonConfig
import dialog.model.IconConfig
import dialog.model.SheetDialogConfig
import app.filter.label.TextState
import app.unavailableitem.ItemUnavailableFragment

/**
 * Hosts item screens in its own child back stack and turns [ScreenEvent]s into navigation.
 * Screen changes are handed to the parent [BalanceNavigator] when one is present.
 */
class ItemStackFragment :
    ViewModelSheetDialogFragment<ItemState, ScreenEvent>(
        R.layout.fragment_item_stack,
        destinationId = R.id.itemStackFragment,
        isFullScreen = true,
        isDraggable = true,
    ),
    BalanceView {

    override fun createDialog(savedInstanceState: Bundle?): AppCompatDialog {
        return super.createDialog(savedInstanceState)
            .apply {
                // Back presses are forwarded to the view model
                onBackPressedDispatcher.addCallback(this@ItemStackFragment) {
                    // Registered with this fragment as lifecycle owner, so the callback is removed
                    // when the fragment is destroyed.
                    viewModel.onBackPressed()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens for the result of the info sheet, including the retry button of the loading
        // error dialog.
        setFragmentResultListener("info_fragment_result", ::onActionResult)
    }

    private fun onActionResult(requestKey: String, result: Bundle) {
        val action = result.getString("action_result")
        // Any other action, or a missing one, is ignored.
        if (action == "action_retry") viewModel.reload()
    }

    private val args: ItemStackFragmentArgs by navArgs()

    private val binding: FragmentItemStackBinding by viewBinding(FragmentItemStackBinding::bind)

    override val viewModel: ItemViewModel by viewModel {
        // The item and user offer id from the navigation arguments are passed to the view model in
        // this order.
        parametersOf(args.item, args.userOfferId)
    }

    private val containerFragment: Fragment? get() = findChildFragment(R.id.itemStackFragmentContainerView)

    /**
     * The parent is looked up once on first use and stays null when none of the type is found.
     */
    private val router: BalanceNavigator? by unsafeLazy { findParentOfType(BalanceNavigator::class) }

    override fun handleEvent(event: ScreenEvent): Unit = when (event) {
        is NavigateToScreenEvent -> navigateTo(event.screen)

        is OpenMarketSelectionEvent -> navigateWithDirections(ItemNavigationDirections.marketSelection(
            type = ItemSelectionType.SINGLE,
            marketSource = AllSource,
        ))
        is ShowItemEvent -> navigateWithDirections(ItemNavigationDirections.showItem(event.item))
        is ItemActionEvent -> navigateWithDirections(ItemNavigationDirections.itemAction(event.item))
        is InfoDialogEvent -> navigateWithDirections(NavigationDirections.infoDialog(event.infoDialogType))
        is ItemLoadedEvent -> {
            val item = event.item
            showItemFragment(item)
        }
        is ItemMenuEvent -> navigateWithDirections(ItemNavigationDirections.itemMenu(event.menuItemsSet))
        is SellScreenEvent -> navigateWithDirections(
            directions = ItemNavigationDirections.sellScreen(
                type = event.screenType,
                selectionType = ItemSelectionType.SINGLE,
            )
        )

        is OpenTargetsEvent -> navigateWithDirections(ItemNavigationDirections.targets(ItemSelectionType.SINGLE))
        is ItemUnavailableEvent -> {
            // Shown through the parent fragment's child manager rather than this one.
            ItemUnavailableFragment.newInstance(event.item, event.listOptions, event.reason).show(requireParentFragment().childFragmentManager,  "item_unavailable_dialog")
        }
        ItemLoadingErrorEvent -> {
            SolteDorInfoDialogFragment.newInstance(buildErrorDialogState()).show(childFragmentManager, "item_loading_error_dialog")
        }
        is AddEmailEvent -> navigateWithDirections(ItemNavigationDirections.addEmail(EmailScreenType.ADD_EMAIL))
        is ShowEmailEvent -> navigateWithDirections(ItemNavigationDirections.verifyEmail(EmailVerificationScreenType.ADD_EMAIL, event.email))
        is TargetFlowEvent -> navigateWithDirections(ItemNavigationDirections.usdAction(UsdActionScreenType.Deposit(
            targetId = event.targetId,
            flowName = event.flowName,
        )))
        is LoggedOutPromptEvent -> navigateWithDirections(ItemNavigationDirections.loggedOutPrompt(event.screenType))
        is OpenItemEvent -> navigateWithDirections(ItemNavigationDirections.openItem(event.item))
        is CreateTargetEvent -> navigateWithDirections(ItemNavigationDirections.createTarget(TargetScreenType.CreateFromMarket(type = ItemSelectionType.SINGLE)))

        // Target
        is OpenAllaZoEvent -> AllaZoFragment.newInstance().show(childFragmentManager, null)
        is NewTargetEvent -> navigateWithDirections(ItemNavigationDirections.newTarget(NewTargetScreenType.CreateFromMarket(
            type = ItemSelectionType.SINGLE,
            targetToCreateCount = event.targetToCreateCount,
            userTargetCount = event.userTargetCount,
        )))
    }

    /**
     * The button id "action_retry" is the value onActionResult checks to trigger a reload.
     */
    private fun buildErrorDialogState(): SheetDialogConfig {
        return SheetDialogConfig(
            iconConfig = IconConfig(R.drawable.ic_error, ColorResources.errorIconTint),
            title = TextState.StringRes(R.string.item_loading_error_title),
            text = TextState.StringRes(R.string.item_loading_error_message),
            buttonConfig = ButtonConfig("action_retry", TextState.StringRes(R.string.retry), ButtonConfig.ButtonStyle.DARK),
        )
    }

    private fun navigateTo(goToScreen: String?) {
        val router = this.router

        // Hands the requested screen to the parent router as a result;
        // otherwise steps back within the child stack or leaves this screen
        if (goToScreen != null && router != null) {
            // The result goes to the parent router only when a target screen is given and a
            // BalanceNavigator parent exists. In every other case, the step back is handled here.
            router.navigateWithResult(
                menuId = R.id.itemStackFragment,
                result = bundleOf("go_to_screen" to goToScreen),
            )
        } else {
            val fragmentManager = childFragmentManager
            // With a single entry left, popping would undo the first replace and leave the
            // container empty, so the whole screen is left instead.
            if (fragmentManager.backStackEntryCount > 1) fragmentManager.popBackStack() else
                findNavController().navigateUp()
        }
    }

    /**
     * The new item[Item] being selected will be loaded into the binding.[itemStackFragmentContainerView]
     */
    private fun showItemFragment(item: Item) {
        // Commits only while at least one of this fragment and its child manager has not saved
        // state, since committing after state is saved throws IllegalStateException. When both
        // report saved state, the loaded item is not shown.
        if (!isStateSaved || !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(
                    R.id.itemStackFragmentContainerView,
                    ItemFragment.newInstance(item, args.filterHolderType, childFragmentManager.backStackEntryCount > 0)
                )
                // The back stack entry is named after the item's hash code, so equal items give
                // entries with the same name.
                addToBackStack(item.hashCode().toString())
                commit()
            }
        }
    }

    /**
     * Results are passed on only when the child currently in the container is a BalanceView.
     * Otherwise they are dropped.
     */
    override fun onResult(@IdRes destination: Int, bundle: Bundle) {
        (containerFragment as? BalanceView)?.onResult(destination, bundle)
    }

    override fun renderState(oldState: ItemState?, newState: ItemState) {
        with(binding) {
            // Animates the visibility changes of the container and loading view made below.
            TransitionManager.beginDelayedTransition(root)
            itemStackFragmentContainerView.isVisible = newState.contentVisible
            loadingView.isVisible = newState.loading
        }
    }

    companion object
}
