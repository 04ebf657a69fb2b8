/*
 * An immutable snapshot of the message composer's settings: enabled state, camera and gallery
 * support, attachment and view visibility, input length limit, colours and current text, with
 * defaults for a fresh composer.
 */
package app.composer

import android.graphics.Color
import android.view.View

internal data class ComposerState(
    val enabled: Boolean = true,
    val cameraSupported: Boolean = true,
    val gallerySupported: Boolean = true,
    val showAttachment: Boolean = false,
    val visibility: Int = View.VISIBLE,
    val inputMaxLength: Int = Int.MAX_VALUE,
    val sendButtonColor: Int = Color.TRANSPARENT,
    val attachButtonColor: Int = Color.TRANSPARENT,
    val borderColor: Int = Color.TRANSPARENT,
    val textColor: Int = 0,
    val composerText: String = ""
) {
    /**
     * Replaces the generated data class toString; the output is labelled MessageComposerState and
     * lists every property in declaration order, including the full composer text.
     */
    override fun toString() = "MessageComposerState(" +
        "enabled=$enabled, " +
        "cameraSupported=$cameraSupported, " +
        "gallerySupported=$gallerySupported, " +
        "showAttachment=$showAttachment, " +
        "visibility=$visibility, " +
        "inputMaxLength=$inputMaxLength, " +
        "sendButtonColor=$sendButtonColor, " +
        "attachButtonColor=$attachButtonColor, " +
        "borderColor=$borderColor, " +
        "textColor=$textColor, " +
        "composerText=$composerText)"
}
