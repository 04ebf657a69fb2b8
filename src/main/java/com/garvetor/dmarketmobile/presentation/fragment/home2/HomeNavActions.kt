/*
 * Builds NavDirections for the moves away from the home screen. Each method pairs one R.id action
 * or destination with a Bundle made by bundleOf, and the caller passes the result to a
 * NavController. The class holds no state, and its only instance is the companion's factory. Keys
 * are the destination's argument names and must match them exactly, including case, since a few
 * destinations use camelCase ("screenType") while most use snake_case. Each value must be a type
 * bundleOf accepts, such as Parcelable, Serializable or a primitive; otherwise building the bundle
 * throws IllegalArgumentException.
 */
package com.garvetor.dmarketmobile.presentation.fragment.home2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.market.model.AllSource
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment

/**
 * The actions of the home screen (home2Fragment in nav_graph_main). Only a holder for factory
 * functions: callers get NavDirections whose arguments carry the keys of the destination's args.
 */
class HomeNavActions private constructor() {

    /**
     * historyOptions may be null; bundleOf still stores the key, with a null value.
     */
    fun actionToTransactions(historyOptions: HistoryOptions?): NavDirections =
        HomeAction(R.id.action_home_to_transactions, bundleOf("history_options" to historyOptions))

    fun actionToChangePassword(screenType: ChangePasswordScreenType): NavDirections =
        HomeAction(R.id.action_home_to_change_password, bundleOf("screen_type" to screenType))

    /**
     * The anchor key is always sent and always null, so the key is present but empty.
     */
    fun actionToFaq(): NavDirections =
        HomeAction(R.id.action_home_to_faq, bundleOf("anchor_category_id" to null))

    /**
     * Actions with no arguments fall back to HomeAction's default empty Bundle.
     */
    fun actionToWallet(): NavDirections = HomeAction(R.id.action_home_to_wallet)

    fun actionToPrivacyConsent(): NavDirections = HomeAction(R.id.action_home_to_privacy_consent)

    fun actionToLanguagePicker(): NavDirections = HomeAction(R.id.action_home_to_language_picker)

    /**
     * Always sends the ADD_EMAIL type; the caller cannot choose another.
     */
    fun actionToEmail(): NavDirections =
        HomeAction(R.id.action_home_to_email, bundleOf("type" to com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType.ADD_EMAIL))

    fun actionToSupport(): NavDirections = HomeAction(R.id.action_home_to_support)

    fun actionToMarkdownAgreement(type: MarkdownAgreementScreenType): NavDirections =
        HomeAction(R.id.action_home_to_markdown_agreement, bundleOf("type" to type))

    /**
     * screenType may be null and is still stored under "screenType", which is camelCase like the
     * exchange wizard's keys.
     */
    fun actionToLoggedOutPrompt(screenType: LoggedOutPromptScreenType?): NavDirections =
        HomeAction(R.id.action_home_to_logged_out_prompt, bundleOf("screenType" to screenType))

    fun actionToTwoFactorAuth(): NavDirections = HomeAction(R.id.action_home_to_two_fa)

    fun actionToUsername(initialUsername: String): NavDirections =
        HomeAction(R.id.action_home_to_username, bundleOf("initial_username" to initialUsername))

    /**
     * Uses the same action id as the overload below but an empty bundle, so neither kyc_type nor
     * screen_type is set.
     */
    fun actionToKyc(): NavDirections = HomeAction(R.id.action_home_to_kyc)

    fun actionToKyc(kycType: com.garvetor.dmarketmobile.model.KycType, screenType: com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType): NavDirections =
        HomeAction(R.id.action_home_to_kyc, bundleOf("kyc_type" to kycType, "screen_type" to screenType))

    fun actionToDeleteAccount(): NavDirections = HomeAction(R.id.action_home_to_delete_account)

    fun actionToSteamAccount(): NavDirections = HomeAction(R.id.action_home_to_steam_account)

    fun actionToP2PSettings(): NavDirections = HomeAction(R.id.action_home_to_p2p_settings)

    fun actionToExternalLogin(type: ExternalLoginScreenType): NavDirections =
        HomeAction(R.id.action_home_to_external_login, bundleOf("type" to type))

    /**
     * Withdraw always starts with ItemSelectionType.ALL.
     */
    fun actionToWithdraw(): NavDirections =
        HomeAction(R.id.action_home_to_withdraw, bundleOf("item_selection_type" to ItemSelectionType.ALL))

    /** The screen type defaults to ADD_EMAIL, the type home's e-mail-not-confirmed checks mean. */
    fun actionToEmailVerification(
        email: String,
        type: EmailVerificationScreenType = EmailVerificationScreenType.ADD_EMAIL
    ): NavDirections = HomeAction(R.id.action_home_to_email_verification, bundleOf("email" to email, "type" to type))

