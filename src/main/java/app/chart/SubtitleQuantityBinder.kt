/*
 * Binds a RecyclerView holder's itemView with ViewItemItemSubtitleQuantityBinding and returns it
 * as a plain ViewBinding for the caller.
 */
package app.chart

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemSubtitleQuantityBinding

class SubtitleQuantityBinder : (RecyclerView.ViewHolder) -> ViewBinding {
	fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return ViewItemItemSubtitleQuantityBinding.bind(viewHolder.itemView)
	}

	/**
	 * Lets an instance be passed wherever a (ViewHolder) -> ViewBinding function is expected.
	 */
	override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return bindViewHolder(viewHolder)
	}
}
