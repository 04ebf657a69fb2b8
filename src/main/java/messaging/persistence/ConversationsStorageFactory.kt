/*
 * Builds a conversation-storage cleaner: a Moshi-backed JSON serializer is wrapped in a component
 * config and passed to StorageFactory under a fixed storage name. The resulting storage and the
 * dispatcher (IO unless another is given) go to StorageConversationsCleaner.
 */
package messaging.persistence

import android.content.Context
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import storage.ComponentConfig
import storage.StorageFactory

/**
 * Work with storage on a given dispatcher.
 *
 *  Default dispatcher is set to Dispatchers.IO
 * */
class ConversationsStorageFactory(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun createStorage(): ConversationsCleaner {
        // Each call builds a fresh Moshi instance and serializer.
        val moshi = Moshi.Builder().build()
        val moshiJsonSerializer = MoshiJsonSerializer(moshi)
        val storageStage = StorageFactory.create(
            "zendesk.messaging.android.internal.conversationslistscreen",
            context,
            ComponentConfig.ConfigBuilder(moshiJsonSerializer)
        )
        return StorageConversationsCleaner(dispatcher, storageStage)
    }
}
