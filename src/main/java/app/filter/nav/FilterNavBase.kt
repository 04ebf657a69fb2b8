/*
 * Sealed root of navigation events, each of which is also a FilterEvent.
 */
package app.filter.nav

import filtering.FilterEvent

sealed class FilterNavBase : FilterEvent
