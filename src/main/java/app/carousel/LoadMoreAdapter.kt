/*
 * Shows the load-more row in the carousel and maps each LoadMoreItem's text and load state onto a
 * LoadMoreView. The action for a load-more request is read from loadMoreAction when each holder is
 * created, so it must be set before holders exist in order to reach them.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseItemAdapter
import chat.ConversationItem
import chat.ConversationItem.LoadMoreItem
import chat.LoadState
import messaging.R as MessagingR
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.common.loadmore.b_2

internal class LoadMoreAdapter : BaseItemAdapter<LoadMoreItem, LoadMoreAdapter.LoadMoreViewHolder>() {

    /**
     * Null by default, in which case a request from the row does nothing.
     */
    var loadMoreAction: (() -> Unit)? = null

    override fun isForItem(item: ConversationItem, items: MutableList<ConversationItem>, position: Int): Boolean {
        return item is LoadMoreItem
    }

    override fun bindItem(item: LoadMoreItem, holder: LoadMoreViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): LoadMoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(MessagingR.layout.layout_carousel_item_load_more, parent, false)

        // The action is captured here, once per holder; assigning loadMoreAction later does not
        // update holders already created.
        return LoadMoreViewHolder(
            itemView = view,
            onLoadMore = loadMoreAction,
            context = parent.context,
        )
    }

    class LoadMoreViewHolder(
        itemView: View,
        val onLoadMore: (() -> Unit)?,
        private val context: Context,
    ) : RecyclerView.ViewHolder(itemView) {

        private val loadMoreView: LoadMoreView = itemView.findViewById(MessagingR.id.zma_messages_load_more)

        fun bind(item: LoadMoreItem) {
            loadMoreView.a { messageLoadMoreRendering ->
                messageLoadMoreRendering.c()
                    .d {
                        // Safe call: if the captured action was null, the request is ignored.
                        onLoadMore?.invoke()
                    }
                    .e { state ->
                        state.copy(
                            text = item.text,
                            state = when (item.loadState) {
                                // Maps each LoadState one-to-one onto the constant of the same
                                // name. Because this when is used as an expression, a new
                                // LoadState value would have to be mapped here before the code
                                // compiles.
                                LoadState.LOADING -> b_2.a_2.LOADING
                                LoadState.FAILED -> b_2.a_2.FAILED
                                LoadState.NONE -> b_2.a_2.NONE
                            },
                        )
                    }
                    .a()
            }
        }
    }
}
