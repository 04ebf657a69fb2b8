/*
 * Builds an AttributionEvent in one call by copying the caller's attribution maps, view size,
 * text, screen point, tag, focus flag and URI onto a fresh instance.
 */
package app.attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import app.attribution.model.AttributionModels.AttributionEvent

internal object AttributionEventFactory {
    /**
     * Creates an [AttributionEvent] from the given attribution maps, view bounds, point and extras.
     */
    @JvmStatic
    fun create(
        componentAttribution: Map<String, Any?>,
        shortcutAttribution: Map<String, Any?>,
        contentAttribution: Map<String, Any?>?,
        extraAttribution: Map<String, Any?>?,
        viewBounds: Rect?,
        text: String?,
        pointOnScreen: PointF?,
        tagAttribution: Map<String, Any?>?,
        tag: Any?,
        isFocused: Boolean,
        uri: Uri?,
    ): AttributionEvent =
        AttributionEvent().apply {
            // A null viewBounds leaves width and height at the event's initial values; a Rect with
            // left 10, right 110, top 20 and bottom 70 gives width 100 and height 50.
            if (viewBounds != null) {
                width = viewBounds.width()
                height = viewBounds.height()
            }
            label = text
            // Both coordinates come from the same point or are both left untouched.
            if (pointOnScreen != null) {
                pointX = pointOnScreen.x
                pointY = pointOnScreen.y
            }
            payload = tag
            flag = isFocused
            // The this. qualifier is needed because the bare name means the parameter, which
            // cannot be assigned.
            this.uri = uri
            this.contentAttribution = contentAttribution
            this.tagAttribution = tagAttribution
            this.shortcutAttribution = shortcutAttribution
            this.componentAttribution = componentAttribution
            this.extraAttribution = extraAttribution
        }
}
