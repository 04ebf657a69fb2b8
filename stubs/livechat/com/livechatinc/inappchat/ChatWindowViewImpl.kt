// Stand-in for the LiveChat chat window (com.github.livechat:chat-window-android), which is not served here:
// only the view type the app's layout binds.
package com.livechatinc.inappchat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ChatWindowViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
