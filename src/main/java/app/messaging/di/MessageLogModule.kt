/*
 * Provider functions for message log items: the item factory combines the label provider and the
 * timestamp formatter, and both of those are built from the activity.
 */
package app.messaging.di

import androidx.appcompat.app.AppCompatActivity
import messages.D_2
import messages.H_2
import messages.w_2

internal class MessageLogModule {
    fun provideMessageLogItemFactory(
        messageLogLabelProvider: D_2,
        messageLogTimestampFormatter: H_2,
    ) = w_2(
        messageLogLabelProvider,
        messageLogTimestampFormatter,
    )

    fun provideMessageLogLabelProvider(activity: AppCompatActivity) = D_2(activity)

    fun provideMessageLogTimestampFormatter(activity: AppCompatActivity) = H_2(activity)
}
