/*
 * Renders a lazily composed, scrollable list of conversation entries. Each entry is either a
 * conversation row or a load-more marker. A row shows the item's text and colors, and clicking it
 * hands the item's id to onNavigateTo. A load-more entry draws nothing and instead calls
 * onLoadMore when it is composed.
 */
package conversations

import R.l_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import kotlinx.collections.immutable.ImmutableList
import model.ConversationEntry
import n0.x0_2
import n0.z0_2
import resources.Dimens

@Composable
fun ConversationsList(
    paddingValues: PaddingValues,
    conversations: ImmutableList<ConversationEntry>,
    onNavigateTo: (String) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The test tag lets UI tests find this list. The padding is applied as content padding, so it
    // scrolls with the rows instead of shrinking the list.
    LazyColumn(
        modifier = modifier.testTag("Conversations"),
        contentPadding = paddingValues,
    ) {
        items(conversations) { item ->
            when(item) {
                is ConversationEntry.ConversationItem -> {
                    // The click lambda captures this item's id. The background color is the same
                    // for every row rather than taken from the item.
                    ConversationItemView(
                            title = item.title,
                            timestamp = item.timestamp,
                            date = item.date,
                            preview = item.preview,

                            isChecked = item.isChecked,

                            accentColor = z0_2.b(item.accentColor),
                            iconColor = z0_2.b(item.iconColor),
                            mediaColor = z0_2.b(item.mediaColor),
                            backgroundColor = x0_2.b.i(),
                            textColor = z0_2.b(item.textColor),

                            onClick = { onNavigateTo(item.id) }
                    )

                    // Both sizes come from dimension resources, so they follow the current
                    // configuration. They are passed into the call that follows each conversation
                    // row.
                    val dividerThickness = dimensionResource(Dimens.dividerThickness)
                    val dividerInset = dimensionResource(Dimens.dividerInset)
                    l_2.a(
                            k_2.l(o_2.h(Modifier, dividerThickness), dividerInset)
                    )
                }
                // Reaching the load-more entry requests the next page.
                is ConversationEntry.LoadMoreItem -> onLoadMore()
            }
        }
    }
}
