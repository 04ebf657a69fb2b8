package app.notification.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.garvetor.dmarketmobile.R

/**
 * The notification channels of the app, each in its group. The ids are what the notification
 * builders pass.
 */
enum class NotificationChannelId(
    val channelId: String,
    private val nameRes: Int,
    private val importance: Int,
    private val group: NotificationGroup,
) {
    P2P_CHANNEL("p2p_channel", R.string.p2pChannelName, NotificationManager.IMPORTANCE_HIGH, NotificationGroup.TRADING),
    ANTI_SCAM_SHIELD("anti_scam_shield", R.string.antiScamShieldChannelName, NotificationManager.IMPORTANCE_HIGH, NotificationGroup.TRADING),
    ;

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildChannel(context: Context): NotificationChannel =
        NotificationChannel(channelId, context.getString(nameRes), importance).apply {
            group = this@NotificationChannelId.group.getGroupId()
        }

    companion object {

        /**
         * Creates every channel; the groups must be registered first.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun register(context: Context) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannels(entries.map { it.buildChannel(context) })
        }
    }
}
