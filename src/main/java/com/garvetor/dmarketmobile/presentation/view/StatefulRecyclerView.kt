/*
 * Exposes the RecyclerView's saved instance state as a property, so it can be read and later
 * restored; assigning null does nothing.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class StatefulRecyclerView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs) {

    var state: Parcelable?
        get() = onSaveInstanceState()
        set(value) {
            value?.let { onRestoreInstanceState(it) }
        }
}
