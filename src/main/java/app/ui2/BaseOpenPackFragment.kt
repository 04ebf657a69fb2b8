package app.ui2

import app.mvi2.ViewEvent

/**
 * Sealed: every subclass must live in this package and module.
 */
sealed class BaseOpenPackFragment : ViewEvent {

}

/** Leaves the open pack screen, for [screen] ("my_items") when given, else back. */
class NavigationEvent(val screen: String?) : BaseOpenPackFragment()

/** The pack is being opened: it shakes, after a vibration and a scale up when asked. */
class ProgressEvent(val shouldVibrate: Boolean, val shouldScale: Boolean) : BaseOpenPackFragment()

/** The opening ended: the pack explodes into its rewards, or (false) settles back. */
class LoadingEvent(val shouldExplode: Boolean) : BaseOpenPackFragment()
