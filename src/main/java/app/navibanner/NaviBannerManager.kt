package app.navibanner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the link of the Navi stream banner that the account screen shows; refresh() drops it
 * when the user unlinks the banner.
 */
class NaviBannerManager {

    private val bannerLink = MutableStateFlow<String?>(null)

    fun observeBanners(): Flow<String> = bannerLink.filterNotNull()

    suspend fun refresh() {
        bannerLink.value = null
    }
}
