/*
 * Builds the navigation directions for the actions that leave the buy screen. Each companion
 * function wraps its arguments in a private NavDirections data class, which exposes an action id
 * and an arguments Bundle to Navigation. Every arguments getter packs its values under the keys
 * the destination reads. It picks putParcelable or putSerializable by checking the declared
 * argument type and throws if that type is neither. The direction classes are private, so outside
 * code can only build them through the companion functions.
 */
package com.garvetor.dmarketmobile.presentation.fragment.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import java.io.Serializable
import app.resources3.ResourceIds

/**
 * Holds no instance state; callers use it only through its companion functions.
 */
abstract class BuyActions {
    /**
     * As a data class, two directions built from equal screen types compare equal and share a hash
     * code.
     */
    private data class ActionBuyToExternalLogin(
        val type: ExternalLoginScreenType
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_buy_to_external_login
        /**
         * This is a getter, not a stored value, so every read builds a new Bundle. Any
         * UnsupportedOperationException surfaces only when the arguments are read, not when the
         * direction is created.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                // The check runs on the declared class, not on the runtime value, so the branch is
                // fixed per type. A type that implements both interfaces always goes through
                // putParcelable, and an enum that implements neither still takes the Serializable
                // branch, because enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    it.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
                    it.putSerializable("type", type as Serializable)
                } else {
                    // Reached only when the declared type implements neither interface; a runtime
                    // subclass that does implement one still ends up here, because only the
                    // declared type is checked.
                    throw UnsupportedOperationException(ExternalLoginScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionBuyToMarkdownAgreement(
        val type: MarkdownAgreementScreenType
    ) : NavDirections {
        /**
         * Uses the same single "type" key as the external login direction; they never collide,
         * because each action builds its own Bundle.
         */
        override val actionId: Int = ResourceIds.action_buy_to_markdown_agreement
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    it.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    it.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException(MarkdownAgreementScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Follows the same pattern as the two directions above and differs only in action id and
     * argument type.
     */
    private data class ActionBuyToP2pMarketOnboarding(
        val type: P2POnboardingMarketScreenType
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_buy_to_p2p_market_onboarding
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java)) {
                    it.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(P2POnboardingMarketScreenType::class.java)) {
                    it.putSerializable("type", type as Serializable)
                } else {
                    throw UnsupportedOperationException(P2POnboardingMarketScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionBuyToPaymentTransaction(
        val flowName: String,
        val paymentType: PaymentType,
        val amount: Long,
        val transaction: PaymentTransaction,
        val paymentMethod: PaymentMethod
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_buy_to_payment_transaction
        override val arguments: Bundle
            get() = Bundle().also {
                // The five values go into one Bundle in this order. If any type check below
                // throws, the partly filled Bundle is lost along with the exception.
                it.putString("flow_name", flowName)
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    it.putParcelable("payment_type", paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    it.putSerializable("payment_type", paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored as a primitive long with no range check, so zero or negative amounts pass
                // through unchanged.
                it.putLong("amount", amount)
                if (Parcelable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
                    it.putParcelable("transaction", transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentTransaction::class.java)) {
                    it.putSerializable("transaction", transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each object argument is checked on its own, so one may go in as Parcelable and
                // another as Serializable within the same Bundle.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    it.putParcelable("payment_method", paymentMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    it.putSerializable("payment_method", paymentMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionBuyToRalvaVia(
        val screenType: RalvaViaScreenParams
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_buy_to_steam_trade_settings
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java)) {
                    // The key is "screen_type" even though the argument holds
                    // RalvaViaScreenParams; the destination reads it under this name.
                    it.putParcelable("screen_type", screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RalvaViaScreenParams::class.java)) {
                    it.putSerializable("screen_type", screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(RalvaViaScreenParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * This action shares the "screen_type" key with ActionBuyToRalvaVia, but it targets
     * a different action id, so the values never meet in one Bundle.
     */
    private data class ActionBuyToUsdAction(val screenType: UsdActionScreenType) :
        NavDirections {
        override val actionId: Int = ResourceIds.action_buy_to_usd_action
        override val arguments: Bundle
            get() = Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    it.putParcelable("screen_type", screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    it.putSerializable("screen_type", screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(UsdActionScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers see only actionId and arguments and
         * never the private data class.
         */
        fun toExternalLogin(type: ExternalLoginScreenType): NavDirections {
            return ActionBuyToExternalLogin(type)
        }

        fun toMarkdownAgreement(type: MarkdownAgreementScreenType): NavDirections {
            return ActionBuyToMarkdownAgreement(type)
        }

        fun toP2pMarketOnboarding(type: P2POnboardingMarketScreenType): NavDirections {
            return ActionBuyToP2pMarketOnboarding(type)
        }

        fun toPaymentTransaction(
            flowName: String,
            paymentType: PaymentType,
            amount: Long,
            transaction: PaymentTransaction,
            paymentMethod: PaymentMethod
        ): NavDirections {
            // Named arguments keep the five parameters, three of them object types, from being
            // swapped by position.
            return ActionBuyToPaymentTransaction(
                flowName = flowName,
                paymentType = paymentType,
                amount = amount,
                transaction = transaction,
                paymentMethod = paymentMethod
            )
        }

        // Action without arguments
        fun toDefault(): NavDirections {
            // ActionOnlyNavDirections carries just the action id with an empty arguments Bundle,
            // so the destination receives no values.
            return ActionOnlyNavDirections(ResourceIds.action_buy_to_default)
        }

        fun toRalvaVia(screenType: RalvaViaScreenParams): NavDirections {
            // Wraps the params unchanged; whether they are stored as Parcelable or Serializable is
            // settled only when the arguments are read.
            return ActionBuyToRalvaVia(screenType)
        }

        fun toUsdAction(screenType: UsdActionScreenType): NavDirections {
            // Like the RalvaVia direction, this stores its value under "screen_type", but the
            // destination behind this action id reads a UsdActionScreenType there.
            return ActionBuyToUsdAction(screenType)
        }
    }
}
