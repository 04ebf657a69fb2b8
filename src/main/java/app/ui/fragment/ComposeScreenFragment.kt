/*
 * Base fragment that shows a Compose screen backed by a ScreenViewModel, taking the view model,
 * view state, event and action types as type parameters. Subclasses supply viewModel() and
 * Content. The fragment exposes that view model as its own view model store and calls
 * onFirstCreate only on a fresh creation. View building is handed to ViewModelBinder.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui.screen.ViewModelBinder
import app.viewmodel.InitializableViewModel
import app.ui.viewmodel.ScreenViewModel
import app.viewmodel2.ViewModelStoreHost
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

abstract class ComposeScreenFragment<ViewModel : ScreenViewModel<ViewState, Event, Action>, Action : Any, ViewState : Any, Event : Any> : Fragment(),
	ViewModelStoreHost {

	/**
	 * This is computed once on first access, so later results of viewModel() are not checked
	 * again.
	 */
	private val isReady = lazy {
		ownViewModelStore is InitializableViewModel
	}

	override val isViewModelEnabled: Boolean get() = isReady.value

	override val ownViewModelStore: Any get() = viewModel()

	abstract fun viewModel(): ViewModel

	/**
	 * The type is reified so that Koin can resolve the view model class at the call site.
	 */
	protected inline fun <reified VM : ScreenViewModel<*, *, *>> viewModelLazy(): Lazy<VM> = koinViewModel<VM>()

	protected inline fun <reified T : Any> dependencyLazy(mode: LazyThreadSafetyMode): Lazy<T> = inject<T>(mode = mode)

	@Composable
	abstract fun Content(
		viewState: ViewState,
		eventFlow: Flow<Event>,
		actionChannel: SendChannel<Action>
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only on the first creation, not when the state is restored
		if (savedInstanceState == null) {
			viewModel().onFirstCreate()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ViewModelBinder.createComposeView(this)
	}
}
