/*
 * Binds a RecyclerView holder's itemView with ViewItemItemTitleBinding and returns it as a plain
 * ViewBinding.
 */
package app.chart

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemTitleBinding

class TitleBinder : (RecyclerView.ViewHolder) -> ViewBinding {
	fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return ViewItemItemTitleBinding.bind(viewHolder.itemView)
	}

	/**
	 * Lets an instance serve as a (ViewHolder) -> ViewBinding function value.
	 */
	override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return bindViewHolder(viewHolder)
	}
}
