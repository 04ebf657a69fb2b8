/*
 * Turns the five Transition listener events into optional actions, each paired with a flag that
 * detaches this listener after that event. Every handler runs its action first and then, if its
 * flag is set, removes itself from the transition, so a flagged event reaches it at most once per
 * registration. @JvmOverloads gives Java callers constructors that drop trailing arguments; the
 * parameters place resume before pause.
 */
package app.ui3

import androidx.transition.Transition

class TransitionCallbacks
@JvmOverloads
constructor
(
    private val startAction: ((transition: Transition) -> Unit)? = null,
    private val removeOnStart: Boolean = false,
    private val endAction: ((transition: Transition) -> Unit)? = null,
    private val removeOnEnd: Boolean = false,
    private val cancelAction: ((transition: Transition) -> Unit)? = null,
    private val removeOnCancel: Boolean = false,
    private val resumeAction: ((transition: Transition) -> Unit)? = null,
    private val removeOnResume: Boolean = false,
    private val pauseAction: ((transition: Transition) -> Unit)? = null,
    private val removeOnPause: Boolean = false
): Transition.TransitionListener
{
    override fun onTransitionEnd(transition: Transition)
    {
        endAction?.invoke(transition)
        when
        {
            // Removal follows the action, so the action still runs on the event that detaches the
            // listener.
            removeOnEnd -> transition.removeListener(this)
        }
    }

    override fun onTransitionStart(transition: Transition)
    {
        startAction?.invoke(transition)
        when
        {
            removeOnStart -> transition.removeListener(this)
        }
    }

    override fun onTransitionCancel(transition: Transition)
    {
        cancelAction?.invoke(transition)
        when
        {
            removeOnCancel -> transition.removeListener(this)
        }
    }

    override fun onTransitionPause(transition: Transition)
    {
        pauseAction?.invoke(transition)
        when
        {
            removeOnPause -> transition.removeListener(this)
        }
    }

    override fun onTransitionResume(transition: Transition)
    {
        resumeAction?.invoke(transition)
        when
        {
            removeOnResume -> transition.removeListener(this)
        }
    }
}
