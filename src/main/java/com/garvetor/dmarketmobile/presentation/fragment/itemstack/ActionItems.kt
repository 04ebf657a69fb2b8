/*
 * Builds the navigation actions that lead from an item screen to other screens, each pairing an
 * action id from ResourceIds with a Bundle of arguments. Callers use only the companion Factory
 * functions, which wrap their parameters in private data classes implementing NavDirections, and
 * the navigation component then reads actionId and arguments from the result. Each arguments
 * getter builds a new Bundle on every read, choosing putParcelable or putSerializable per argument
 * by testing the argument's declared class. A class that is neither makes the getter throw
 * UnsupportedOperationException, except in the logged-out prompt action. Equal parameters give
 * equal actions, since all of them are data classes.
 */
package com.garvetor.dmarketmobile.presentation.fragment.itemstack

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The nested action classes implement NavDirections, not ActionItems, and nothing here extends
 * ActionItems, so it only scopes them and the Factory below.
 */
sealed class ActionItems {

    /**
     * Private, so callers reach it only through Factory.addEmail and see it only as NavDirections.
     */
    private data class ActionItemToAddEmail(
        private val type: EmailScreenType,
    ) : NavDirections {

        /**
         * Evaluated once per instance, when it is built; arguments is a getter and is recomputed
         * on each read.
         */
        override val actionId = ResourceIds.actionItemToAddEmail

        /**
         * The receiving screen must read this argument under the same "type" key and the same
         * Parcelable or Serializable form chosen here.
         */
        override val arguments
            get() = Bundle().apply {
                // The test is on the declared class EmailScreenType, not on the runtime class of
                // the value, so every instance takes the same branch whatever subclass it is.
                if (Parcelable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    // The Parcelable branch is tried first, so a type that is both Parcelable and
                    // Serializable is always stored as Parcelable.
                    putParcelable("type", this@ActionItemToAddEmail.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailScreenType::class.java)) {
                    // No cast is needed here because putSerializable accepts this type as
                    // declared, which means EmailScreenType is Serializable; Java enums are
                    // Serializable, so enums also land in this branch.
                    putSerializable("type", this@ActionItemToAddEmail.type)
                } else {
                    // Thrown lazily, when arguments is read during navigation, not when the action
                    // is created through Factory.
                    throw UnsupportedOperationException(EmailScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Carries two arguments, checked one after the other; if either check throws, the Bundle is
     * never returned, even when the first argument was already stored.
     */
    private data class ActionItemToBuy(
        private val itemSelectionType: ItemSelectionType,
        private val source: Source,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToBuy

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putParcelable("item_selection_type", this@ActionItemToBuy.itemSelectionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putSerializable("item_selection_type", this@ActionItemToBuy.itemSelectionType)
                } else {
                    throw UnsupportedOperationException(ItemSelectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike itemSelectionType, Source is cast to Serializable here, so its
                // serializability is checked at run time by the cast rather than by the compiler.
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    putParcelable("source", this@ActionItemToBuy.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    putSerializable("source", this@ActionItemToBuy.source as Serializable)
                } else {
                    throw UnsupportedOperationException(Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Mixes one typed argument with a plain string; the screen type goes through the Parcelable or
     * Serializable check, while the email needs none.
     */
    private data class ActionItemToEmailVerification(
        private val type: EmailVerificationScreenType,
        private val email: String,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToEmailVerification

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    putParcelable("type", this@ActionItemToEmailVerification.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
                    putSerializable("type", this@ActionItemToEmailVerification.type)
                } else {
                    throw UnsupportedOperationException(EmailVerificationScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written after the type check, so it is added only when that check does not
                // throw; an empty email is stored as it is.
                putString("email", this@ActionItemToEmailVerification.email)
            }
    }

    /**
     * Shares the "item" key and the same Item handling with the sticker and open-pack actions;
     * they differ only in their action id.
     */
    private data class ActionItemToItemClaim(
        private val item: Item,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToItemClaim

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
                    putParcelable("item", this@ActionItemToItemClaim.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
                    putSerializable("item", this@ActionItemToItemClaim.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Item::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The key here is "menuItemsSet" in camel case, while the buy, sell and withdraw actions use
     * "item_selection_type"; each receiving screen must match its own key exactly.
     */
    private data class ActionItemToItemMenu(
        private val menuItemsSet: ItemMenuItemsSet,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToItemMenu

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ItemMenuItemsSet::class.java)) {
                    putParcelable("menuItemsSet", this@ActionItemToItemMenu.menuItemsSet as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemMenuItemsSet::class.java)) {
                    putSerializable("menuItemsSet", this@ActionItemToItemMenu.menuItemsSet)
                } else {
                    throw UnsupportedOperationException(ItemMenuItemsSet::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionItemToItemStickers(
        private val item: Item,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToItemStickers

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
                    putParcelable("item", this@ActionItemToItemStickers.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
                    putSerializable("item", this@ActionItemToItemStickers.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Item::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The only action whose argument is nullable; Factory.loggedOutPrompt(null) gives a valid
     * action.
     */
    private data class ActionItemToLoggedOutPrompt(
        private val screenType: LoggedOutPromptScreenType?,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToLoggedOutPrompt

        override val arguments
            get() = Bundle().apply {
                // With a null screenType, the nullable cast to Parcelable? succeeds and the Bundle
                // holds a null value under "screenType". If the class were neither Parcelable nor
                // Serializable, no branch would run and the Bundle would stay empty, because there
                // is no throwing else here.
                if (Parcelable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
                    putParcelable("screenType", this@ActionItemToLoggedOutPrompt.screenType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
                    putSerializable("screenType", this@ActionItemToLoggedOutPrompt.screenType as Serializable?)
                }
            }
    }

    /**
     * Follows the same single-argument pattern as the add-email action, under the "type" key.
     */
    private data class ActionItemToNewTarget(
        private val type: NewTargetScreenType,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToNewTarget

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NewTargetScreenType::class.java)) {
                    putParcelable("type", this@ActionItemToNewTarget.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewTargetScreenType::class.java)) {
                    putSerializable("type", this@ActionItemToNewTarget.type as Serializable)
                } else {
                    throw UnsupportedOperationException(NewTargetScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class ActionItemToOpenPack(
        private val item: Item,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToOpenPack

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
                    putParcelable("item", this@ActionItemToOpenPack.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
                    putSerializable("item", this@ActionItemToOpenPack.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Item::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Both arguments are stored in order: the sell screen type under "type", then the selection
     * under "item_selection_type". For example, sell(t, s) yields a Bundle with those two keys, or
     * an exception if either class is neither Parcelable nor Serializable.
     */
    private data class ActionItemToSell(
        private val type: SellScreenType,
        private val itemSelectionType: ItemSelectionType,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToSell

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SellScreenType::class.java)) {
                    putParcelable("type", this@ActionItemToSell.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellScreenType::class.java)) {
                    putSerializable("type", this@ActionItemToSell.type)
                } else {
                    throw UnsupportedOperationException(SellScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Uses the same key and the same check as the buy and withdraw actions, so one
                // receiving reader can handle the selection from any of the three.
                if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putParcelable("item_selection_type", this@ActionItemToSell.itemSelectionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putSerializable("item_selection_type", this@ActionItemToSell.itemSelectionType)
                } else {
                    throw UnsupportedOperationException(ItemSelectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The target screen type is cast to Serializable in its fallback branch, so its
     * serializability is checked at run time.
     */
    private data class ActionItemToTarget(
        private val type: TargetScreenType,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToTarget

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TargetScreenType::class.java)) {
                    putParcelable("type", this@ActionItemToTarget.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TargetScreenType::class.java)) {
                    putSerializable("type", this@ActionItemToTarget.type as Serializable)
                } else {
                    throw UnsupportedOperationException(TargetScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * This key is "screen_type" in snake case, while the logged-out prompt action uses
     * "screenType" for its own screen type.
     */
    private data class ActionItemToUsdAction(
        private val screenType: UsdActionScreenType,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToUsdAction

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    putParcelable("screen_type", this@ActionItemToUsdAction.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UsdActionScreenType::class.java)) {
                    putSerializable("screen_type", this@ActionItemToUsdAction.screenType as Serializable)
                } else {
                    throw UnsupportedOperationException(UsdActionScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Carries only the item selection, with no source or screen type, unlike the buy and sell
     * actions.
     */
    private data class ActionItemToWithdraw(
        private val itemSelectionType: ItemSelectionType,
    ) : NavDirections {

        override val actionId = ResourceIds.actionItemToWithdraw

        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putParcelable("item_selection_type", this@ActionItemToWithdraw.itemSelectionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemSelectionType::class.java)) {
                    putSerializable("item_selection_type", this@ActionItemToWithdraw.itemSelectionType)
                } else {
                    throw UnsupportedOperationException(ItemSelectionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Each function only constructs the matching private action, checks nothing, and returns it
     * typed as NavDirections, so callers cannot reach the action classes or their fields directly.
     */
    companion object Factory {

        fun addEmail(type: EmailScreenType): NavDirections {
            return ActionItemToAddEmail(type)
        }

        fun buy(itemSelectionType: ItemSelectionType, source: Source): NavDirections {
            return ActionItemToBuy(itemSelectionType, source)
        }

        fun emailVerification(type: EmailVerificationScreenType, email: String): NavDirections {
            return ActionItemToEmailVerification(type, email)
        }

        /**
         * The function name claimItem differs from its action class ActionItemToItemClaim; both
         * build the same action.
         */
        fun claimItem(item: Item): NavDirections {
            return ActionItemToItemClaim(item)
        }

        fun itemMenu(menuItemsSet: ItemMenuItemsSet): NavDirections {
            return ActionItemToItemMenu(menuItemsSet)
        }

        fun itemStickers(item: Item): NavDirections {
            return ActionItemToItemStickers(item)
        }

        /**
         * Passes null through unchanged; see the logged-out prompt action for how a null value
         * ends up in the Bundle.
         */
        fun loggedOutPrompt(screenType: LoggedOutPromptScreenType?): NavDirections {
            return ActionItemToLoggedOutPrompt(screenType)
        }

        fun newTarget(type: NewTargetScreenType): NavDirections {
            return ActionItemToNewTarget(type)
        }

        fun openPack(item: Item): NavDirections {
            return ActionItemToOpenPack(item)
        }

        /**
         * Parameter order matches the constructor: the screen type first, then the item selection.
         */
        fun sell(type: SellScreenType, itemSelectionType: ItemSelectionType): NavDirections {
            return ActionItemToSell(type, itemSelectionType)
        }

        fun target(type: TargetScreenType): NavDirections {
            return ActionItemToTarget(type)
        }

        fun usdAction(screenType: UsdActionScreenType): NavDirections {
            return ActionItemToUsdAction(screenType)
        }

        /**
         * As with every Factory function, any argument failure surfaces only later, when arguments
         * is read, not in this call.
         */
        fun withdraw(itemSelectionType: ItemSelectionType): NavDirections {
            return ActionItemToWithdraw(itemSelectionType)
        }
    }
}
