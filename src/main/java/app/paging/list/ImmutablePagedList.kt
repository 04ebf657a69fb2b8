/*
 * Builds an ElementList that shares the source's data source, scope, dispatcher and config over
 * source.storage.snapshot(). It reports itself immutable and contiguous, and initial loads and
 * weak callbacks do nothing.
 */
package app.paging.list

class ImmutablePagedList(private val source: ElementList) : ElementList(
    source.dataSource,
    source.coroutineScope,
    source.notifyDispatcher,
    source.storage.snapshot(),
    source.config,
) {
    override val isImmutable: Boolean get() = true
    override val isContiguous: Boolean get() = true

    override fun onInitialLoad(notifyUnit: Int) {}
    override fun addWeakCallback(callback: (List<*>, List<*>) -> Unit) {}
}
