// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Opening a pack (the craft service's claim-pack): the pack leaves its owner's inventory, the items it holds
// take its place, and its owner's realtime channel is told what came out of it.
package backend

import com.garvetor.dmarketmobile.data.alvario.entity.Message
import java.util.UUID

internal fun BackendStandIn.packRoutes() {
    on("POST", "/craft/{version}/claim-pack") { call ->
        val user = call.user()
        val pack = call.store.item(call.need("AssetID"))?.takeIf { it.ownerId == user.id && it.packContents.isNotEmpty() }
            ?: throw ApiError(400, "InvalidParam", "The user owns no such pack")
        val contents = pack.packContents.map { title ->
            Store.Item(UUID.randomUUID().toString(), "cls-" + title.lowercase().hashCode().toUInt().toString(16), pack.gameId,
                user.id, title, "", title, pack.categoryPath, Store.now()).apply { inMarket = pack.inMarket; gameType = pack.gameType }
        }
        call.store.items -= pack
        call.store.items += contents
        val event = Message.PackOpenEvent.newBuilder().setAccountID(user.id).setOpenedPackID(pack.itemId).addAllPackRewards(contents.map {
            Message.PackOpenEvent.Asset.newBuilder().setID(it.itemId).setTitle(it.title).setImage(it.image).build()
        }).build()
        realtime.publish("private:PackOpenEvent#${user.id}", event.toByteArray())
        mapOf("OK" to true)
    }
}
