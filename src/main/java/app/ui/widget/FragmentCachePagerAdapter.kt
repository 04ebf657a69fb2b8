package app.ui.widget

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Адаптер, сохраняющий инстансы созданных фрагментов и позволяющий
 * оперировать ими относительно жизненного цикла.
 */
abstract class FragmentCachePagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(
    fragmentManager,
    1
) {

    /**
     * Weak references by position, so the cache alone does not keep fragments alive; destroyItem
     * removes entries.
     */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    /**
     * Queue of operations waiting for a fragment at some position, created on first access.
     */
    private val pendingConsumersLazy = lazy { createPendingConsumers() }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        // Drop the reference first, so getExistingFragment returns null for a destroyed position.
        fragmentRefs.remove(position)
        super.destroyItem(
            container,
            position,
            obj
        )
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // после завершения обновления текущей страницы, вызываем все отложенные операции.
        val pendingConsumers = getPendingConsumers()
        // Runs consumers in the order queued (add appends, pop takes the head) and leaves the
        // queue empty. Consumers whose fragment is gone are dropped, not retried.
        if (pendingConsumers.isNotEmpty()) {
            do {
                val (position, consumer) = pendingConsumers.pop()
                // в некоторых случаях фрагмент может быть уничтожен прежде,
                // чем была вызвана описанная операция.
                val fragment = getExistingFragment(position)
                if (fragment != null) {
                    consumer(fragment)
                }
            } while (pendingConsumers.isNotEmpty())
        }
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any =
        super.instantiateItem(
            container,
            position
        ).also {
            // Assumes the base class always returns a Fragment; anything else fails this cast.
            fragmentRefs.put(
                position,
                WeakReference(it as Fragment)
            )
        }

    /**
     * Возвращает фрагмент на позиции [position], если ссылка на него ещё жива, иначе null.
     */
    fun getExistingFragment(position: Int): Fragment? {
        return fragmentRefs[position]?.get()
    }

    /**
     * Отложенное связывание фрагмента с какой-либо операцией.
     */
    fun whenFragmentReady(
        position: Int,
        consumer: (fragment: Fragment) -> Unit
    ) {
        // Runs the consumer at once if the fragment exists. Otherwise it waits for the next
        // finishUpdate.
        getExistingFragment(position)?.let(
            consumer
        ) ?: run { getPendingConsumers().add(position to consumer) }
    }

    private fun getPendingConsumers() = pendingConsumersLazy.value

    private fun createPendingConsumers() = LinkedList<Pair<Int, (fragment: Fragment) -> Unit>>()
}
