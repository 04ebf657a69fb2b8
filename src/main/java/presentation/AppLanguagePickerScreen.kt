/*
 * Draws the language list from the view state and sends each tap to the view model through
 * trySend, which does not suspend. The screen keeps no state of its own, so the radio marks change
 * only when a new state arrives.
 */
package presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.SendChannel
import model.AppLanguagePickerAction
import model.AppLanguagePickerViewState

/**
 * One row per language, named in its own language; tapping a row chooses it.
 */
@Composable
fun AppLanguagePickerScreen(
    state: AppLanguagePickerViewState,
    onAction: SendChannel<AppLanguagePickerAction>,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column {
            // Rows follow the order of state.languages; an empty list draws an empty surface.
            state.languages.forEach { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAction.trySend(AppLanguagePickerAction.LanguageSelected(language)) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so the whole row, not the button, takes the tap. The mark is
                    // on when the row's language equals state.selected.
                    RadioButton(selected = language == state.selected, onClick = null)
                    // getDisplayLanguage with the language's own locale names it in itself; for
                    // example, a German locale shows Deutsch.
                    Text(
                        text = language.locale.getDisplayLanguage(language.locale),
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }
            }
        }
    }
}
