package deeplink

import android.net.Uri
import app.deeplink.DeepLinkHandler

public class CompositeDeepLinkResolver(
  strategies: List<DeepLinkHandler>
) : OpenFilterEvent, AsyncHandler {

  /**
   * Sorted once here; the sort is stable, so equal priorities keep their input order.
   */
  private val strategies = strategies.sortedWith(PriorityComparator())

  private fun findStrategy(uri: Uri): DeepLinkHandler? {
    // The first match wins, so a higher priority shadows later strategies.
    return strategies.firstOrNull { it.canHandle(uri) }
  }

  override fun canHandle(uri: Uri): Boolean {
    return findStrategy(uri) != null
  }

  override suspend fun resolve(uri: Uri): List<String>? {
    return findStrategy(uri)?.resolve(uri)
  }

  // Orders strategies by descending priority.
  private class PriorityComparator : Comparator<DeepLinkHandler> {

    override fun compare(lhs: DeepLinkHandler, rhs: DeepLinkHandler): Int {
      return compareValues(rhs.priority(), lhs.priority())
    }
  }
}
