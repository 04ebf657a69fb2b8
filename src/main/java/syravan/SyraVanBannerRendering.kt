/*
 * Bundles a feedback-option click callback and a banner state into a rendering whose values are
 * fixed at build. The Builder starts empty or is copied from an existing rendering through
 * toBuilder. Its values are then changed through chained setter and update calls, and build
 * produces a new rendering.
 */
package syravan

import diagnostics.MessageLogger
import feedback.FeedbackOption

class SyraVanBannerRendering(builder: Builder) {

  val onFeedbackBannerOptionClicked = builder.onFeedbackBannerOptionClicked

  val state = builder.state

  constructor() : this(Builder())

  fun toBuilder(): Builder = Builder(this)

  class Builder() {

    // By default the callback only logs that no handler was set, so an unhandled click leaves a
    // log entry.
    var onFeedbackBannerOptionClicked: (FeedbackOption) -> Unit = {
      MessageLogger.log(
        "SyraVanBannerRendering",
        "FeedbackBannerOptionClicked == null"
      )
    }
      private set

    var state: SyraVanBannerState = SyraVanBannerState()
      private set

    constructor(rendering: SyraVanBannerRendering) : this() {
      this.onFeedbackBannerOptionClicked = rendering.onFeedbackBannerOptionClicked
      this.state = rendering.state
    }

    fun setOnFeedbackBannerOptionClicked(onFeedbackBannerOptionClicked: (FeedbackOption) -> Unit) =
      apply { this.onFeedbackBannerOptionClicked = onFeedbackBannerOptionClicked }

    // The function receives the current state, so chained calls compose, each seeing the result of
    // the previous one.
    fun updateState(stateUpdate: (SyraVanBannerState) -> SyraVanBannerState) =
      apply { this.state = stateUpdate(this.state) }

    fun build() = SyraVanBannerRendering(this)
  }

  private companion object
}
