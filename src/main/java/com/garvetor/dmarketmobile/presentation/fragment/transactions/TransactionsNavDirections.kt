/*
 * Each factory wraps a destination id and an argument Bundle in a private NavDirections, so
 * navigation goes straight to that destination. The Bundle keys must equal the argument names the
 * destination reads. bundleOf accepts only values a Bundle can hold and throws otherwise.
 */
package com.garvetor.dmarketmobile.presentation.fragment.transactions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * Where the standalone transactions screen (transactionsFragment in nav_graph_main) leads. The
 * destination has no actions of its own, so each direction names its destination id, with the
 * argument keys of that destination's args.
 */
class TransactionsNavDirections private constructor() {

    companion object {
        fun toHistoryEvent(historyEvent: HistoryEvent): NavDirections =
            TransactionsAction(R.id.historyEventFragment, bundleOf("history_event" to historyEvent))

        fun toFaq(anchorCategoryId: String): NavDirections =
            TransactionsAction(R.id.faqCategoriesFragment, bundleOf("anchor_category_id" to anchorCategoryId))

        /**
         * The params go under the key screen_type.
         */
        fun toRalvaVia(params: RalvaViaScreenParams): NavDirections =
            TransactionsAction(R.id.ralvaViaFragment, bundleOf("screen_type" to params))

        fun toWebKyc(kycType: KycType): NavDirections =
            TransactionsAction(R.id.webKycFragment, bundleOf("kyc_type" to kycType))

        fun toExternalLogin(type: ExternalLoginScreenType): NavDirections =
            TransactionsAction(R.id.externalLoginDestination, bundleOf("type" to type))

        /**
         * Sign-in is the external login screen set to SignIn with SignInProvider.STEAM.
         */
        fun toSignIn(): NavDirections = toExternalLogin(ExternalLoginScreenType.SignIn(SignInProvider.STEAM))

        /**
         * The filter destination gets no arguments.
         */
        fun toFilter(): NavDirections = TransactionsAction(R.id.filterFragment, Bundle())
    }

    /**
     * Being a data class, two directions are equal when they share the id and the same Bundle
     * instance.
     */
    private data class TransactionsAction(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections
}
