package ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.channel.LifecycleChannelHolder
import app.mvp.AutoClosableViewModel
import app.mvp.CloseableViewModel
import app.viewmodel2.ViewModelStoreHost
import extensions.findListener
import kotlin.reflect.KClass

/**
 * Base fragment that attaches a freshly created view state to its view model
 * every time the view is created.
 *
 * [VM] defines view model
 * [V] defines view state for the view model
 */
abstract class BaseViewModelDialogFragment<VM: CloseableViewModel<V>, V: LifecycleChannelHolder>(
                @LayoutRes
                private val contentLayoutId: Int = 0
) : Fragment(contentLayoutId), ViewModelStoreHost {

    /**
     * Computed once on first read and cached, so later reads of isViewModelEnabled never repeat
     * the class check.
     */
    private val sharedViewModelFlag by lazy {
        checkSharedViewModel(this)
    }

    override val isViewModelEnabled: Boolean
        get() = sharedViewModelFlag

    /**
     * Narrows the inherited store to CloseableViewModel; any other parent store type fails with
     * ClassCastException when read.
     */
    override val parentViewModelStore: CloseableViewModel<*>
        get() = super.parentViewModelStore as CloseableViewModel<*>

    /**
     * Adds no behaviour over the inherited lookup; subclasses can still override it.
     */
    open fun findViewModel(vmClass: KClass<out Any>): Any? {
        @Suppress("UNCHECKED_CAST")
        return findListener(vmClass as KClass<Any>)
    }

    abstract fun createViewState(): V

    /**
     * Hands a new view state to the view model once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so a recreated view hands the view model a new state
        // object. The cast throws if the own store is not a CloseableViewModel.
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (ownViewModelStore as CloseableViewModel<V>).attachView(createViewState())
    }

    private fun checkSharedViewModel(fragment: BaseViewModelDialogFragment<*, *>): Boolean {
        return fragment.ownViewModelStore is AutoClosableViewModel
    }
}
