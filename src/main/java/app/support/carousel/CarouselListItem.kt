/*
 * These are the carousel entries, and each subclass fixes its CarouselItemType. An entry is either
 * an avatar with optional state, or a card with text, optional media and its actions.
 */
package app.support.carousel

import com.garvetor.dmarketmobile.avatar.AvatarState

sealed class CarouselListItem(val type: CarouselItemType) {
    data class AvatarItem(
        val avatarImageState: AvatarState?
    ) : CarouselListItem(CarouselItemType.AVATAR)
    data class ListItem(
        val title: String,
        val description: String?,
        val mediaUrl: String?,
        val mediaType: String?,
        val actions: List<ItemAction>
    ) : CarouselListItem(CarouselItemType.ITEM)
}
