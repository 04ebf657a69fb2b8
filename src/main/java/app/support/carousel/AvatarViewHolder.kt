/*
 * A carousel row that shows one avatar. create inflates the avatar layout without attaching it to
 * the parent. bind either hides the view or renders the item's avatar state into it and shows it.
 */
package app.support.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import resources2.MenuIds
import resources2.ViewIds
import zendesk.ui.android.conversation.avatar.AvatarImageView

internal class AvatarViewHolder private constructor(
    itemView: View
) : ViewHolder(itemView) {
    private val avatarView: AvatarImageView = itemView.findViewById(ViewIds.carouselItemAvatar)

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): AvatarViewHolder {
            val view = layoutInflater.inflate(MenuIds.carouselAvatarLayout, parent, false)
            return AvatarViewHolder(view)
        }
    }

    fun bind(rendering: CarouselLayoutParams, cellData: CarouselListItem.AvatarItem) {
        // GONE removes the row's space when avatars are disabled or no state exists. Visibility is
        // set on both paths, so a previous bind's value never carries over.
        if (!rendering.avatarsEnabled || cellData.avatarImageState == null) {
            avatarView.visibility = View.GONE
            return
        }
        avatarView.render {
            // The rendering's existing state is replaced outright by the item's state, not merged
            // with it.
            it.toBuilder().updateState { _ ->
                cellData.avatarImageState
            }.build()
        }
        avatarView.visibility = View.VISIBLE
    }

}