    /** The sign-in's 2FA code step (the keys TwoFAVerificationFragmentArgs reads). */
    fun actionToTwoFaVerification(signInProvider: SignInProvider?, email: String, resultHash: String): NavDirections =
        HomeAction(R.id.twoFaVerificationFragment, bundleOf("signInProvider" to signInProvider, "email" to email, "result_hash" to resultHash))

    /**
     * Uses a destination id rather than an action id, like the 2FA step above;
     * NavController.navigate accepts either.
     */
    fun actionToForgotPassword(): NavDirections = HomeAction(R.id.forgot_password_destination)

    fun actionToHistoryEvent(historyEvent: HistoryEvent): NavDirections =
        HomeAction(R.id.action_home_to_history_event, bundleOf("history_event" to historyEvent))

    fun actionToWebKyc(url: String): NavDirections =
        HomeAction(R.id.action_home_to_web_kyc, bundleOf("url" to url))

    /**
     * Builds the same directions as actionToFilters below: the same action id and the same key.
     */
    fun actionToFilterHolder(filterHolderType: FilterHolderType): NavDirections =
        HomeAction(R.id.action_home_to_filter, bundleOf("filter_holder_type" to filterHolderType))

    /**
     * gameId may be null. The filter-holder overload below uses the same action but sends
     * filter_holder_type instead of game_id.
     */
    fun actionToGameFilter(
        dialogGravity: SolteDorDialogFragment.Gravity,
        gameId: String?,
        screenType: GameFilterScreenType
    ): NavDirections = HomeAction(
        R.id.action_home_to_game_filter,
        bundleOf("dialog_gravity" to dialogGravity, "game_id" to gameId, "screen_type" to screenType)
    )

    /** The game filter of a filter holder (the market tab's game icon): the destination reads the holder's type. */
    fun actionToGameFilter(
        dialogGravity: SolteDorDialogFragment.Gravity,
        filterHolderType: FilterHolderType,
        screenType: GameFilterScreenType
    ): NavDirections = HomeAction(
        R.id.action_home_to_game_filter,
        bundleOf("dialog_gravity" to dialogGravity, "filter_holder_type" to filterHolderType, "screen_type" to screenType)
    )

    /**
     * The four item-stack actions share one action id and differ only in the keys they send. This
     * one lets the caller pick the filter holder type, while the other three fix MARKET_ALL_ITEMS.
     */
    fun actionToItemFilterHolder(item: Item, filterHolderType: FilterHolderType): NavDirections = HomeAction(
        R.id.action_home_to_item_stack,
        bundleOf("item" to item, "filter_holder_type" to filterHolderType)
    )

    /**
     * Both arguments are required; actionToInventory reuses this with SellScreenType.MANAGE.
     */
    fun actionToSell(type: SellScreenType, itemSelectionType: ItemSelectionType): NavDirections = HomeAction(
        R.id.action_home_to_sell,
        bundleOf("type" to type, "item_selection_type" to itemSelectionType)
    )

    /**
     * actionToTarget, actionToNewTarget and actionToTargetResult each send only a screen_type,
     * each under its own action id.
     */
    fun actionToTarget(screenType: TargetScreenType): NavDirections =
        HomeAction(R.id.action_home_to_target, bundleOf("screen_type" to screenType))

    fun actionToNewTarget(screenType: NewTargetScreenType): NavDirections =
        HomeAction(R.id.action_home_to_new_target, bundleOf("screen_type" to screenType))

    fun actionToTargetResult(screenType: TargetResultScreenType): NavDirections =
        HomeAction(R.id.action_home_to_target_result, bundleOf("screen_type" to screenType))

    /**
     * targetId may be null and is then sent as a null value under target_id.
     */
    fun actionToTargetSearch(targetId: String?): NavDirections =
        HomeAction(R.id.action_home_to_target_search, bundleOf("target_id" to targetId))

    /**
     * source defaults to AllSource and gameId may be null, which actionToCart relies on.
     */
    fun actionToBuy(itemSelectionType: ItemSelectionType, gameId: String?, source: Source = AllSource): NavDirections = HomeAction(
        R.id.action_home_to_buy,
        bundleOf("item_selection_type" to itemSelectionType, "game_id" to gameId, "source" to source)
    )

    /**
     * The keys here are camelCase, unlike most actions, and both step flags are always false.
     */
    fun actionToExchangeWizard(screenType: ExchangeWizardScreenType, source: Source): NavDirections = HomeAction(
        R.id.action_home_to_exchange_wizard,
        bundleOf(
            "screenType" to screenType,
            "source" to source,
            "isInitialStep" to false,
            "isEmbeddedScreen" to false
        )
    )

