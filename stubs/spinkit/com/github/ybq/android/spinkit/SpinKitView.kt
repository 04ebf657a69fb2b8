// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not served here: only the members the app calls.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr, android.R.style.Widget_Holo_ProgressBar) {

    fun setColor(color: Int) {
        indeterminateDrawable?.setTint(color)
    }
}
