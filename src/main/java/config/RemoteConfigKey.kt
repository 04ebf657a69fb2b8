/*
 * Names each remote config parameter the app reads and pairs it with a default. Flags default to
 * false, plain strings to an empty string, JSON parameters to "{}", and REVIEW_CONFIG to a full
 * JSON object. defaultValues maps every parameter name to its default, so the whole set can be
 * registered at once.
 */
package config

/**
 * The remote config parameters the app reads; [key] is the parameter name and [defaultValue] the
 * value used until the remote config has been fetched.
 */
enum class RemoteConfigKey(val key: String, val defaultValue: Any) {
    IS_MAINTENANCE("is_maintenance", false),
    IS_BACKEND_UNAVAILABLE("is_backend_unavailable", false),
    MAINTENANCE_URL("maintenance_url", ""),
    APP_NO_MAINTENANCE_VERSION("app_no_maintenance_version", ""),
    APPLICATION_UPDATE_VERSION("application_update_version", ""),
    APPLICATION_UPDATE_URL("application_update_url", ""),
    IS_F2F_ENABLED("is_f2f_enabled", false),
    TARGET_REDESIGN_ENABLED("target_redesign_enabled", false),
    IS_NEW_KYC_ONBOARDING_ENABLED("is_new_kyc_onboarding_enabled", false),
    DEFAULT_FILTER_GAME_ID("default_filter_game_id", ""),
    STEAM_COMMUNITY_BASE_URL("steam_community_base_url", ""),
    CURRENCY_RATES_URL("currency_rates_url", ""),
    KYC_WEB_PAGE_URL("kyc_web_page_url", ""),
    KYC_SHORT_WEB_PAGE_URL("kyc_short_web_page_url", ""),
    KYC_TIN_WEB_PAGE_URL("kyc_tin_web_page_url", ""),
    KYC_ONBOARDING_WEB_PAGE_URL("kyc_onboarding_web_page_url", ""),
    G2A_GIFT_CARD_WEB_PAGE_URL("g2a_gift_card_web_page_url", ""),
    KINGUIN_GIFT_CARD_WEB_PAGE_URL("kinguin_gift_card_web_page_url", ""),
    METAMASK_PLAY_MARKET_URL("metamask_play_market_url", ""),
    METAMASK_PACKAGE_NAME("metamask_package_name", ""),
    WC_URL("wc_url", ""),
    WC_NAME("wc_name", ""),
    WC_DESCRIPTION("wc_description", ""),
    WC_IMAGE("wc_image", ""),
    WC_BRIDGE_URL("wc_bridge_url", ""),
    /**
     * JSON parameters default to an empty object, so a parser sees valid JSON before any fetch.
     * Whether decoding then succeeds depends on the model's required fields.
     */
    STEAM_CONFIG("steam_config", "{}"),
    PASSWORD_CONFIG("password_config", "{}"),
    DPAY_CONFIG("dpay_config", "{}"),
    GAMES_LIST_UPDATE_CONFIG("games_list_update_config", "{}"),
    PRIVACY_CONSENT_CONFIG("privacy_consent_config", "{}"),
    ZENDESK_CONFIG("zendesk_config", "{}"),
    /**
     * The only JSON default with content: an empty requiredReviewSourceConfigList and a
     * defaultConfig whose three rates are 0.
     */
    REVIEW_CONFIG("review_config", "{\"requiredReviewSourceConfigList\":[],\"defaultConfig\":{\"neutralBottomLineRatePercent\":0,\"positiveBottomLineRatePercent\":0,\"baseRate\":0}}"),
    ;

    /**
     * If two entries shared a key, associate would keep the later entry's default.
     */
    companion object {
        /** The defaults of every parameter, by parameter name. */
        fun defaultValues(): Map<String, Any> = entries.associate { it.key to it.defaultValue }
    }
}
