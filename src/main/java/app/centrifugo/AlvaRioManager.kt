package app.centrifugo

import app.market.model.ProtoMessage
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A real-time channel client: it connects for a user and hands out the messages of the given
 * classes as they arrive.
 */
interface AlvaRioManager {
    fun observeMessages(vararg messageClasses: KClass<*>): Flow<ProtoMessage>

    fun connect(userId: String)

    fun disconnect()
}
