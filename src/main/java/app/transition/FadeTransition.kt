/*
 * Builds a fading TransitionRequest from the target's current drawable to the state's drawable and
 * hands it to the target: onSuccess for a RequestState, onError for a GuideArticleViewerViewModel.
 * The Factory returns the NONE transition for states that are not a RequestState and for results
 * served from the memory cache. Otherwise it returns a FadeTransition with its configured duration
 * and cross-fade flag. Both classes reject a duration of zero or less at construction.
 */
package app.transition

import app.source.DataSource
import app.graphics.TransitionRequest
import app.request.GuideArticleViewerViewModel
import app.request.RequestState
import app.transition.TransitionState

class FadeTransition(
    private val target: TransitionTarget,
    private val state: TransitionState,
    val durationMillis: Int,
    val crossFade: Boolean
) : Transition {
    override fun run() {
        // The fifth argument is false only for a RequestState whose placeholder is cached. Every
        // other state passes true.
        val transition = TransitionRequest(
            target.drawable,
            state.drawable,
            state.request.scale,
            durationMillis,
            state !is RequestState || !state.isPlaceholderCached,
            crossFade
        )
        when (state) {
            is RequestState -> target.onSuccess(transition)
            is GuideArticleViewerViewModel -> target.onError(transition)
        }
    }

    init {
        if (durationMillis <= 0) throw IllegalArgumentException("durationMillis must be > 0.")
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val crossFade: Boolean = false
    ) : Transition.Factory {
        override fun create(
            target: TransitionTarget,
            state: TransitionState
        ): Transition {
            if (state !is RequestState) return Transition.Factory.NONE.create(target, state)
            if (state.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, state)
            }
            return FadeTransition(target, state, durationMillis, crossFade)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                    durationMillis == other.durationMillis &&
                    crossFade == other.crossFade
        }

        override fun hashCode(): Int {
            return 31 * durationMillis + crossFade.hashCode()
        }

        init {
            if (durationMillis <= 0) throw IllegalArgumentException("durationMillis must be > 0.")
        }
    }
}
