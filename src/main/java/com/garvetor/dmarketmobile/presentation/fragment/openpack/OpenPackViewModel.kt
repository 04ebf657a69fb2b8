/*
 * Drives the open-pack screen, which shows the pack, claims it on request and then replaces it
 * with the rewards. Reward observation starts in init and feeds handlePackRewards, which holds the
 * result until 1500 ms after the request and then moves stage to REWARDS. After the claim's first
 * callback, a 5000 ms timer instead moves stage to DELAYED_REWARDS and shows the error layout if
 * rewards have not been shown by then. Each path cancels the other's job, and the shared stage
 * field decides the button title and what a click does.
 */
package com.garvetor.dmarketmobile.presentation.fragment.openpack

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.model.Item
import app.payment2.PackRewardManager
import app.ui2.BaseOpenPackFragment
import app.ui2.LoadingEvent
import app.ui2.NavigationEvent
import app.ui2.ProgressEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.logging.TelemetryController
import app.market.model.PackOpenRtEvent.PackReward
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds
import app.filter.label.TextState
import app.util.launchInScope

/**
 * item supplies the displayed image, title and pack count, and the id used both to observe rewards
 * and to claim the pack.
 */
class OpenPackViewModel(
    private val item: Item,
    private val interactor: PackRewardManager,
) : BaseViewModel<OpenPackViewState, BaseOpenPackFragment>() {

    companion object {
        /**
         * Minimum time from the opening request to the rewards screen; a faster result is held
         * back until this passes.
         */
        private const val REWARDS_DELAY_MILLIS = 1500L
        /**
         * Wait after the claim's first callback before giving up on rewards.
         */
        private const val REWARDS_MAX_DELAY_MILLIS = 5000L
    }

    /**
     * Starts at PACK and is never set back to it.
     */
    private enum class PackStage {
        PACK,
        REWARDS,
        DELAYED_REWARDS
    }

    /**
     * While it is -1, the delay computed in handlePackRewards is negative, so rewards that arrive
     * before any request show at once; each retry resets it.
     */
    private var startTimeMillis = -1L
    private var stage: PackStage = PackStage.PACK

    private var rewardsJob: Job? = null
    /**
     * The pending 5000 ms timer; handlePackRewards cancels it so arriving rewards stop the switch
     * to DELAYED_REWARDS.
     */
    private var delayJob: Job? = null

    init {
        viewStateLiveData().setValue(
            OpenPackViewState(
                packInfo = OpenPackViewState.PackInfo(
                    item.imageUrl,
                    TextState.CharSequenceText(item.title),
                    TextState.StringResTemplate(
                        ResourceIds.pack_items_count,
                        arrayOf<TextState>(
                            TextState.CharSequenceText(item.extra.packItemsCount.toString())
                        ))),
                actionButton = OpenPackViewState.ActionButton(buildTitleState(), true),
                isErrorLayoutVisible = false,
                rewardElementsList = null
            )
        )

        // Observation begins before any claim, so rewards reaching the callback at any point go to
        // handlePackRewards.
        rewardsJob = interactor.observeReward(
            item.itemId,
            viewModelScope,
            { handlePackRewards(it) })
    }

    private fun handlePackRewards(packRewards: List<PackReward>) {
        TelemetryController.log("Pack rewards received: $packRewards")
        // Stops the timeout so it cannot override this result.
        delayJob?.cancel()
        delayJob = null
        cancelPendingRewards()

        launchInScope {
            // Rewards are shown no earlier than REWARDS_DELAY_MILLIS after the opening request
            val delayLeft = startTimeMillis + REWARDS_DELAY_MILLIS - System.currentTimeMillis()
            // Example: a request at 10000 and rewards at 10400 give 10000 + 1500 - 10400 = 1100 ms
            // of waiting; rewards after 11500 give a negative value and no wait.
            if (delayLeft > 0) {
                delay(delayLeft)
            }

            // Set before the state is built so buildTitleState returns complete and a later timer
            // check sees REWARDS.
            stage = PackStage.REWARDS
            viewStateLiveData().setValue(
                OpenPackViewState(
                    packInfo = null,
                    actionButton = OpenPackViewState.ActionButton(buildTitleState(), true),
                    isErrorLayoutVisible = false,
                    rewardElementsList = packRewards.toRewardElements()
                )
            )

            eventLiveData().setValue(LoadingEvent(true))
        }
    }

    private fun List<PackReward>.toRewardElements(): List<OpenPackViewState.RewardElement> {
        return map {
            OpenPackViewState.RewardElement(
                id = it.id,
                imageUrl = it.imageUrl,
                title = it.title
            )
        }
    }

    /**
     * The when is exhaustive over PackStage, so a new stage must also be mapped here.
     */
    private fun buildTitleState(): TextState.StringRes {
        return when(stage) {
            PackStage.PACK -> TextState.StringRes(ResourceIds.open_pack)
            PackStage.REWARDS -> TextState.StringRes(ResourceIds.complete)
            PackStage.DELAYED_REWARDS -> TextState.StringRes(ResourceIds.show_inventory)
        }
    }

    /**
     * Re-enables the button that the click or retry disabled; if no state exists yet, only the
     * loading event is sent.
     */
    private fun restoreActionButton() {
        viewStateLiveData().getValue()?.let {
            viewStateLiveData().setValue(
                it.copy(actionButton = it.actionButton.copy(isEnabled = true))
            )
        }
        eventLiveData().setValue(LoadingEvent(false))
    }

    private fun requestPackOpening() {
        // Recorded before the claim so the 1500 ms minimum counts from this moment.
        startTimeMillis = System.currentTimeMillis()
        // The first callback starts the timeout; the second receives the failure as a Throwable.
        interactor.claimPack(
            packId = item.itemId,
            scope = viewModelScope,

            launchHandler = UnitCallbacks(
                ::startDelayedRewardsTimer,
                ::onOpenFailure
            )
        )
    }

    private fun startDelayedRewardsTimer() {
        // Kept in delayJob so rewards arriving within 5000 ms can cancel it.
        delayJob = launchInScope {
            delay(REWARDS_MAX_DELAY_MILLIS)

            // Rewards have not arrived in time: stop waiting and show them as delayed
            if (stage != PackStage.REWARDS) {
                cancelPendingRewards()
                // Set before buildTitleState so the button becomes show_inventory; clicking it
                // then leads to my_items, as in REWARDS.
                stage = PackStage.DELAYED_REWARDS

                // Keeps pack info and rewards, changing only the button and the error flag.
                viewStateLiveData().getValue()?.let {
                    viewStateLiveData().setValue(
                        it.copy(
                            actionButton = OpenPackViewState.ActionButton(buildTitleState(), true),
                            isErrorLayoutVisible = true
                        )
                    )
                }
                eventLiveData().setValue(LoadingEvent(false))
            }
        }
    }

    /**
     * The error is ignored and stage is unchanged, so the re-enabled button repeats what it did
     * before.
     */
    private fun onOpenFailure(it: Throwable) {
        restoreActionButton()
    }

    private fun cancelPendingRewards() {
        rewardsJob?.cancel()
        rewardsJob = null
    }

    fun onCloseClicked() {
        eventLiveData().setValue(NavigationEvent(null))
    }

    /**
     * In PACK the button is disabled while a claim runs; both later stages clear the user item and
     * navigate to my_items.
     */
    fun onActionButtonClicked() {
        when (stage) {
            PackStage.PACK -> {
                viewStateLiveData().getValue()?.let {
                    viewStateLiveData().setValue(
                        it.copy(
                            actionButton = it.actionButton.copy(isEnabled = false)
                        )
                    )
                }
                eventLiveData().setValue(ProgressEvent(true, true))

                requestPackOpening()
            }

            PackStage.REWARDS,
            PackStage.DELAYED_REWARDS -> {
                interactor.clearUserItem(viewModelScope)
                eventLiveData().setValue(NavigationEvent("my_items"))
            }
        }
    }

    fun onErrorDismissed() {
        eventLiveData().setValue(LoadingEvent(false))
    }

    /**
     * Repeats the claim whatever the stage, disabling the button first.
     */
    fun onRetryClicked() {
        viewStateLiveData().getValue()?.let {
            viewStateLiveData().setValue(
                it.copy(actionButton = it.actionButton.copy(isEnabled = false))
            )
        }
        eventLiveData().setValue(ProgressEvent(false, false))

        requestPackOpening()
    }
}
