// Stand-in for the Google Pay button (com.google.android.gms:play-services-wallet), which is not served here:
// only the members the app calls. It draws nothing.
package com.google.android.gms.wallet.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var buttonOptions: ButtonOptions? = null
        private set

    fun initialize(options: ButtonOptions) {
        buttonOptions = options
    }
}
