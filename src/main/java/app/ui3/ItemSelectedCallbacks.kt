/*
 * Adapts AdapterView selection events to two optional lambdas and passes on only the index and id;
 * a null lambda makes its event a no-op.
 */
package app.ui3

import android.view.View
import android.widget.AdapterView

class ItemSelectedCallbacks
internal constructor
(
    private val onItemSelected: ((index: Int, id: Long) -> Unit)?,
    private val onNothingSelected: (() -> Unit)?
): AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(spinner: AdapterView<*>?, ignored1: View?, index: Int, id: Long)
    {
        onItemSelected?.invoke(index, id)
    }

    override fun onNothingSelected(spinner: AdapterView<*>?)
    {
        onNothingSelected?.invoke()
    }


    companion object
    {
        // Builds a listener that reacts to selections and ignores the nothing-selected event.
        fun ofItemSelected(onItemSelectedFunction: (index: Int, id: Long) -> Unit) =
                ItemSelectedCallbacks(onItemSelectedFunction, null)
    }
}
