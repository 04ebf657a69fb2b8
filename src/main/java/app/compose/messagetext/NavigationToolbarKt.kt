/*
 * Builds a toolbar row with Jetpack Compose that holds a back icon button, an optional placeholder
 * action and a column with a title and an optional subtitle. navigationToolbar is the public entry
 * point. It passes contentColor down to the icon tint and to both texts so they match, while
 * backgroundColor paints only the row. An empty subtitle or action string means that element is
 * not composed at all.
 */
package app.compose.messagetext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.compose.R
import app.compose.components.placeholderAction
import app.compose.modifiers.navigationButton
import app.compose.theme.subtitleFontSize
import app.compose.theme.titleFontSize

/**
 * Wraps the icon in an IconButton so that the whole button area takes the click, and the caller's
 * tint lets the icon match the toolbar's text color.
 */
@Composable
private fun backButtonContent(
    backImageResource: ImageVector,
    backImageTint: Color,
    onBackButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every back button uses this one accessibility label, whatever icon is passed in.
    val contentDescription = stringResource(id = R.string.back_button_content_description)
    IconButton(
        onClick = onBackButtonClicked,
        modifier = modifier,
        content = {
            Icon(
                imageVector = backImageResource,
                contentDescription = contentDescription,
                tint = backImageTint,
            )
        },
    )
}

@Composable
fun navigationToolbar(
    title: String,
    contentColor: Color,
    backgroundColor: Color,
    onBackButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    actionForPlaceHolder: String = "",
) {
    // The caller's modifier is applied first, then full width, the fixed height from the dimension
    // resource and the background, so the color fills the whole toolbar height.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.toolbar_height))
                .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button is always composed first, so it sits at the start of the row.
        backButtonContent(
            P.a_2.a(O.a_2.a),
            contentColor,
            onBackButtonClicked,
            Modifier.navigationButton(),
        )
        // The action is only shown when a text for it was given.
        if (actionForPlaceHolder.isNotEmpty()) {
            placeholderAction(
                actionForPlaceHolder,
                label = stringResource(id = R.string.placeholder_action_label),
            )
        }
        // Composed last so that its fillMaxWidth takes only the width left after the button and
        // the optional action.
        titleAndSubtitleContent(title, contentColor, subtitle)
    }
}

/**
 * Uses the same max-lines resource as the title, but a fixed subtitle font size instead of a style
 * from the caller.
 */
@Composable
private fun subTitleContent(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    overflow = X0.t_2.a.b(),
    maxLines = integerResource(id = R.integer.title_max_lines),
    style =
        TextStyle.Default.copy(
            fontSize = subtitleFontSize,
        ),
)

/**
 * Unlike the subtitle, this takes its text style from the caller.
 */
@Composable
private fun titleContent(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = R0.A_2.b.a(),
    overflow = X0.t_2.a.b(),
    maxLines = integerResource(id = R.integer.title_max_lines),
    style = style,
)

@Composable
private fun titleAndSubtitleContent(
    title: String,
    color: Color,
    subtitle: String = "",
) {
    // The same padding resource is used at both ends, so the texts are inset evenly.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.title_horizontal_padding),
                    end = dimensionResource(id = R.dimen.title_horizontal_padding),
                ),
        verticalArrangement = C.b_2.a.b(),
    ) {
        val style =
            TextStyle.Default.copy(
                fontSize = titleFontSize,
            )
        titleContent(title, color, style)
        // For example, subtitle "" shows only the title, while "Online" adds a second line below
        // it with bottom padding.
        if (subtitle.isNotEmpty()) {
            subTitleContent(text = subtitle, color = color, modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.subtitle_bottom_padding)))
        }
    }
}
