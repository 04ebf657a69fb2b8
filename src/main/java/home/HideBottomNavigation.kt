package home

/**
 * Hides the bottom navigation, animated when asked and the screen is resumed.
 */
class HideBottomNavigation(val isAnimationEnabled: Boolean) : Home2ViewEvent
