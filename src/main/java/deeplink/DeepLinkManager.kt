package deeplink

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import navigation2.Destination

/**
 * Receives the links the app is asked to open and hands them to the screens that observe them.
 */
interface DeepLinkManager {
    fun handle(uri: Uri)

    /** The rest of each link to this app whose path starts with [pathSegmentList], joined by "/". */
    fun observePathSegments(pathSegmentList: List<String>): Flow<String>

    /** The screens resolved for each other link. */
    fun observeBackStack(): Flow<List<Destination>>
}
