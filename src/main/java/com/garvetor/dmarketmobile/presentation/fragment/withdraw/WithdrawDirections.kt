/*
 * Builds the navigation directions that lead out of the withdraw screen. The Factory companion
 * returns a NavDirections for either the trade URL destination or the withdraw result destination,
 * and each one carries a single argument in its Bundle. The action classes are private, so callers
 * can reach them only through the factory. Their equals and hashCode are value-based, so two
 * directions built with the same argument compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources3.ResourceIds

/**
 * With the private constructor this class cannot be created from outside, so it only acts as a
 * holder for the nested actions and Factory.
 */
abstract class WithdrawDirections private constructor() {
    private class ToTradeUrlAction(
        private val errorCode: String
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_withdraw_to_withdrawTradeUrl

        /**
         * A new Bundle is built on every read, so a caller that changes it does not affect later
         * reads; "error_code" is the key the argument is stored under.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("error_code", errorCode)
                return result
            }

        /**
         * Equality depends only on errorCode, so toTradeUrl("a") equals another toTradeUrl("a")
         * but not toTradeUrl("b").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTradeUrlAction) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            return errorCode.hashCode()
        }

        override fun toString(): String {
            return "ActionWithdrawToWithdrawTradeUrl(errorCode=$errorCode)"
        }
    }

    private class ToWithdrawResultAction(
        private val itemCount: Int
    ) : NavDirections {

        override val actionId: Int = ResourceIds.action_withdraw_to_withdrawResult

        /**
         * Built fresh on each read like the trade URL action; the count is stored under
         * "item_count".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("item_count", itemCount)
                return result
            }

        /**
         * Equality depends only on itemCount, so two results for 3 items compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToWithdrawResultAction) return false
            if (itemCount != other.itemCount) return false

            return true
        }

        override fun hashCode(): Int {
            return itemCount.hashCode()
        }

        override fun toString(): String {
            return "ActionWithdrawToWithdrawResult(itemCount=$itemCount)"
        }
    }

    companion object Factory {

        fun toWithdrawResult(itemCount: Int): NavDirections {
            return ToWithdrawResultAction(itemCount)
        }

        fun toTradeUrl(errorCode: String): NavDirections {
            return ToTradeUrlAction(errorCode)
        }
    }
}
