/*
 * Holds the mutable state a layout step reads: a scope provider, the current LayoutModifier, a
 * draw scope and a callback. Density, font scale, size and layout direction are all read through
 * whichever provider was set last, which is ScopeDefaults.scope until setScope is called.
 */
package ui.layout

import drawing.DrawScope
import metrics.Density
import metrics.LayoutDirection

class LayoutScope : Density {
    private var scope: LayoutScopeProvider = ScopeDefaults.scope
    private var layout: LayoutModifier? = null
    private var drawScope: DrawScope? = null
    private var callback: (() -> Unit)? = null

    fun setLayout(layout: LayoutModifier) {
        this.layout = layout
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun getSize(): Long {
        return scope.getSize()
    }

    override fun getFontScale(): Float {
        return scope.getDensity().getFontScale()
    }

    override fun getDensity(): Float {
        return scope.getDensity().getDensity()
    }

    fun getLayoutDirection(): LayoutDirection {
        return scope.getLayoutDirection()
    }

    /**
     * Returns the layout stored last by setLayout or createLayout(block), or null before either
     * has been called.
     */
    public fun createLayout(): LayoutModifier? {
        return layout
    }

    /**
     * Replaces any layout stored earlier, so createLayout() returns this one from then on.
     */
    public fun createLayout(block: (DrawScope) -> Unit): LayoutModifier {
        val layout = LayoutModifier(block)
        this.layout = layout
        return layout
    }

    fun setScope(scope: LayoutScopeProvider) {
        this.scope = scope
    }

    public fun setDrawScope(drawScope: DrawScope) {
        this.drawScope = drawScope
    }

    // Runs the block first, then draws the content over it.
    fun createLayoutBehindContent(function: (DrawScope) -> Unit): LayoutModifier {
        return createLayout { scope ->
            function(scope)
            scope.drawContent()
        }
    }
}
