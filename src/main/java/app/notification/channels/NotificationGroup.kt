/*
 * Defines two notification channel groups, each with a fixed id and a string resource for its
 * shown name, and registers them all with the system. registrar builds one
 * NotificationChannelGroup per entry, resolving the name through the given Context, and hands the
 * whole list to the manager in one call.
 */
package app.notification.channels

import android.app.NotificationChannelGroup
import android.content.Context
import app.resources3.ResourceIds2
import app.util.DialogUtils

enum class NotificationGroup(private val groupId: String, private val nameRes: Int) {
    GENERAL("general_group", ResourceIds2.generalGroupName),
    TRADING("trading_group", ResourceIds2.tradingGroupName)
    ;

    fun getGroupId(): String {
        return groupId
    }

    private fun buildChannelGroup(context: Context): NotificationChannelGroup {
        ChannelGroupSupport.ensureAvailable()

        return NotificationChannelGroup(groupId, context.getString(nameRes))
    }

    companion object {

        fun registrar(context: Context) {
            val notificationManager = DialogUtils.getNotificationManager(context)
            val channelGroups = ArrayList<NotificationChannelGroup>(NotificationGroup.entries.size)
            NotificationGroup.entries.forEach { group ->
                channelGroups.add(group.buildChannelGroup(context))
            }
            notificationManager.createNotificationChannelGroups(channelGroups)
        }
    }
}
