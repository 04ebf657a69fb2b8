/*
 * An immutable snapshot the fragment renders. Its body is either the default icon, title and
 * optional message, or a custom layout. It also holds nullable label and button string ids, where
 * a null button id hides that button.
 */
package app.result

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.mvi2.ViewState
import app.ui.textstyle.TextState

data class ResultViewState(
    val bodyViewState: ViewBodyType,
    val labelTitleResourceId: Int?,
    val labelMessageResourceId: Int?,
    @StringRes val primaryButtonResourceId: Int?,
    @StringRes val secondaryButtonResourceId: Int?,
) : ViewState {
    sealed interface ViewBodyType {
        data class Default(
            @DrawableRes val imageResourceId: Int,
            val titleTextState: TextState,
            @StringRes val messageIdRes: Int?,
        ) : ViewBodyType
        data class Custom(
            @LayoutRes val customLayoutResId: Int,
        ) : ViewBodyType
    }
}
