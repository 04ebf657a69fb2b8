/*
 * Turns one TradeResult into the screen's initial view state and decides which event each button
 * press sends. The constructor runs once: it picks the body kind from the result's body, builds
 * the title text from the optional parameters, and copies the label and button ids unchanged.
 * After that, type stays fixed, so both click handlers are plain lookups from that type to a
 * ResultEvent, which the fragment relays.
 */
package app.result

import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.resources3.ColorResources
import app.resources3.DrawableRes
import kyccard.KycCardState
import app.filter.label.TextState as UiText

/**
 * The three arrays come from the fragment's arguments bundle. The colour and font arrays are read
 * only when titleParameters is non-null.
 */
class ResultViewModel(
    private val type: TradeResult,
    titleParameters: Array<String>?,
    titleParametersResIds: IntArray?,
    titleParametersFontIds: IntArray?,
) : BaseViewModel<ResultViewState, ResultEvent>() {

    init {
        viewState.value = ResultViewState(
            bodyViewState = when (val resultBody = type.resultBody) {
                is TradeResult.ResultBody.Default -> {
                    // The title comes from the first matching branch below, so the error colour
                    // applies only when titleParameters is null. A failed icon with parameters
                    // gets an uncoloured template.
                    ResultViewState.ViewBodyType.Default(
                        imageResourceId = resultBody.imageResourceId,
                        titleTextState = when {
                            // A failure's title, under the failed icon, is drawn in the error colour.
                            titleParameters == null && resultBody.imageResourceId == DrawableRes.ic_failed -> {
                                KycCardState.ColoredText(ColorResources.error, UiText.StringRes(resultBody.titleResourceId))
                            }
                            titleParameters == null -> {
                                UiText.StringRes(resultBody.titleResourceId)
                            }
                            // Colour and font ids are used only when both arrays exist. Each
                            // parameter string is wrapped as CharSequenceText before being passed
                            // along with the title id.
                            titleParametersResIds != null && titleParametersFontIds != null -> {
                                UiText.StringResSpannableTemplate(
                                    resultBody.titleResourceId,
                                    titleParameters.map { UiText.CharSequenceText(it) }.toTypedArray(),
                                    titleParametersResIds,
                                    titleParametersFontIds,
                                )
                            }
                            else -> {
                                // Reached when parameters exist but at least one id array is null.
                                // For example, parameters ["5"] with colour ids but no font ids
                                // land here, and the colour ids are discarded.
                                UiText.StringResTemplate(
                                    resultBody.titleResourceId,
                                    titleParameters.map { UiText.CharSequenceText(it) }.toTypedArray()
                                )
                            }
                        },
                        messageIdRes = resultBody.messageResourceId,
                    )
                }
                is TradeResult.ResultBody.Custom -> {
                    // A custom body keeps only the layout id. The default body's icon, title and
                    // message have no counterpart here, while the labels and buttons are still
                    // copied below.
                    ResultViewState.ViewBodyType.Custom(customLayoutResId = resultBody.layoutResId)
                }
            },
            labelTitleResourceId = type.labelTitleResourceId,
            labelMessageResourceId = type.labelMessageResourceId,
            primaryButtonResourceId = type.primaryButtonResourceId,
            secondaryButtonResourceId = type.secondaryButtonResourceId,
        )
    }

    /**
     * Each listed result type sends one event. Deposit, withdraw and connection outcomes close the
     * screen, and sell-deposit failures retry, with a private inventory retrying validation
     * instead. Instant-sell problems retry or open the filter. Sell successes report success,
     * except an instant-sell success, which sends an update event. A type missing from this when
     * sends nothing.
     */
    fun onPrimaryButtonClick() {
        when (type) {
            TradeResult.BalanceDepositSuccess -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.BalanceDepositTemporarilyRestricted -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.BalanceDepositFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.BalanceWithdrawSuccess -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.MetamaskConnectFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.BalanceWithdrawFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.BalanceCreditCardDepositRejected -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellDepositCreationFail -> {
                eventChannel.send(ResultEvent.Retry)
            }

            TradeResult.SellDepositTimeout -> {
                eventChannel.send(ResultEvent.Retry)
            }

            TradeResult.SellDepositDeclined -> {
                eventChannel.send(ResultEvent.Retry)
            }
            TradeResult.SellDepositCounterOffer -> {
                eventChannel.send(ResultEvent.Retry)
            }
            TradeResult.SellDepositNetworkIssue -> {
                eventChannel.send(ResultEvent.Retry)
            }

            TradeResult.SellDepositPrivateInventory -> {
                eventChannel.send(ResultEvent.RetryValidation)
            }

            TradeResult.SellDepositFail -> {
                eventChannel.send(ResultEvent.Retry)
            }
            TradeResult.SellInstantPriceChanged -> {
                eventChannel.send(ResultEvent.RetryInstantSellEvent)
            }
            TradeResult.SellInstantPriceNotAvailable -> {
                eventChannel.send(ResultEvent.OpenFilterEvent)
            }
            TradeResult.SellInstantFail -> {
                eventChannel.send(ResultEvent.OpenFilterEvent)
            }
            is TradeResult.DepositSuccessToRefill -> {
                // The refill amount is passed to the listener unchanged as appSelector.
                eventChannel.send(ResultEvent.OpenMarketplaceEvent(appSelector = type.refillAmount))
            }

            TradeResult.SellInstantSuccess -> {
                eventChannel.send(ResultEvent.UpdateEvent)
            }

            TradeResult.SellPutSuccess -> {
                eventChannel.send(ResultEvent.SellSuccessEvent)
            }

            TradeResult.SellSuccess -> {
                eventChannel.send(ResultEvent.SellSuccessEvent)
            }
            TradeResult.SellHybridSuccess -> {
                eventChannel.send(ResultEvent.SellSuccessEvent)
            }
            TradeResult.SellP2pSuccess -> {
                eventChannel.send(ResultEvent.SellSuccessEvent)
            }
            TradeResult.SellHybridPutSuccess -> {
                eventChannel.send(ResultEvent.SellSuccessEvent)
            }
            // A failed sell and a failed exchange open the physical card guide, while a successful
            // exchange opens the general guide article.
            TradeResult.SellFail -> {
                eventChannel.send(ResultEvent.PhysicalCardGuideArticleViewerEvent)
            }
            TradeResult.ExchangeSuccess -> {
                eventChannel.send(ResultEvent.GuideArticleViewerEvent)
            }
            TradeResult.ExchangeFail -> {
                eventChannel.send(ResultEvent.PhysicalCardGuideArticleViewerEvent)
            }
            is TradeResult.Custom -> {
                // Every custom result closes the screen, whatever its contents.
                eventChannel.send(ResultEvent.CloseEvent)
            }
        }
    }

    /**
     * Most listed types close the screen. The exceptions are a changed instant-sell price, which
     * opens the filter, and an instant-sell success, which opens the guide article.
     */
    fun onSecondaryButtonClick() {
        when (type) {
            TradeResult.SellDepositCreationFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellDepositTimeout -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellDepositDeclined -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.SellDepositCounterOffer -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.SellDepositNetworkIssue -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellDepositPrivateInventory -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellDepositFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            TradeResult.SellInstantPriceChanged -> {
                eventChannel.send(ResultEvent.OpenFilterEvent)
            }

            TradeResult.SellInstantPriceNotAvailable -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellInstantFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }
            is TradeResult.DepositSuccessToRefill -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.SellInstantSuccess -> {
                eventChannel.send(ResultEvent.GuideArticleViewerEvent)
            }

            TradeResult.SellFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            TradeResult.ExchangeFail -> {
                eventChannel.send(ResultEvent.CloseEvent)
            }

            else -> {
                // Any other type sends no event, so the screen stays open. The press is only
                // logged, together with the concrete TradeResult class name.
                TelemetryBootstrap.getInstance().logger.log("Secondary button is not supported for screen type: ${type::class.java.name}")
            }
        }
    }
}
