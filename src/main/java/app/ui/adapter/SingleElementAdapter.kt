/*
 * Holds one nullable element in an observable property and shows it as a single row at position 0,
 * or as no row when it is null. Setting it through submitElement or updateElement calls
 * onElementChanged only when the old and new values differ by equals, and that method turns the
 * change into an insert, removal or change notification. Subclasses supply view holder creation
 * and binding.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

/*
* Адаптер RecyclerView, который показывает не более одного элемента.
* При смене элемента вызывает notifyItemInserted, notifyItemRemoved или notifyItemChanged
* для позиции 0.
* */
abstract class SingleElementAdapter<E, VH : RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>(){


   /**
    * Values equal by equals, including null replaced by null, send no notification.
    */
   private val elementDelegate = Delegates.observable<E?>(null) {
       _, oldItem, newItem -> if (oldItem != newItem) onElementChanged(oldItem, newItem)
   }

    private var element by elementDelegate


    override fun getItemCount(): Int {return if (getElement2() == null) 0 else 1}

    override fun getItemViewType(position:Int) = getBaseItemViewType()

    protected open fun onElementChanged(prevElement: E?, newElement: E?){
        if (prevElement == null && newElement != null ){
            notifyItemInserted(0)
        }else if(prevElement != null && newElement == null){
            notifyItemRemoved(0)
        }else if (prevElement != null && newElement != null){
            // The value from getChangePayload goes to RecyclerView with the change at position 0.
            notifyItemChanged(0,getChangePayload(newElement))
        }
    }

    protected  fun updateElement(neweElement: E?) {element = neweElement}

    protected  fun getElement2() = element

    /* Задаёт текущий элемент адаптера или сбрасывает его значением null */
    open fun submitElement(item: E?) { updateElement(item )}

    /* Payload для notifyItemChanged; по умолчанию null */
    open fun getChangePayload(item: E): Any? = null

    open fun getBaseItemViewType() = super.getItemViewType(0)

    override fun onBindViewHolder(holder: VH, position:Int) {
        getElement2()?.let {
            bindElementViewHolder(holder, it) }
    }

    abstract fun bindElementViewHolder(holder: VH, element:E)

    abstract fun createElementViewHolder(parent: ViewGroup): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    = createElementViewHolder(parent)
}
