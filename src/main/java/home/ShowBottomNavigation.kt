package home

/**
 * Shows the bottom navigation, animated when asked and the screen is resumed.
 */
class ShowBottomNavigation(val isAnimationEnabled: Boolean) : Home2ViewEvent
