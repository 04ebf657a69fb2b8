/*
 * Holds banner colors and feedback options; colors default to 0 and options to null.
 */
package syravan

import feedback.FeedbackOption

data class SyraVanBannerState(
        val textColor: Int = 0,
        val backgroundColor: Int = 0,
        val buttonColor: Int = 0,
        val options: List<FeedbackOption>? = null
)
