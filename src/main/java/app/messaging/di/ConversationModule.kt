/*
 * Provider functions that build the conversation presenter and the upload file resource provider
 * from injected dependencies. The presenter also takes its conversation ID from the activity's
 * launching intent.
 */
package app.messaging.di

import Pj.a_2
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import j2.f_2
import kk.h_2
import kk.l_2
import kk.o_2
import kotlinx.coroutines.CoroutineScope
import messages.B_2
import messages.q_2
import zj.c_2

internal class ConversationModule {
    /**
     * o_2.a is passed in a fixed position, and the activity itself is not passed. CONVERSATION_ID
     * comes from the intent extras, which gives null when that extra was not set.
     */
    fun provideConversationPresenter(
        messagingSettings: c_2,
        messageLogEntryMapper: B_2,
        newMessagesDividerHandler: h_2,
        activity: AppCompatActivity,
        savedStateRegistryOwner: f_2,
        defaultArgs: Bundle?,
        sdkCoroutineScope: CoroutineScope,
        featureFlagManager: a_2,
        uploadFileResourceProvider: l_2,
        conversationScreenRepository: mk.l_2,
    ): q_2 = q_2(
        messagingSettings,
        messageLogEntryMapper,
        newMessagesDividerHandler,
        o_2.a,
        sdkCoroutineScope,
        activity.intent.getStringExtra("CONVERSATION_ID"),
        featureFlagManager,
        uploadFileResourceProvider,
        conversationScreenRepository,
        savedStateRegistryOwner,
        defaultArgs,
    )

    fun provideUploadFileResourceProvider(context: Context) = l_2(context)
}
