/*
 * Holds preview-style Compose content that stacks sample chat bubbles built by MessageText inside
 * a Surface and a padded Column. Each non-empty lambda reads theme colors and dimension resources
 * once at the top of its body, then reuses them in every MessageText call so all bubbles in one
 * stack share styling. Those reads are composition-local or resource lookups, so they must run
 * inside composition, which is why they sit inside the lambda rather than in object fields. The
 * outbound stack walks each MessageGroupPosition, and the inbound stack repeats the pattern with a
 * MessageFooter attached to some bubbles.
 */
package app.compose.messagetext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import model.MessageDirection
import model.MessageGroupPosition
import com.garvetor.dmarketmobile.R
import util.floatResource

/**
 * Composable lambdas that render sample [MessageText] variants.
 */
object MessageTextSingletons {
    /**
     * An empty composable body, so invoking it emits no UI.
     */
    val messageTextLambda1: (@androidx.compose.runtime.Composable () -> Unit) = {}
    /**
     * Also an empty composable body that emits nothing when invoked.
     */
    val messageTextLambda2: (@androidx.compose.runtime.Composable () -> Unit) = {}

    // Outbound messages in every group position, aligned to the end
    val messageTextLambda3: (@Composable () -> Unit) = {
        val onSurface = MaterialTheme.colorScheme.onSurface
        val onSecondary = MaterialTheme.colorScheme.onSecondary
        val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer
        val horizontalPadding = dimensionResource(R.dimen.message_horizontal_padding)
        val verticalPadding = dimensionResource(R.dimen.message_vertical_padding)
        val direction = MessageDirection.OUTBOUND
        Surface {
            // The 2.dp padding insets every side of the stack. Center arrangement only shifts
            // children when the Column is given more height than they fill.
            Column(
                modifier = Modifier.padding(2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                // Arguments after the direction are positional, and the three colors share one
                // type, so swapping their order would compile but hand MessageText different
                // colors for each role. A single-symbol text probes how a bubble sizes around very
                // short content.
                MessageText(
                    "%",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // A Spacer has no content of its own, so 1.dp padding on all sides gives a 2.dp
                // gap between bubbles (1 top plus 1 bottom).
                Spacer(Modifier.padding(1.dp))
                // The text is written with Unicode escape sequences rather than literal
                // characters, testing non-ASCII input at the standalone position.
                MessageText(
                    "\ud83d\ude00",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp gap as above, keeping spacing uniform down the stack.
                Spacer(Modifier.padding(1.dp))
                // Long text mixing a web link, an email address and a phone number, used to see
                // how MessageText lays out and styles such spans in an outbound bubble.
                MessageText(
                    "Here\'s a clickable URL: https://www.google.com, a clickable email asd@asd.com, and a clickable phone number +1234567890",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Separates the standalone samples from the grouped run that follows.
                Spacer(Modifier.padding(1.dp))
                // Starts a grouped run, so GROUP_TOP, GROUP_MIDDLE and GROUP_BOTTOM appear
                // adjacent and whatever position-dependent shaping MessageText applies can be
                // compared side by side.
                MessageText(
                    "Top Message",
                    direction,
                    MessageGroupPosition.GROUP_TOP,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacer within the grouped run.
                Spacer(Modifier.padding(1.dp))
                // Middle position between a top and a bottom bubble.
                MessageText(
                    "Middle Message",
                    direction,
                    MessageGroupPosition.GROUP_MIDDLE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacer before the closing bubble of the run.
                Spacer(Modifier.padding(1.dp))
                // Closes the top–middle–bottom sequence.
                MessageText(
                    "Bottom Message",
                    direction,
                    MessageGroupPosition.GROUP_BOTTOM,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacer as elsewhere in the stack.
                Spacer(Modifier.padding(1.dp))
                // A second GROUP_BOTTOM in a row, so two bottom-positioned bubbles appear back to
                // back with a short text.
                MessageText(
                    "Short by AI",
                    direction,
                    MessageGroupPosition.GROUP_BOTTOM,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacer before the final sample.
                Spacer(Modifier.padding(1.dp))
                // Third consecutive GROUP_BOTTOM, with longer text than the previous one,
                // contrasting bubble width at the same position.
                MessageText(
                    "Long message produced by AI",
                    direction,
                    MessageGroupPosition.GROUP_BOTTOM,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
            }
        }
    }

    // Inbound messages aligned to the start, some with a footer
    val messageTextLambda4: (@Composable () -> Unit) = {
        val onSurface = MaterialTheme.colorScheme.onSurface
        val onSecondary = MaterialTheme.colorScheme.onSecondary
        val footerFirstColor = MaterialTheme.colorScheme.onSurface.copy(alpha = floatResource(R.dimen.secondary_alpha))
        val footerSecondColor = MaterialTheme.colorScheme.onSurface.copy(alpha = floatResource(R.dimen.secondary_alpha))
        val footerThirdColor = MaterialTheme.colorScheme.onSurface.copy(alpha = floatResource(R.dimen.tertiary_alpha))
        val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer
        val horizontalPadding = dimensionResource(R.dimen.message_horizontal_padding)
        val verticalPadding = dimensionResource(R.dimen.message_vertical_padding)
        val direction = MessageDirection.INBOUND
        Surface {
            // Same 2.dp inset as the outbound stack, with Start alignment so inbound bubbles hug
            // the leading edge.
            Column(
                modifier = Modifier.padding(2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Calls without a footer argument fall back to whatever default MessageText
                // declares for it.
                MessageText(
                    "%",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // 2.dp gap, as in the outbound stack.
                Spacer(Modifier.padding(1.dp))
                // Same escaped-character sample as the outbound stack, now with INBOUND direction.
                MessageText(
                    "\ud83d\ude00",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacing.
                Spacer(Modifier.padding(1.dp))
                // Only two calls in this stack pass a footer. Its three colors are onSurface
                // copies whose alpha comes from dimen resources via floatResource, with the first
                // two using secondary_alpha and the third tertiary_alpha.
                MessageText(
                    "Here\'s a clickable URL: https://www.google.com, a clickable email asd@asd.com, and a clickable phone number +1234567890",
                    direction,
                    MessageGroupPosition.STANDALONE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                    footer = {
                        MessageFooter(footerFirstColor, footerSecondColor, footerThirdColor)
                    },
                )
                // Same 2.dp spacing before the grouped run.
                Spacer(Modifier.padding(1.dp))
                // Opens the inbound grouped run at GROUP_TOP.
                MessageText(
                    "Top Message",
                    direction,
                    MessageGroupPosition.GROUP_TOP,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacing.
                Spacer(Modifier.padding(1.dp))
                // Middle bubble of the inbound run, without a footer.
                MessageText(
                    "Middle Message",
                    direction,
                    MessageGroupPosition.GROUP_MIDDLE,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                )
                // Same 2.dp spacing before the last bubble.
                Spacer(Modifier.padding(1.dp))
                // The bottom bubble is the only grouped one given a footer, so the run ends with
                // the MessageFooter under its last message.
                MessageText(
                    "Bottom Message",
                    direction,
                    MessageGroupPosition.GROUP_BOTTOM,
                    onSurface,
                    onSecondary,
                    onPrimaryContainer,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                    footer = {
                        MessageFooter(footerFirstColor, footerSecondColor, footerThirdColor)
                    },
                )
            }
        }
    }
}
