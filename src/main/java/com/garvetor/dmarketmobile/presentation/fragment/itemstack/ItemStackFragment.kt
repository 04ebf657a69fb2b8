/*
 * Shows item screens in a full-height bottom sheet, keeping each loaded item as its own
 * ItemFragment on a child fragment back stack. An ItemViewModel built from the navigation args
 * emits ScreenEvents. handleEvent maps each one to a nav destination, a child dialog, a child
 * fragment swap or a result for the parent BalanceNavigator. renderState only toggles the content
 * and loading views. Back presses and the error dialog's retry action both go back to the view
 * model, which drives further events.
 */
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
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentItemStackBinding
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import app.util.findChildFragment
import extensions.navigateSafely
import app.soltedor.SolteDorInfoDialogFragment
import app.item.detail.ItemFragment
import app.item.event.AddEmailEvent
import app.item.event.CreateTargetEvent
import app.item.event.InfoDialogEvent
import app.item.event.ItemActionEvent
import app.item.event.ItemLoadedEvent
import app.item.event.ItemLoadingErrorEvent
import app.item.event.ItemMenuEvent
import app.item.event.ItemStackFragmentArgs
import app.item.event.ItemState
import app.item.event.ItemUnavailableEvent
import app.item.event.ItemViewModel
import app.item.event.LoggedOutPromptEvent
import app.item.event.NavigateToScreenEvent
import app.item.event.NewTargetEvent
import app.item.event.OpenItemEvent
import app.item.event.OpenMarketSelectionEvent
import app.item.event.OpenAllaZoEvent
import app.item.event.OpenTargetsEvent
import app.item.event.ScreenEvent
import app.item.event.SellScreenEvent
import app.item.event.ShowEmailEvent
import app.item.event.ShowItemEvent
import app.item.event.TargetFlowEvent
import app.market.model.AllSource
import app.mvi2.ViewModelSheetDialogFragment
import balance.BalanceNavigator
import app.mvi2.resolveViewModel
import balance.BalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.allazo.AllaZoFragment
import dialog.model.Button
import dialog.model.Icon
import dialog.model.SolteDorDialogConfig
import app.filter.label.TextState
import app.unavailableitem.ItemUnavailableFragment

/**
 * Hosts item screens in its own child back stack and turns [ScreenEvent]s into navigation.
 * Screen changes are handed to the parent [BalanceNavigator] when one is present.
 */