    fun actionToFilters(filterHolderType: FilterHolderType): NavDirections =
        HomeAction(R.id.action_home_to_filter, bundleOf("filter_holder_type" to filterHolderType))

    /**
     * Unlike the preview and details actions, this one also sends the back-button, target-mode and
     * embedding flags and the source.
     */
    fun actionToItem(
        item: Item,
        isBackButtonEnabled: Boolean,
        isTargetMode: Boolean,
        source: Source,
        isEmbedded: Boolean
    ): NavDirections = HomeAction(
        R.id.action_home_to_item_stack,
        bundleOf(
            "item" to item,
            "filter_holder_type" to FilterHolderType.MARKET_ALL_ITEMS,
            "is_back_button_enabled" to isBackButtonEnabled,
            "is_target_mode" to isTargetMode,
            "source" to source,
            "is_embedded" to isEmbedded
        )
    )

    /**
     * Sends a null item with the item's id and game id instead, for a caller that has only those
     * two values.
     */
    fun actionToItemDetails(itemId: String, gameId: String): NavDirections = HomeAction(
        R.id.action_home_to_item_stack,
        bundleOf(
            "item" to null,
            "filter_holder_type" to FilterHolderType.MARKET_ALL_ITEMS,
            "item_id" to itemId,
            "game_id" to gameId
        )
    )

    /**
     * Sends only the item and the fixed filter holder type; no flags are sent.
     */
    fun actionToItemPreview(item: Item): NavDirections = HomeAction(
        R.id.action_home_to_item_stack,
        bundleOf("item" to item, "filter_holder_type" to FilterHolderType.MARKET_ALL_ITEMS)
    )

    /**
     * Every deposit from home uses the same Deposit screen type, built with null and "home".
     */
    fun actionToDeposit(): NavDirections = HomeAction(
        R.id.action_home_to_usd_action,
        bundleOf("screen_type" to UsdActionScreenType.Deposit(null, "home"))
    )

    /**
     * Shares actionToTarget's action id but sends appraise_target_details and no screen_type.
     */
    fun actionToAppraiseTarget(appraiseTargetDetails: AppraiseTargetDetails): NavDirections =
        HomeAction(R.id.action_home_to_target, bundleOf("appraise_target_details" to appraiseTargetDetails))

    /**
     * Inventory is the sell destination in MANAGE mode; only the selection type varies.
     */
    fun actionToInventory(itemSelectionType: ItemSelectionType): NavDirections =
        actionToSell(SellScreenType.MANAGE, itemSelectionType)

    /**
     * The cart is the buy destination with every item selected, no game id and the default
     * AllSource.
     */
    fun actionToCart(): NavDirections = actionToBuy(ItemSelectionType.ALL, null)

    fun actionToPromoCodes(): NavDirections = HomeAction(R.id.action_home_to_redeem_code)

    /**
     * deal_id travels inside a nested Bundle under result_arguments, not at the top level, so it
     * has to be read from that inner bundle.
     */
    fun actionToPelveVex(dealId: String, screenType: PelveVexScreenType): NavDirections = HomeAction(
        R.id.action_home_to_pelve_vex,
        bundleOf("type" to screenType, "result_arguments" to bundleOf("deal_id" to dealId))
    )

    /**
     * The screens below are not in this build's graph; their actions lead to the graph's stub
     * screen, with the arguments kept under their own names.
     */
    fun actionToPelroTix(transactionId: String, offerId: String, isSeller: Boolean): NavDirections = HomeAction(
        R.id.action_home_to_stub,
        bundleOf("p2pTransactionId" to transactionId, "offer_id" to offerId, "is_seller" to isSeller)
    )

    /**
     * A null gameId or title is stored as a null value under its key.
     */
    fun actionToCatalog(gameId: String?, title: String?): NavDirections =
        HomeAction(R.id.action_home_to_stub, bundleOf("game_id" to gameId, "title" to title))

    /**
     * This and the stub actions below send no arguments; all share the stub action id, so they
     * differ only by name.
     */
    fun actionToMarketplace(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToI2a(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToNotifications(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToNews(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToSettings(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToAbout(): NavDirections = HomeAction(R.id.action_home_to_stub)

    fun actionToReferral(): NavDirections = HomeAction(R.id.action_home_to_stub)

    /**
     * Implements NavDirections by holding the id and arguments as given. As a data class, its
     * equality compares actionId and the Bundle reference, because Bundle does not override
     * equals.
     */
    private data class HomeAction(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /**
         * The single instance; the private constructor keeps callers from creating others.
         */
        val factory = HomeNavActions()
    }
}
