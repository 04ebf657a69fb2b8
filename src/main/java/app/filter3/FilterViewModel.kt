/*
 * Wires a FilterStore and a FilterStateReducer into the FeatureStore base, starting from a default
 * view state. Actions reach a buffered channel either directly through sendAction or through
 * processAction. The base receives that channel as its only initial action.
 */
package app.filter3

import app.actions.ChannelAction
import app.filter.action.FilterAction
import app.filter.action.ListAction
import app.filter.action.StickersFiltersViewState
import app.mvi.FeatureStore
import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import kotlinx.coroutines.channels.Channel

class FilterViewModel(
    holderType: FilterHolderType,
    gameId: String,
    filter: Filter,
    stickersQueryFilter: StickersQueryFilter?,
    useCaseFactory: FilterUseCaseFactory
) : FeatureStore<FilterAction, ListAction, StickersFiltersViewState>(
    useCase = useCaseFactory.create(
        holderType,
        gameId,
        filter,
        stickersQueryFilter
    ),
    reducer = FilterStateReducer()
) {

    /**
     * BUFFERED gives the kotlinx default capacity, so send suspends only once that many actions
     * are waiting unread.
     */
    private val actions = Channel<FilterAction>(Channel.BUFFERED)

    /**
     * Builds a new list on each call, but it always wraps the same channel.
     */
    override fun getInitialActions(): List<ChannelAction> = listOf(ChannelAction.Send(actions))

    /**
     * Forwards into the same channel that sendAction fills.
     */
    override suspend fun processAction(action: FilterAction) {
        sendAction(action)
    }

    /**
     * A new default state on every call.
     */
    override fun getInitialState(): StickersFiltersViewState = StickersFiltersViewState()

    suspend fun sendAction(action: FilterAction) {
        actions.send(action)
    }
}
