/*
 * Shows a chat message's text inside a MessageBubble and turns taps on links into UserIdentifier
 * callbacks. The raw text goes through LinkText to become an AnnotatedString. The Text composable
 * stores its latest layout in state, and the tap handler uses that layout to turn a tap position
 * into a character offset. detectLinkAt then maps that offset to an email, URL or phone
 * annotation. Long presses go straight to onLongPress, and two caller slots are drawn under the
 * text in a Column.
 */
package app.compose.messagetext

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import bubble.MessageBubble
import identity.UserIdentifier
import message.MessageDirection
import message.MessageShape
import text2.LinkText
import text2.LinkType
import ui.R

@Composable
fun MessageText(
    text: String,
    direction: MessageDirection,
    shape: MessageShape,
    color: Long,
    textColor: Long,
    linkColor: Long,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    primaryBubbleDimen: Dp = dimensionResource(R.dimen.message_bubble_primary),
    secondaryBubbleDimen: Dp = dimensionResource(R.dimen.message_bubble_secondary),
    onLinkClick: (UserIdentifier) -> Unit = {},
    onLongPress: () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    belowTextContent: @Composable () -> Unit = {},
) {

    // Held in state so the tap handler, which is not restarted when only the layout changes, reads
    // the latest layout written by onTextLayout.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Not remembered, so LinkText runs on every recomposition; because the result is a
    // pointerInput key, the gesture block restarts only when the annotated content differs.
    val linkifiedText = LinkText(text, color, textColor)
    // The three pointerInput keys restart the detector whenever the text or either callback
    // changes, so the handler never calls an outdated lambda.
    val modifierWithTap = modifier
        .then(
            Modifier.pointerInput(linkifiedText, onLinkClick, onLongPress) {
                // A long press and a tap are exclusive here: a gesture reports either onLongPress
                // or onTap, never both.
                detectTapGestures(
                    onLongPress = { onLongPress() },
                    onTap = { offset ->
                        // Taps are only resolved once the text has been laid out
                        layoutResult?.let {
                            // getOffsetForPosition returns the nearest character offset, so even a
                            // tap past the end of a line yields an index inside the text.
                            val offsetInText = it.getOffsetForPosition(offset)
                            val linkAtOffset = linkifiedText.detectLinkAt(offsetInText)
                            // Fires on every resolved tap, not only on links; a tap on plain text
                            // still arrives as NormalText.
                            onLinkClick(linkAtOffset)
                        }
                    },
                )
            },
        )
        .width(IntrinsicSize.Max)

    // The tap modifier goes to the bubble itself, so its whole area, not just the glyphs, receives
    // gestures.
    MessageBubble(
        direction,
        shape,
        linkColor,
        color,
        primaryBubbleDimen,
        secondaryBubbleDimen,
        modifierWithTap,
    ) {
        Column {
            Text(
                text = linkifiedText,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.message_text_horizontal_padding),
                    vertical = dimensionResource(R.dimen.message_text_vertical_padding),
                ),
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = { result -> layoutResult = result },
                style = style,
            )
            // Drawn before bottomContent, so the two slots always stack in this order under the
            // text.
            belowTextContent()
            bottomContent()
        }
    }
}

// Returns the email, URL or phone annotation at the offset, or the whole text when there is none.
private fun AnnotatedString.detectLinkAt(offset: Int): UserIdentifier {
    // Checked in the order email, URL, phone, so where ranges overlap the first match wins; a
    // query range of offset..offset picks out annotations that cover that single position.
    getStringAnnotations(LinkType.EMAIL.name, offset, offset).firstOrNull()?.let {
        return UserIdentifier.Email(it.item)
    }

    getStringAnnotations(LinkType.URL.name, offset, offset).firstOrNull()?.let {
        return UserIdentifier.Url(it.item)
    }

    getStringAnnotations(LinkType.PHONE.name, offset, offset).firstOrNull()?.let {
        return UserIdentifier.Phone(it.item)
    }

    // Carries the entire text rather than the tapped word.
    return UserIdentifier.NormalText(text)
}
