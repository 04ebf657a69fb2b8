/*
 * Maps a user profile read from JSON with Moshi into the app's User2 model. The nested classes
 * mirror the payload's nested objects. toUser pulls them all together into one flat User2 and
 * leaves the entities unchanged. Along the way it turns empty strings into null, turns absent
 * lists into empty collections, and converts restriction times to milliseconds. The two-factor
 * flag is not part of this payload, so the caller must pass it in.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.AccountProvider
import app.market.model.LinkedGameUser
import app.market.model.StorefrontSettings
import app.market.model.User2
import app.market.model.UserFeature
import app.market.model.UserRestriction
import java.util.concurrent.TimeUnit
import com.squareup.moshi.Json

/**
 * Only isSoftBanned has a default (false). The Twitch, Twitter and Ethereum accounts and the three
 * lists may be null. Every other field must be supplied.
 */
data class UserEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "publicKey")
    val publicKey: String,
    @Json(name = "sagaPublicKey")
    val sagaPublicKey: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "isEmailVerified")
    val isEmailVerified: Boolean,
    @Json(name = "isPasswordSet")
    val isPasswordSet: Boolean,
    @Json(name = "isSoftBanned")
    val isSoftBanned: Boolean = false,
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "level")
    val level: Int,
    @Json(name = "hasActiveSubscriptions")
    val hasActiveSubscriptions: Boolean,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "settings")
    val settings: Settings,
    @Json(name = "steamAccount")
    val steamAccount: SteamAccount,
    @Json(name = "twitchAccount")
    val twitchAccount: TwitchAccount?,
    @Json(name = "twitterAccount")
    val twitterAccount: TwitterAccount?,
    @Json(name = "ethereumAccount")
    val ethereumAccount: EthereumAccount?,
    @Json(name = "linkedGames")
    val linkedGameList: List<LinkedGame>?,
    @Json(name = "agreementsInfo")
    val agreementInfo: AgreementsInfo,
    @Json(name = "regType")
    val regType: String,
    @Json(name = "features")
    val features: List<Feature>?,
    @Json(name = "restrictions")
    val restrictions: List<Restriction>?,
    @Json(name = "storefront")
    val storefront: StorefrontSettingsEntity,
) {

    // toUser reads three of these fields. enabledDeviceConfirmation becomes
    // isDeviceConfirmationEnabled, and targetsLimit is passed through as a Long.
    data class Settings(
        @Json(name = "enabledDeviceConfirmation")
        val enabledDeviceConfirmation: Boolean,
        @Json(name = "tradingApiToken")
        val tradingApiToken: String,
        @Json(name = "isSubscribedToNewsletters")
        val isSubscribedToNewsletters: Boolean,
        @Json(name = "targetsLimit")
        val targetsLimit: Long,
    )

    // An empty steamId marks "no Steam account". toUser uses it to decide steamLevel and
    // steamIsProfilePrivate. It turns empty username and icon strings into null one by one, and a
    // null or empty apiKey becomes null. tradeUrl is copied as it is.
    data class SteamAccount(
        @Json(name = "steamId")
        val steamId: String,
        @Json(name = "icon")
        val icon: String,
        @Json(name = "tradeUrl")
        val tradeUrl: String,
        @Json(name = "apiKey")
        val apiKey: String?,
        @Json(name = "apiKeyStatus")
        val apiKeyStatus: String?,
        @Json(name = "username")
        val username: String,
        @Json(name = "isProfilePrivate")
        val isProfilePrivate: Boolean,
        @Json(name = "level")
        val level: Int,
    )

    // The JSON key userId fills id. If the whole object is null, toUser sets all three Twitch
    // fields on User2 to null.
    data class TwitchAccount(
        @Json(name = "userId")
        val id: String,
        @Json(name = "icon")
        val icon: String,
        @Json(name = "username")
        val username: String,
    )

    // Unlike TwitchAccount, every field here may be null. So User2's Twitter fields can be null
    // even when this object is present.
    data class TwitterAccount(
        @Json(name = "userId")
        val id: String?,
        @Json(name = "icon")
        val icon: String?,
        @Json(name = "username")
        val username: String?,
    )

    // Only the address is read, and it is copied as ethereumAddress.
    data class EthereumAccount(
        @Json(name = "address")
        val address: String,
    )

    // toUser stores these in a map keyed by gameId. If two entries share a gameId, associate keeps
    // the later one.
    data class LinkedGame(
        @Json(name = "gameId")
        val gameId: String,
        @Json(name = "gameUserId")
        val gameUserId: String,
        @Json(name = "username")
        val username: String,
    )

    // updated is passed on unchanged as agreementsUpdated, with no unit conversion.
    data class AgreementsInfo(
        @Json(name = "isConfirmed")
        val isConfirmed: Boolean,
        @Json(name = "updated")
        val updated: Long,
    )

    // Each feature keeps its name, and enabled is renamed to isEnabled.
    data class Feature(
        @Json(name = "name")
        val name: String,
        @Json(name = "enabled")
        val enabled: Boolean,
    ) {

        fun toModel(): UserFeature {
            return UserFeature(
                name = name,
                isEnabled = enabled,
            )
        }
    }

    // expirationTime is in seconds. For example, 90 becomes an expirationTimeMs of 90000.
    data class Restriction(
        @Json(name = "name")
        val name: String,
        @Json(name = "expirationTime")
        val expirationTime: Long,
    ) {

        /**
         * Every mapped restriction is marked enabled, whatever its expirationTime; the time is only
         * converted from seconds to milliseconds.
         */
        fun toModel(): UserRestriction {
            // If the seconds value overflows when converted, TimeUnit.toMillis saturates at
            // Long.MAX_VALUE instead of wrapping.
            return UserRestriction(
                name = name,
                expirationTimeMs = TimeUnit.SECONDS.toMillis(expirationTime),
                isEnabled = true,
            )
        }
    }

    // Example: with steamId "", level 5 and username "", steamLevel and steamUsername become null
    // and the profile is private. With email "", email becomes null. If linkedGames, features and
    // restrictions are null, they become an empty map and empty lists. storefront is mapped by its
    // own toModel.
    fun toUser(isTwoFactorAuthenticationEnabled: Boolean): User2 =
        User2(
            id = id,
            username = username,
            imageUrl = imageUrl,
            level = level,
            publicKey = publicKey,
            sagaPublicKey = sagaPublicKey,
            email = email.ifEmpty { null },
            isEmailVerified = isEmailVerified,
            isPasswordSet = isPasswordSet,
            isSoftBanned = isSoftBanned,
            isSubscribedToNewsletters = settings.isSubscribedToNewsletters,
            hasActiveSubscriptions = hasActiveSubscriptions,
            registrationType = AccountProvider.fromValue(regType),
            steamId = steamAccount.steamId.ifEmpty { null },
            steamUsername = steamAccount.username.ifEmpty { null },
            steamImageUrl = steamAccount.icon.ifEmpty { null },
            steamLevel = steamAccount.level.takeIf { steamAccount.steamId.isNotEmpty() },
            steamTradeUrl = steamAccount.tradeUrl,
            steamApiKey = steamAccount.apiKey?.ifEmpty { null },
            // Without a linked Steam account the profile counts as private.
            steamIsProfilePrivate = if (steamAccount.steamId.isNotEmpty()) steamAccount.isProfilePrivate else true,
            twitchId = twitchAccount?.id,
            twitchUsername = twitchAccount?.username,
            twitchImageUrl = twitchAccount?.icon,
            twitterId = twitterAccount?.id,
            twitterUsername = twitterAccount?.username,
            twitterImageUrl = twitterAccount?.icon,
            ethereumAddress = ethereumAccount?.address,
            linkedGameUserMap = linkedGameList?.associate { linkedGame ->
                return@associate linkedGame.gameId to LinkedGameUser(
                    gameUserId = linkedGame.gameUserId,
                    gameUsername = linkedGame.username,
                )
            } ?: emptyMap(),
            agreementsIsConfirmed = agreementInfo.isConfirmed,
            agreementsUpdated = agreementInfo.updated,
            isTwoFactorAuthenticationEnabled = isTwoFactorAuthenticationEnabled,
            isDeviceConfirmationEnabled = settings.enabledDeviceConfirmation,
            targetsLimit = settings.targetsLimit,
            countryCode = countryCode,
            features = features?.map(Feature::toModel).orEmpty(),
            restrictions = restrictions?.map(Restriction::toModel).orEmpty(),
            storefront = storefront.toModel(),
        )
}
