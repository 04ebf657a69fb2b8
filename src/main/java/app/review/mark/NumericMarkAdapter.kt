/*
 * Shows a row of numbered mark buttons in a RecyclerView and passes the number of the tapped
 * button to the listener given at construction.
 */
package app.review.mark

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class NumericMarkAdapter(
    private val itemCount: Int,
    private val onMarkSelectedListener: (mark: Int) -> Unit,
) : RecyclerView.Adapter<NumericMarkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): NumericMarkViewHolder =
        NumericMarkViewHolder.create(parent)

    override fun onBindViewHolder(holder: NumericMarkViewHolder, position: Int) {
        // Positions start at zero, so marks run from 1 to itemCount. With itemCount 5, position 4
        // shows mark 5.
        val markValue = position + 1

        holder.bind(markValue) { notifyMarkSelected(it) }
    }

    override fun getItemCount(): Int = itemCount

    private fun notifyMarkSelected(mark: Int) {
        onMarkSelectedListener(mark)
    }
}
