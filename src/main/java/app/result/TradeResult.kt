/*
 * Defines the closed set of outcome screens for balance deposits and withdrawals, sell flows,
 * exchanges and a connection failure, each fixing the resource ids a result screen needs: a body,
 * optional label texts and up to two buttons. Most variants are parameterless data objects whose
 * resources are fixed at compile time. DepositSuccessToRefill also carries an amount, and Custom
 * lets callers assemble any combination at runtime. The companion turns a DeclineCode into a
 * Custom result when the code has a known message, and otherwise defers to a caller-supplied
 * fallback. Every type implements Parcelable, so any variant can be passed in a Bundle or saved
 * state.
 */
package app.result

import android.os.Parcelable
import app.errors.ErrorCodes
import app.market.model.DeclineCode
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResultStrings
import kotlinx.parcelize.Parcelize

/**
 * Every resource slot except the body defaults to null, so each variant passes only the slots it
 * fills. The properties are open so that Custom can override them with its own constructor values.
 */
sealed class TradeResult(
  open val resultBody: ResultBody,
  open val labelTitleResourceId: Int? = null,
  open val labelMessageResourceId: Int? = null,
  open val primaryButtonResourceId: Int? = null,
  open val secondaryButtonResourceId: Int? = null
) : Parcelable {

  /**
   * Sealed, so a when over the body can cover Default and Custom without an else branch. Each
   * variant is also Parcelable because it travels inside the parcelled TradeResult.
   */
  sealed interface ResultBody : Parcelable {

    /**
     * Standard body made of an image, a title and an optional message below it. All three are
     * resource ids, not resolved strings or drawables.
     */
    @Parcelize
    data class Default(
      val imageResourceId: Int,
      val titleResourceId: Int,
      val messageResourceId: Int? = null
    ) : ResultBody

    /**
     * Replaces the standard body with a whole layout resource. Filling that layout's views is left
     * to whoever inflates it.
     */
    @Parcelize
    data class Custom(val layoutResId: Int) : ResultBody
  }

  /**
   * Balance flows use a single primary button labelled with the shared default text and no
   * secondary button.
   */
  @Parcelize
  data object BalanceDepositSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.balance_deposit_success_title
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object BalanceDepositFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.balance_deposit_fail_title
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object BalanceDepositTemporarilyRestricted : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.balance_deposit_restricted_title
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object BalanceWithdrawSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.balance_withdraw_success_title
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object BalanceWithdrawFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.balance_withdraw_fail_title
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * Its title comes from ErrorCodes instead of ResultStrings, so this text lives with the error
   * messages.
   */
  @Parcelize
  data object BalanceCreditCardDepositRejected : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ErrorCodes.err_credit_card_deposit_rejected
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * Sell success variants use the dedicated sell success button instead of the default one.
   */
  @Parcelize
  data object SellPutSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_put_success_title
    ),
    primaryButtonResourceId = ResultStrings.sell_success_button
  )

  /**
   * Unlike plain SellSuccess, this variant also fills both label slots and a body message.
   * SellHybridPutSuccess and SellP2pSuccess share the same label pair.
   */
  @Parcelize
  data object SellHybridSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_hybrid_success_title,
      messageResourceId = ResultStrings.sell_hybrid_success_message
    ),
    labelTitleResourceId = ResultStrings.sell_label_title,
    labelMessageResourceId = ResultStrings.sell_label_message,
    primaryButtonResourceId = ResultStrings.sell_success_button
  )

  @Parcelize
  data object SellHybridPutSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_hybrid_put_success_title,
      messageResourceId = ResultStrings.sell_hybrid_put_success_message
    ),
    labelTitleResourceId = ResultStrings.sell_label_title,
    labelMessageResourceId = ResultStrings.sell_label_message,
    primaryButtonResourceId = ResultStrings.sell_success_button
  )

  @Parcelize
  data object SellSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_success_title
    ),
    primaryButtonResourceId = ResultStrings.sell_success_button
  )

  /**
   * This is the only fixed variant that carries data. refillAmount is not passed to the base
   * constructor, so it affects none of the resource ids, and the screen must read it directly. Two
   * such results with different amounts are unequal because data class equality covers the
   * constructor property.
   */
  @Parcelize
  data class DepositSuccessToRefill(val refillAmount: Long) : TradeResult(
    resultBody = ResultBody.Custom(LayoutIds.fragment_hybrid_payment_complete),
    primaryButtonResourceId = ResultStrings.refill_primary_button,
    secondaryButtonResourceId = ResultStrings.refill_secondary_button
  )

  /**
   * Failure variants in the sell and exchange flows pair a failure-specific primary button with
   * the default text as the secondary button.
   */
  @Parcelize
  data object SellFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_fail_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * This is the only variant with the timeout image. All other failures use ic_failed.
   */
  @Parcelize
  data object SellDepositTimeout : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_timeout,
      titleResourceId = ResultStrings.sell_deposit_timeout_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * Declined and private-inventory outcomes swap the generic failure button for a case-specific
   * primary button but keep the default secondary.
   */
  @Parcelize
  data object SellDepositDeclined : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_declined_title
    ),
    primaryButtonResourceId = ResultStrings.sell_deposit_declined_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellDepositPrivateInventory : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_private_inventory_title
    ),
    primaryButtonResourceId = ResultStrings.sell_deposit_private_inventory_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellDepositFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_fail_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellDepositNetworkIssue : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_network_issue_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellDepositCreationFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_creation_fail_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellDepositCounterOffer : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_deposit_counter_offer_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellInstantSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_instant_success_title
    ),
    primaryButtonResourceId = ResultStrings.sell_instant_success_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellInstantFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.sell_instant_fail_title
    ),
    primaryButtonResourceId = ResultStrings.sell_instant_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * Uses the confirmation image rather than success or failure. The instant-sell button moves to
   * the secondary slot here, while SellInstantPriceNotAvailable puts it in the primary slot.
   */
  @Parcelize
  data object SellInstantPriceChanged : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_confirmation_cone,
      titleResourceId = ResultStrings.sell_instant_price_changed_title
    ),
    primaryButtonResourceId = ResultStrings.sell_instant_price_changed_button,
    secondaryButtonResourceId = ResultStrings.sell_instant_button
  )

  @Parcelize
  data object SellInstantPriceNotAvailable : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_confirmation_cone,
      titleResourceId = ResultStrings.sell_instant_price_not_available_title
    ),
    primaryButtonResourceId = ResultStrings.sell_instant_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object SellP2pSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.sell_p2p_success_title,
      messageResourceId = ResultStrings.sell_p2p_success_message
    ),
    labelTitleResourceId = ResultStrings.sell_label_title,
    labelMessageResourceId = ResultStrings.sell_label_message,
    primaryButtonResourceId = ResultStrings.sell_success_button
  )

  @Parcelize
  data object ExchangeSuccess : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_success,
      titleResourceId = ResultStrings.exchange_success_title
    ),
    primaryButtonResourceId = ResultStrings.exchange_success_button
  )

  @Parcelize
  data object ExchangeFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.exchange_fail_title
    ),
    primaryButtonResourceId = ResultStrings.fail_primary_button,
    secondaryButtonResourceId = ResultStrings.result_default_button
  )

  @Parcelize
  data object MetamaskConnectFail : TradeResult(
    resultBody = ResultBody.Default(
      imageResourceId = DrawableRes.ic_failed,
      titleResourceId = ResultStrings.metamask_connect_fail_title,
      messageResourceId = ResultStrings.metamask_connect_fail_message
    ),
    primaryButtonResourceId = ResultStrings.result_default_button
  )

  /**
   * Factories that build a Custom result from a decline code. They return the caller's fallback
   * when the code maps to no message.
   */
  companion object {

    // Returns Custom(ic_failed image, mapped title, default primary button) when the code has a
    // message. For example, NSF yields a failure screen titled err_insufficient_funds with no
    // secondary button. For UNKNOWN or null, the mapping returns null and the elvis operator calls
    // fallbackCreate. The lambda runs only in that case, so it is not evaluated when a message was
    // found.
    fun createFailureResult(
      declineCode: DeclineCode?,
      fallbackCreate: () -> TradeResult
    ): TradeResult {
      return declineCode.toMessageResourceId()?.let { messageResource ->
        Custom(
          resultBody = ResultBody.Default(
            imageResourceId = DrawableRes.ic_failed,
            titleResourceId = messageResource
          ),
          primaryButtonResourceId = ResultStrings.result_default_button
        )
      } ?: fallbackCreate()
    }

    // Mirrors createFailureResult but uses the success image. The same decline-code message
    // becomes the title. For example, DNH gives a success-image screen titled err_do_not_honor.
    // UNKNOWN or null again falls through to fallbackCreate.
    fun createSuccessResult(
      declineCode: DeclineCode?,
      fallbackCreate: () -> TradeResult
    ): TradeResult {
      return declineCode.toMessageResourceId()?.let { messageResource ->
        Custom(
          resultBody = ResultBody.Default(
            imageResourceId = DrawableRes.ic_success,
            titleResourceId = messageResource
          ),
          primaryButtonResourceId = ResultStrings.result_default_button
        )
      } ?: fallbackCreate()
    }

    // Declared on the nullable type, so the factories can call it directly on a nullable
    // declineCode. Because the when is used as a value and has no else branch, a new DeclineCode
    // case makes this fail to compile until it is mapped here.
    private fun DeclineCode?.toMessageResourceId(): Int? {
      return when (this) {
        DeclineCode.NSF -> ErrorCodes.err_insufficient_funds
        DeclineCode.DNH -> ErrorCodes.err_do_not_honor
        DeclineCode.TNP -> ErrorCodes.err_transaction_not_permitted
        DeclineCode.CND -> ErrorCodes.err_cardholder_not_permitted
        DeclineCode.CAU -> ErrorCodes.err_card_used_is_unauthorized
        DeclineCode.DBS -> ErrorCodes.err_invalid_transaction_under_debit_block_status
        DeclineCode.ISF -> ErrorCodes.err_door_input_is_too_short
        // UNKNOWN and a missing code are treated the same. Both return null, and that null is the
        // signal for both factories to use their fallback.
        DeclineCode.UNKNOWN, null -> null
      }
    }
  }

  /**
   * General-purpose variant built by the companion factories or by callers needing a combination
   * no fixed variant offers. Its parameters both override the base properties and are forwarded to
   * the base constructor, so either view of a field returns the same value. Being a data class, it
   * gets value equality and copy over all five fields.
   */
  @Parcelize
  data class Custom(
    override val resultBody: ResultBody,
    override val labelTitleResourceId: Int? = null,
    override val labelMessageResourceId: Int? = null,
    override val primaryButtonResourceId: Int? = null,
    override val secondaryButtonResourceId: Int? = null
  ) : TradeResult(
    resultBody = resultBody,
    labelTitleResourceId = labelTitleResourceId,
    labelMessageResourceId = labelMessageResourceId,
    primaryButtonResourceId = primaryButtonResourceId,
    secondaryButtonResourceId = secondaryButtonResourceId
  )
}
