package account

import android.view.animation.Animation

/**
 * The payload of a page change that only replays the animation on the page.
 */
class AnimationPayload(val animation: Animation) : AccountPayload()
