/*
 * Parcelable article holding a title, an update time as a Long, and markdown text.
 */
package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkdownArticle(
    val title: String,
    val updatedAtMs: Long,
    val markdownContent: String
) : Parcelable
