/*
 * Routes incoming URIs into two hot streams. Links with scheme app and this package's host publish
 * their path segments, and all other links are resolved to destination lists on a background
 * coroutine. Both streams are shared flows without replay, so a collector sees a link only if it
 * is already subscribed when handle runs. observePathSegments wraps the local stream in two custom
 * flows: the first drops paths that do not start with the requested segments, and the second turns
 * each remaining path into the rest of the path after that prefix.
 */
package deeplink

import android.content.Context
import android.net.Uri
import app.logging.TelemetryController
import app.scope.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import navigation2.Destination

public class DeepLinkDispatcher(
  private val context: Context,
  private val applicationScope: AppCoroutineScope,
  private val deepLinkNavParamsPicker: DeepLinkResolver,
) : DeepLinkManager {
  /**
   * With no replay, a value emitted while nothing collects is lost. While collectors exist, one
   * value can wait in the buffer, and a second emit suspends until the slowest collector takes the
   * first.
   */
  private val localSegments = MutableSharedFlow<List<String>>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
  )
  private val localSegmentsFlow: Flow<List<String>> = localSegments.asSharedFlow()

  private val resolvedSegments = MutableSharedFlow<List<Destination>>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
  )
  private val resolvedSegmentsFlow: Flow<List<Destination>> = resolvedSegments.asSharedFlow()

  override fun handle(uri: Uri) {
    TelemetryController.instance.logger.d("uri = $uri")
    applicationScope.launch(context = Dispatchers.Default) {
      if (uri.scheme == "app" && uri.host == context.packageName) { // Links addressed to this app
        TelemetryController.instance.logger.d("Sending deep link path segments: %s", uri.pathSegments)
        localSegments.emit(uri.pathSegments)
      } else { // Other links, resolved through the picker
        // A child coroutine on IO runs the resolver's suspend work; a null result ends it without
        // emitting anything.
        launch(context = Dispatchers.IO) {
          val segments = deepLinkNavParamsPicker.resolve(uri) ?: return@launch
          delay(50)
          resolvedSegments.emit(segments)
        }
      }
    }
  }

  // Emits the rest of each local path that starts with the given segments, joined by "/".
  override fun observePathSegments(pathSegmentList: List<String>): Flow<String> {
    return RemainingPathFlow(
      flow = PathPrefixFlow(localSegments, pathSegmentList),
      pathSegments = pathSegmentList,
    )
  }

  override fun observeBackStack(): Flow<List<Destination>> = resolvedSegmentsFlow

  private class PathPrefixFlow(
    private val flow: Flow<List<String>>,
    private val pathSegments: List<String>,
  ) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
      flow.collect(
        PathPrefixCollector(
          collector = collector,
          pathSegments = pathSegments,
        ),
      )
    }
  }

  private class PathPrefixCollector(
    private val collector: FlowCollector<List<String>>,
    private val pathSegments: List<String>,
  ) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
      // A shorter list cannot hold the prefix, and indexing it below would throw.
      if (value.size < pathSegments.size) return
      // For example, prefix [a, b] passes [a, b, c], but [a, x, c] fails at index 1 and is
      // dropped.
      val conditions = pathSegments.mapIndexed { index, segment ->
        value[index] == segment
      }
      if (!conditions.all { it }) return
      collector.emit(value)
    }
  }

  private class RemainingPathFlow(
    private val flow: Flow<List<String>>,
    private val pathSegments: List<String>,
  ) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
      flow.collect(
        collector = RemainingPathCollector(
          collector = collector,
          pathSegments = pathSegments,
        )
      )
    }
  }

  private class RemainingPathCollector(
    private val collector: FlowCollector<String>,
    private val pathSegments: List<String>,
  ) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
      // The prefix filter has already ensured the size is at least the prefix size. For example,
      // prefix [a, b] with value [a, b, c, d] gives "c/d", and value [a, b] gives "".
      val subSegments = when (value.size) {
        pathSegments.size -> ""
        else -> value.subList(fromIndex = pathSegments.size, toIndex = value.size).joinToString("/")
      }

      collector.emit(subSegments)
    }
  }
}
