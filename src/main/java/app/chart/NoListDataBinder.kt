/*
 * Binds a RecyclerView holder's itemView with ViewItemItemNoListDataBinding and returns it as a
 * plain ViewBinding.
 */
package app.chart

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemNoListDataBinding

class NoListDataBinder : (RecyclerView.ViewHolder) -> ViewBinding {
	fun bindViewHolder(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return ViewItemItemNoListDataBinding.bind(viewHolder.itemView)
	}

	/**
	 * Lets an instance be passed wherever a (ViewHolder) -> ViewBinding function is expected.
	 */
	override fun invoke(viewHolder: RecyclerView.ViewHolder): ViewBinding {
		return bindViewHolder(viewHolder)
	}
}
