/*
 * Pages a fixed list. The initial load returns every item at the requested start position, with
 * the list size as the total. Range loads always return an empty list.
 */
package app.ui3

import androidx.paging.PositionalDataSource

class ListDataSource
    (private val items: List<Any>): PositionalDataSource<Any>()
{
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Any>)
    {
        callback.onResult(items, params.requestedStartPosition, items.size)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Any>)
    {
        callback.onResult(listOf())
    }
}
