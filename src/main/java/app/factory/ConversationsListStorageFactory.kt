/*
 * Creates the conversations list's local storage under a fixed name, and the persistent storage
 * type that serializes through the given Moshi serializer.
 */
package app.factory

import android.content.Context
import messaging.persistence.MoshiJsonSerializer
import storage.ConversationStorage
import storage.LocalStorageType
import storage.StorageFactory

class ConversationsListStorageFactory {
    fun createStorage(context: Context, storageType: LocalStorageType): ConversationStorage {
        return StorageFactory.create("zendesk.messaging.android.internal.conversationslistscreen", context, storageType)
    }

    /**
     * Always returns Persistent, and no other storage type is produced here.
     */
    fun createStorageType(conversationsListLocalStorageSerializer: MoshiJsonSerializer): LocalStorageType =
        LocalStorageType.Persistent(conversationsListLocalStorageSerializer)
}
