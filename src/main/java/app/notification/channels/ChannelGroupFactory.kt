package app.notification.channels

import android.app.NotificationChannelGroup
import android.os.Build
import androidx.annotation.RequiresApi

internal object ChannelGroupFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(groupId: String, name: CharSequence): NotificationChannelGroup =
        NotificationChannelGroup(groupId, name)
}
