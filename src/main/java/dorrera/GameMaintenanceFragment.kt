/*
 * Shows a maintenance notice for one game. newInstance packs the game, the filter holder type and
 * a padding flag into the arguments. Koin builds GameMaintenanceViewModel from the first two, and
 * renderState binds its title and message TextStates into two text views. The padding flag is read
 * lazily, and when it is true onViewCreated adds a spacing dimension to the root view's bottom
 * padding. The screen handles no view events.
 */
package dorrera

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentDorreRaBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import com.garvetor.dmarketmobile.R
import app.resources3.SpacingDimens
import app.util.bindText
import app.util.getArgument
import app.util.getBooleanArgument
import by.kirich1409.viewbindingdelegate.viewBinding

class GameMaintenanceFragment :
    ViewModelFragment<GameMaintenanceViewState, GameMaintenanceViewEvent>(
        R.layout.fragment_game_maintenance,
    ) {

    /**
     * BindingFactory calls requireView(), which throws if there is no view, so the binding can
     * only be used while the view exists.
     */
    private val binding: FragmentDorreRaBinding by viewBinding(
        BindingFactory(),
    )

    /**
     * Koin calls the parameters lambda when it creates the view model, and that lambda reads the
     * arguments set by newInstance.
     */
    override val viewModel: GameMaintenanceViewModel by viewModel(parameters = {
        createViewModelParameters()
    })

    private class BindingFactory : (Fragment) -> FragmentDorreRaBinding {
        override operator fun invoke(fragment: Fragment) =
            FragmentDorreRaBinding.bind(fragment.requireView())
    }

    /**
     * This is evaluated on first access in onViewCreated, so the arguments must already hold the
     * flag key.
     */
    private val bottomNavigationPaddingEnabled: Boolean by lazy {
        readBottomNavigationPaddingEnabled()
    }
    /**
     * Calling resources needs an attached fragment; access happens only from onViewCreated, after
     * the flag check passes.
     */
    private val bottomNavigationPadding: Int by lazy {
        resolveBottomNavigationPadding()
    }

    companion object {

        fun newInstance(
            game: Game,
            filterHolderType: FilterHolderType,
            bottomNavigationPaddingEnabled: Boolean,
        ): GameMaintenanceFragment = GameMaintenanceFragment().apply {
            // These keys must match the strings read in readBottomNavigationPaddingEnabled and
            // createViewModelParameters; renaming one side alone breaks the lookup.
            arguments = bundleOf(
                "game" to game,
                "filter_holder_type" to filterHolderType,
                "isBottomNavigationPaddingEnabled" to bottomNavigationPaddingEnabled,
            )
        }
    }

    override fun handleEvent(event: GameMaintenanceViewEvent) {
        // This screen reacts to no events.
    }

    /**
     * oldState is ignored, so both texts are rebound on every state emission.
     */
    override fun renderState(
        oldState: GameMaintenanceViewState?,
        newState: GameMaintenanceViewState,
    ) {
        binding.firstTextView.bindText(newState.titleTextState)
        binding.secondTextView.bindText(newState.messageTextState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (bottomNavigationPaddingEnabled) {
            // This adds to the existing bottom padding instead of replacing it, so padding set in
            // the layout is kept. For example, 16px of layout padding plus a 64px dimension gives
            // 80px.
            view.updatePadding(bottom = view.paddingBottom + bottomNavigationPadding)
        }
    }

    private fun readBottomNavigationPaddingEnabled(): Boolean {
        return arguments.getBooleanArgument("isBottomNavigationPaddingEnabled")
    }

    private fun resolveBottomNavigationPadding(): Int {
        return resources.getDimensionPixelSize(SpacingDimens.baseline32)
    }

    private fun createViewModelParameters(): ParametersHolder {
        // Koin passes the values by position, so the game must come before the filter holder type
        // to match the GameMaintenanceViewModel constructor.
        return parametersOf(
            arguments.getArgument("game"),
            arguments.getArgument("filter_holder_type"),
        )
    }
}
