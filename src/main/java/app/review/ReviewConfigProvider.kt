/*
 * Loads the review configuration from RemoteConfig at most once per provider, drops sources whose
 * rate type is UNDEFINED, and exposes the default config and the remaining sources keyed by
 * platform.
 */
package app.review

import app.configrequests.ReviewConfigRequest
import config.RemoteConfig
import app.review2.ReviewPlatform
import com.garvetor.dmarketmobile.remote.config.api.model.RateType
import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig

class ReviewConfigProvider(
    private val remoteConfig: RemoteConfig
) {

    private val reviewConfig by lazy {
        filterUndefinedRates()
    }

    val sourceConfigs: Map<ReviewPlatform.ReviewPlatformBase, ReviewConfig.SourceConfig> by lazy {
        buildSourceConfigMap()
    }

    fun sourcesConfigs(): Map<ReviewPlatform.ReviewPlatformBase, ReviewConfig.SourceConfig> = sourceConfigs

    fun defaultConfig(): ReviewConfig.DefaultConfig = reviewConfig.defaultConfig

    private fun filterUndefinedRates(): ReviewConfig {
        // getOrThrow rethrows a load failure on the first read of either public value; because a
        // Kotlin lazy does not keep a thrown result, the next read tries the load again.
        val config = remoteConfig.getConfig(ReviewConfigRequest()).getOrThrow()
        val sources = config.requiredReviewSourceConfigList
            .mapNotNull { sourceConfig ->
                val isRateUndefined = sourceConfig.rateConfig?.type == RateType.UNDEFINED
                if (isRateUndefined) {
                    null
                } else {
                    sourceConfig
                }
            }
        return config.copy(requiredReviewSourceConfigList = sources)
    }

    private fun buildSourceConfigMap(): Map<ReviewPlatform.ReviewPlatformBase, ReviewConfig.SourceConfig> {
        // When two sources share a sourceId the later one wins; custom platforms are dropped, and
        // the cast assumes every other platform is a ReviewPlatformBase.
        return reviewConfig.requiredReviewSourceConfigList
            .associateBy { ReviewPlatform.fromId(it.sourceId) }
            .filterNot { it.key is ReviewPlatform.CustomPlatform }
            .mapKeys { it.key as ReviewPlatform.ReviewPlatformBase }
    }
}