class ItemStackFragment :
    ViewModelSheetDialogFragment<ItemState, ScreenEvent>(
        R.layout.fragment_item_stack,
        fullHeightEnabled = true,
    ),
    BalanceView {

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // Back presses are forwarded to the view model
                onBackPressedDispatcher.addCallback(this@ItemStackFragment) {
                    // The enabled callback consumes the press, so the sheet does not close by
                    // itself. Leaving the screen or stepping back happens only through events
                    // handled in handleEvent, such as navigateTo.
                    viewModel.onBackPressed()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is bound to this fragment's lifecycle. It listens
        // on the parent fragment manager for the "info_fragment_result" key.
        setFragmentResultListener("info_fragment_result", ::onActionResult)
    }

    private fun onActionResult(requestKey: String, result: Bundle) {
        val action = result.getString("action_result")
        // Only the exact "action_retry" string triggers a reload. A missing action or any other
        // value is ignored. The string matches the primary button id set in buildErrorDialogState.
        if (action == "action_retry") viewModel.reload()
    }

    private val args: ItemStackFragmentArgs by navArgs()

    private val binding: FragmentItemStackBinding by viewBinding(FragmentItemStackBinding::bind)

    /**
     * The item and userOfferId are passed as Koin parameters in that order. The view model is
     * created on first access, so the navigation args must already be present.
     */
    override val viewModel: ItemViewModel by viewModel {
        parametersOf(args.item, args.userOfferId)
    }

    /**
     * Looked up anew on each access. It is null until the first ItemFragment has been committed
     * into the container.
     */
    private val containerFragment: Fragment? get() = findChildFragment(R.id.item_stack_fragment_container)

    /**
     * Resolved once and cached. LazyThreadSafetyMode.NONE adds no synchronization, so access must
     * stay on one thread. A null value makes navigateTo fall back to back-stack handling.
     */
    private val router: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    /**
     * Used as an exhaustive when expression returning Unit. Each branch either navigates through
     * navigateSafely or the nav controller, shows a dialog on the child manager, or swaps the
     * child item fragment.
     */
    override fun handleEvent(event: ScreenEvent): Unit = when (event) {
        is NavigateToScreenEvent -> navigateTo(event.screen)

        is OpenMarketSelectionEvent -> navigateSafely(ActionItems.buy(
            itemSelectionType = ItemSelectionType.SINGLE,
            source = AllSource,
        ))
        is ShowItemEvent -> navigateSafely(ActionItems.itemStickers(event.item))
        is ItemActionEvent -> navigateSafely(ActionItems.claimItem(event.item))
        is InfoDialogEvent -> findNavController().navigate(R.id.infoDialogFragment, bundleOf("type" to event.infoDialogType))
        is ItemLoadedEvent -> {
            val item = event.item
            // Every loaded item is pushed as a new back-stack entry rather than replacing the
            // current one in place.
            showItemFragment(item)
        }
        is ItemMenuEvent -> navigateSafely(ActionItems.itemMenu(event.menuItemsSet))
        is SellScreenEvent -> navigateSafely(
            ActionItems.sell(
                type = event.screenType,
                itemSelectionType = ItemSelectionType.SINGLE,
            )
        )

        is OpenTargetsEvent -> navigateSafely(ActionItems.withdraw(ItemSelectionType.SINGLE))
        is ItemUnavailableEvent -> {
            // Shown through this fragment's child manager, so the sheet finds this screen's view model as its listener.
            ItemUnavailableFragment.newInstance(event.item, event.listOptions, event.reason).show(childFragmentManager,  "item_unavailable_dialog")
        }
        // Matched without "is", so ItemLoadingErrorEvent is a single object. The shown dialog's
        // retry button leads back to onActionResult.
        ItemLoadingErrorEvent -> {
            SolteDorInfoDialogFragment.newInstance(buildErrorDialogState()).show(childFragmentManager, "item_loading_error_dialog")
        }
        is AddEmailEvent -> navigateSafely(ActionItems.addEmail(EmailScreenType.ADD_EMAIL))
        is ShowEmailEvent -> navigateSafely(ActionItems.emailVerification(EmailVerificationScreenType.ADD_EMAIL, event.email))
        is TargetFlowEvent -> navigateSafely(ActionItems.usdAction(UsdActionScreenType.Deposit(
            amount = event.targetId,
            flowName = event.flowName,
        )))
        is LoggedOutPromptEvent -> navigateSafely(ActionItems.loggedOutPrompt(event.screenType))
        is OpenItemEvent -> navigateSafely(ActionItems.openPack(event.item))
        is CreateTargetEvent -> navigateSafely(ActionItems.target(TargetScreenType.CreateFromMarket(itemSelectionType = ItemSelectionType.SINGLE)))

        // Target
        is OpenAllaZoEvent -> AllaZoFragment.newInstance().show(childFragmentManager, null)
        is NewTargetEvent -> navigateSafely(ActionItems.newTarget(NewTargetScreenType.CreateFromMarket(
            itemSelectionType = ItemSelectionType.SINGLE,
            targetToCreateCount = event.targetToCreateCount,
            userTargetCount = event.userTargetCount,
        )))
    }

    /**
     * The primary button id "action_retry" must stay equal to the string onActionResult compares,
     * or retry will not reload.
     */
    private fun buildErrorDialogState(): SolteDorDialogConfig {
        return SolteDorDialogConfig(
            topIcon = Icon(R.drawable.ic_error, R.color.error_icon_tint),
            title = TextState.StringRes(R.string.item_loading_error_title),
            message = TextState.StringRes(R.string.item_loading_error_message),
            primaryButton = Button("action_retry", TextState.StringRes(R.string.retry), Button.ButtonStyle.DARK),
        )
    }

    /**
     * For example, with goToScreen "x" and a router present, the router receives destination
     * itemStackFragment and a bundle with go_to_screen = "x". With a null screen or no router and
     * two child entries, the previous item is shown again. With one or zero entries, the sheet is
     * left via navigateUp.
     */
    private fun navigateTo(goToScreen: String?) {
        val router = this.router

        // Hands the requested screen to the parent router as a result;
        // otherwise steps back within the child stack or leaves this screen
        if (goToScreen != null && router != null) {
            router.navigate(
                destination = R.id.itemStackFragment,
                result = bundleOf("go_to_screen" to goToScreen),
            )
        } else {
            val fragmentManager = childFragmentManager
            // The threshold is above one because the first entry holds the first item. Popping it
            // would leave the container empty instead of leaving the screen.
            if (fragmentManager.backStackEntryCount > 1) fragmentManager.popBackStack() else
                findNavController().navigateUp()
        }
    }

    /**
     * The new item[Item] being selected will be loaded into the binding.[itemStackFragmentContainerView]
     */
    private fun showItemFragment(item: Item) {
        // Commits only while neither this fragment nor its child manager has saved state,
        // since committing after state is saved throws IllegalStateException. When either
        // reports saved state, the loaded item is not shown.
        if (!isStateSaved && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(
                    R.id.item_stack_fragment_container,
                    ItemFragment.newInstance(item, args.filterHolderType, childFragmentManager.backStackEntryCount > 0)
                )
                // The entry name comes from the item's hashCode, so equal items give equal names.
                // The shown code never looks entries up by this name.
                addToBackStack(item.hashCode().toString())
                // commit is asynchronous, so backStackEntryCount rises only after the transaction
                // runs.
                commit()
            }
        }
    }

    /**
     * Results reach only the current child item fragment, and only if it implements BalanceView.
     * Otherwise they are dropped.
     */
    override fun onResult(@IdRes destination: Int, bundle: Bundle) {
        (containerFragment as? BalanceView)?.onResult(destination, bundle)
    }

    override fun renderState(oldState: ItemState?, newState: ItemState) {
        with(binding) {
            // Animates the visibility changes below within the root layout.
            TransitionManager.beginDelayedTransition(root)
            // The two flags are applied independently, so content and loading can be visible
            // together or both hidden.
            fragmentContainer.isVisible = newState.contentVisible
            loadingView.isVisible = newState.loading
        }
    }

    companion object
}
