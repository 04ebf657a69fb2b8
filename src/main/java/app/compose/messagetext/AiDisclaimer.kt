/*
 * Draws an AI disclaimer block: a divider above a row holding a tinted icon, a fixed gap and the
 * disclaimer text. The text's measured height sets both the icon's minimum width and its vertical
 * offset, so the icon stays centred on the text at any font size.
 */
package app.compose.messagetext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import ui.R

/**
 * Text and style default to the disclaimer string resource and the theme's bodySmall, so callers
 * usually pass only the three colours.
 */
@Composable
fun AiDisclaimer(
    textColor: Color,
    iconTint: Color,
    dividerColor: Color,
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.ai_disclaimer),
    textStyle: TextStyle = MaterialTheme.typography.bodySmall
) {
    Column(modifier = modifier) {
        Divider(
            modifier = Modifier.height(dimensionResource(id = R.dimen.ai_disclaimer_divider_height)),
            color = dividerColor
        )
        Row(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.ai_disclaimer_vertical_padding),
                horizontal = dimensionResource(id = R.dimen.ai_disclaimer_horizontal_padding)
            )
        ) {
            val textMeasurer = rememberTextMeasurer()
            // Height in pixels of the disclaimer text, used to size and centre the icon
            val textHeight by remember(text, textStyle, textMeasurer) {
                // Keyed on text, style and measurer, the measurement re-runs only when one of them
                // changes, not on every recomposition.
                derivedStateOf {
                    // No constraints are passed, so the width is unbounded and the text is not
                    // wrapped; the height covers only lines made by explicit line breaks.
                    textMeasurer.measure(text, textStyle.copy(textAlign = TextAlign.Center)).size.height
                }
            }
            // Converted to dp with the current density so the layout block can turn it back into
            // pixels.
            val textHeightDp = with(LocalDensity.current) { textHeight.toDp() }
            Image(
                painter = painterResource(id = R.drawable.ic_ai),
                contentDescription = null,
                modifier = Modifier
                    .testTag("ZuicIcAiTag")
                    .layout { measurable, constraints ->
                        // Icon is at least half the text height wide and placed vertically at the text's centre
                        val placeable = measurable.measure(
                            constraints.copy(minWidth = textHeightDp.toPx().toInt() / 2)
                        )
                        // Example: text 40 px high and an icon 24 px high give 40 / 2 - 24 / 2 =
                        // 8, so the icon moves 8 px down; an icon taller than the text gets a
                        // negative offset and moves up.
                        val offset = textHeightDp.toPx().toInt() / 2 - placeable.height / 2
                        // The reported size is the icon's own, so the offset only shifts where it
                        // draws and leaves the row's height unchanged.
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, offset)
                        }
                    },
                colorFilter = ColorFilter.tint(iconTint)
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.ai_disclaimer_icon_spacing)))
            Text(text = text, color = textColor, style = textStyle)
        }
    }
}
