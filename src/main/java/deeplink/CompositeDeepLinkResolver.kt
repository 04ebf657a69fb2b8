/*
 * Delegates matching and resolution of a URI to the first handler, by descending priority, that
 * matches it; resolve yields null when none matches.
 */
package deeplink

import android.net.Uri
import app.deeplink.DeepLinkHandler
import navigation2.Destination

public class CompositeDeepLinkResolver(
  strategies: List<DeepLinkHandler>
) : DeepLinkResolver, DeepLinkMatcher {

  /**
   * Sorted once at construction; sortedWith is stable, so handlers with equal priority keep their
   * given order.
   */
  private val strategies = strategies.sortedWith(PriorityComparator())

  private fun findStrategy(uri: Uri): DeepLinkHandler? {
    return strategies.firstOrNull { it.matches(uri) }
  }

  override fun matches(uri: Uri): Boolean {
    return findStrategy(uri) != null
  }

  override suspend fun resolve(uri: Uri): List<Destination>? {
    return findStrategy(uri)?.resolve(uri)
  }

  // Orders strategies by descending priority.
  private class PriorityComparator : Comparator<DeepLinkHandler> {

    override fun compare(lhs: DeepLinkHandler, rhs: DeepLinkHandler): Int {
      return compareValues(rhs.priority, lhs.priority)
    }
  }
}
