/*
 * Stateless singleton predicate, usable as a (View) -> Boolean function, true only for ViewGroup
 * instances.
 */
package app.chart

import android.view.View
import android.view.ViewGroup

object ViewGroupChecker : (View) -> Boolean {
	fun isViewGroup(view: View): Boolean = view is ViewGroup

	override fun invoke(view: View): Boolean {
		return isViewGroup(view)
	}
}
