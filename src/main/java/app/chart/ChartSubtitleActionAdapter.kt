/*
 * Adapts ItemDetailsAdapter.notifySubtitleActionButtonClicked into a (String) -> Any? function
 * bound to the given receiver.
 */
package app.chart

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChartSubtitleActionAdapter(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ItemDetailsAdapter::class.java,
    "notifySubtitleActionButtonClicked",
    "notifySubtitleActionButtonClicked(Ljava/lang/String;)V",
    0
), (String) -> Any? {

    /**
     * The unchecked cast fails unless the receiver is an ItemDetailsAdapter.
     */
    override fun invoke(p0: String) {
        (receiver as ItemDetailsAdapter).notifySubtitleActionButtonClicked(p0)
    }
}
