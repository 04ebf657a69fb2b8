/*
 * Feature toggles with a default enabled flag. featureKey prefixes the key with feature_, and
 * remoteKey is taken from an optional remote config key.
 */
package feature.toggles

import config.RemoteConfigKey

enum class FeatureToggle(
    val key: String,
    val enabled: Boolean,

    val featureKey:String="feature_"+key,
    configKey: RemoteConfigKey? = null,
    val remoteKey:String? = configKey?.key,

) {
    SOCKET_MESSAGE_HANDLING(
        key = "socket_message_handling",
        enabled = true
    ),

    P2P_TRADING(
        key = "p2p_trading",
        enabled = true,
        configKey = RemoteConfigKey.IS_F2F_ENABLED,
    )
}
