package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui.screen.ViewModelBinder
import delegates.LazyFactory
import app.viewmodel.InitializableViewModel
import app.viewmodel.ScreenViewModel
import app.viewmodel2.ViewModelStoreHost
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * The type parameters tie the view model to the state, action and event types that Content
 * receives.
 */
abstract class ComposeScreenFragment<ViewModel : ScreenViewModel, Action, ViewState, Event> : Fragment(),
	ViewModelStoreHost<ViewModel> {

	private val isReady = LazyFactory.create {
		getOwnViewModelStore() is InitializableViewModel
	}

	/**
	 * The view model is enabled only when the own store is an InitializableViewModel.
	 */
	override fun isViewModelEnabled(): Boolean = isReady.value

	@Composable
	abstract fun Content(
		state: ViewState,
		actions: Flow<Action>,
		events: SendChannel<Event>
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only on the first creation, not when the state is restored
		if (savedInstanceState == null) {
			getOwnViewModelStore().onFirstCreate()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// ViewModelBinder builds the Compose view from this fragment, so no layout is inflated.
		return ViewModelBinder.createComposeView(this)
	}
}
