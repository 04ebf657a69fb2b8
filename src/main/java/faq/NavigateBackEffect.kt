package faq

/**
 * Leaves the FAQ category screen.
 */
object NavigateBackEffect : FaqEffect()
