/*
 * Adapts ItemDetailsAdapter.notifyChartTabsTabSelected into a two-argument function bound to a
 * receiver; invoke delegates to selectTab, which casts the receiver and forwards the key and tab
 * index unchanged.
 */
package app.chart

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChartTabSelectedAdapter(
    receiver: Any?
) : FunctionReferenceImpl(
    2,
    receiver,
    ItemDetailsAdapter::class.java,
    "notifyChartTabsTabSelected",
    "notifyChartTabsTabSelected(Ljava/lang/String;I)V",
    0
), (String, Int) -> Any? {

    fun selectTab(
        key: String,
        tabIndex: Int
    ) {
        (receiver as ItemDetailsAdapter).notifyChartTabsTabSelected(
            key,
            tabIndex
        )
    }

    override fun invoke(p0: String, p1: Int) {
        selectTab(p0, p1)
    }
}
