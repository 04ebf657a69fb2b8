package ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.channel.LifecycleChannelHolder
import app.mvp.AutoClosableViewModel
import app.mvp.CloseableViewModel
import app.viewmodel2.ViewModelStoreHost

/**
 * Base fragment that attaches a freshly created view state to its view model
 * every time the view is created.
 *
 * [VM] defines view model
 * [V] defines view state for the view model
 */
abstract class BaseViewModelFragment<VM: CloseableViewModel<V>, V: LifecycleChannelHolder>(
    @LayoutRes
    private val contentLayoutId: Int = 0
) : DialogFragment(contentLayoutId), ViewModelStoreHost {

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

    private fun checkSharedViewModel(fragment: BaseViewModelFragment<*, *>): Boolean {
        return fragment.ownViewModelStore is AutoClosableViewModel
    }
}
