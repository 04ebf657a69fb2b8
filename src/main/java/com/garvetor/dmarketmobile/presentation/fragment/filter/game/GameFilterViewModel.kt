/*
 * Loads the game list when created, picks the selected game by screen type, and rebuilds the whole
 * view state whenever the selection changes. A selection emits GameSelected directly on
 * GameScreen, but otherwise only after launchGameFiltersWithHandler reports success.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.game

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import ui.filter.FilterUiEvent
import ui.filter.GameSelected
import app.payment2.FilterLauncher
import app.mvi2.BaseViewModel
import app.ui3.getGameIconResIdByGame

class GameFilterViewModel(
    private val filterHolderType: FilterHolderType,
    private val screenType: GameFilterScreenType,
    private val interactor: FilterLauncher
) : BaseViewModel<GameFilterViewState, FilterUiEvent>() {
    /**
     * Replaced as a whole on each load; selectGame looks up ids here.
     */
    private val games: MutableList<Game> = mutableListOf()
    private var selectedGame: Game? = null

    init {
        interactor.loadFilters(viewModelScope, filterHolderType, ResultHandler.create { @Suppress("UNCHECKED_CAST") onGamesLoaded(it as List<Game>) })
    }

    private fun onGamesLoaded(gameList: List<Game>) {
        games.clear()
        games.addAll(gameList)
        // No state is published before this point. For GeneralScreen and Home, the list first
        // appears when loadFiltersByType returns its game.
        when (screenType) {
            GameFilterScreenType.GeneralScreen, GameFilterScreenType.Home ->
                interactor.loadFiltersByType(viewModelScope, filterHolderType, ResultHandler.create { onGameClicked(it as Game?) })
            is GameFilterScreenType.GameScreen -> setSelectedGame(screenType.initialGame)
        }
    }

    private fun onGameClicked(game: Game?) {
        setSelectedGame(game)
    }

    private fun setSelectedGame(game: Game?) {
        selectedGame = game
        refreshItems()
    }

    private fun refreshItems() {
        viewState.value = GameFilterViewState(gameElementsList = games.map(::createItem))
    }

    /**
     * Selection is matched by id. If selectedGame is null, every element has selected = false.
     */
    private fun createItem(game: Game): GameFilterViewState.GameElement {
        return GameFilterViewState.GameElement(
            elementId = game.id,
            title = game.title,
            imageResId = game.getGameIconResIdByGame(),
            selected = game.id == selectedGame?.id
        )
    }

    /**
     * Sends the selectedGame current at the time the callback runs.
     */
    private fun onAllGamesSelected() {
        viewEvents.value = GameSelected(selectedGame)
    }

    fun clearSelection() {
        viewEvents.value = GameSelected(null)
    }

    fun selectGame(gameId: String) {
        // An unknown id leaves no element selected, but the id is still passed to the interactor.
        selectedGame = games.firstOrNull { it.id == gameId }
        refreshItems()
        when (screenType) {
            GameFilterScreenType.GeneralScreen, GameFilterScreenType.Home ->
                interactor.launchGameFiltersWithHandler(viewModelScope, filterHolderType, gameId, UnitCallbacks.ofSuccess(::onAllGamesSelected))
            is GameFilterScreenType.GameScreen -> viewEvents.value = GameSelected(selectedGame)
        }
    }
}
