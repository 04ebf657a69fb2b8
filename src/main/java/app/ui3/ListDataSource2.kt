/*
 * Feeds a paged list from a fixed first page and a caller-supplied function for later ranges,
 * logging the position and size of each request.
 */
package app.ui3

import app.logging.TelemetryBootstrap
import androidx.paging.PositionalDataSource

class ListDataSource2<T : Any>(
    private val initialItemList: List<T>,
    private val loadRangeFunction: (loadSize: Int, startPosition: Int, callback: PositionalDataSource.LoadRangeCallback<T>) -> Unit
) : PositionalDataSource<T>() {
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<T>
    ) {
        TelemetryBootstrap.instance.logger.log("requestedStartPosition = ${params.requestedStartPosition}, requestedLoadSize = ${params.requestedLoadSize}")
        // The initial list is reported at the requested start position whatever requestedLoadSize
        // was, and no total count is given.
        callback.onResult(initialItemList, params.requestedStartPosition)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        TelemetryBootstrap.instance.logger.log("startPosition = ${params.startPosition}, loadSize = ${params.loadSize}")
        loadRangeFunction(params.loadSize, params.startPosition, callback)
    }
}
