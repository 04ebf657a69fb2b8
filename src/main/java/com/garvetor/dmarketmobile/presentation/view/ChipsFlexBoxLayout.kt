/*
 * Flex layout that shows a list of chips, inflating one chip view per element. It forwards taps on
 * a chip or on its close button with that element's id. setValues rebuilds every child only when
 * the new list differs from the stored one.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.util.listsContentEqual
import com.garvetor.dmarketmobile.databinding.ViewChipItemBinding
import com.google.android.flexbox.FlexboxLayout

class ChipsFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {
    var onChipCloseClickListener: ((itemId: String) -> Unit)? = null
    var onChipClickListener: ((itemId: String) -> Unit)? = null

    private var values: List<ChipElement> = emptyList()

    fun setValues(values: List<ChipElement>) {
        // Skips the rebuild when listsContentEqual reports the new list equal to the stored one.
        if (this.values.listsContentEqual(values)) return

        renderChips(values)
        this.values = values
    }

    private fun renderChips(values: List<ChipElement>) {
        removeAllViews()

        val inflater = LayoutInflater.from(context)

        values.forEach { value ->
            val binding = ViewChipItemBinding.inflate(inflater, this, true)

            // The view id is taken from the hash of the element id, so equal ids give equal view
            // ids.
            binding.root.id = value.id.hashCode()
            // Listeners are read when tapped, so they may be set after setValues.
            binding.root.setOnClickListener { onChipClickListener?.invoke(value.id) }
            binding.button.setOnClickListener { onChipCloseClickListener?.invoke(value.id) }

            binding.image.isVisible = false
            binding.label.setText(value.title)
            binding.button.isVisible = value.isCloseEnabled
        }
    }

    data class ChipElement(
        val id: String,
        val title: String,
        val isCloseEnabled: Boolean
    )
}
