package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterChoiceBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterLabelBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionExplanationBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionInputBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionInputValueBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionNumericRangeBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionPriceRangeBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionSearchBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterSingleChoiceBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterStickersBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterViewMoreBinding
import stickers.StickerListener
import utils.hideKeyboard

private class FilterItemAdapter {
    /**
     * Each binder wraps an existing holder's itemView in one layout's binding. The holder must
     * have been inflated from that layout, otherwise bind fails on the first missing view id.
     */
    class StickersBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterStickersBinding.bind(viewHolder.itemView)
    }

    class PriceRangeBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionPriceRangeBinding.bind(viewHolder.itemView)
    }

    class NumericRangeBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionNumericRangeBinding.bind(viewHolder.itemView)
    }

    class SingleChoiceBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterSingleChoiceBinding.bind(viewHolder.itemView)
    }

    class ViewMoreBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterViewMoreBinding.bind(viewHolder.itemView)
    }

    class OptionBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionBinding.bind(viewHolder.itemView)
    }

    class LabelBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterLabelBinding.bind(viewHolder.itemView)
    }

    class InputBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionInputBinding.bind(viewHolder.itemView)
    }

    class InputValueBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionInputValueBinding.bind(viewHolder.itemView)
    }

    class SearchBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionSearchBinding.bind(viewHolder.itemView)
    }

    class ChoiceBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterChoiceBinding.bind(viewHolder.itemView)
    }

    class ExplanationBinder : (RecyclerView.ViewHolder) -> ViewBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding =
            ViewItemFilterOptionExplanationBinding.bind(viewHolder.itemView)
    }

    class ClearTextTouchListener(
        private val textView: TextView,
        private val editText: EditText,
        private val onClear: () -> Unit,
        private val hideKeyboard: Boolean,
    ) : View.OnTouchListener {
        /**
         * The icon zone is x from width minus totalPaddingRight to the right edge; for example,
         * width 400 and totalPaddingRight 60 give x ≥ 340. Touches elsewhere, or on an empty
         * field, return false so normal editing proceeds.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (view is TextView) {
                // Touches at or beyond the right padding hit the clear icon.
                val rightDrawableRect = view.width - view.totalPaddingRight
                // Down and move events inside the icon zone are consumed too, so the field does
                // not treat the gesture as cursor placement. Only the up event clears.
                if (view.text.isNotEmpty() && event.x >= rightDrawableRect) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The text is cleared before onClear runs, so the callback already sees an
                        // empty field. The keyboard is hidden last, and only when requested.
                        editText.text.clear()
                        onClear.invoke()
                        if (hideKeyboard) editText.context.hideKeyboard(editText)
                    }
                    return true
                }
            }
            return false
        }
    }

    class StickerCallbackAdapter(
        private val onSelected: (filterId: String, choiceId: String, value: Int) -> Unit,
        private val stickers: FilterViewState.Item.Stickers,
    ) : StickerListener {
        /**
         * The sticker row's id is sent as filterId, the picked item id as choiceId and its list
         * position as the value. The title is not passed on.
         */
        override fun onStickerSelected(itemId: String, stickerTitle: String, position: Int) {
            onSelected.invoke(stickers.id, itemId, position)
        }

        override fun onStickerUnselected(itemId: String, stickerTitle: String, position: Int) {
        }
    }
}
