/*
 * Holds a user's profile, linked Steam, Twitch and Twitter details, game links, feature flags and
 * restrictions, and lets it pass between Android components as a Parcelable. writeToParcel
 * flattens every field into the parcel in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must change together: adding, removing or reordering a
 * field on one side shifts every later read. Nested LinkedGameUser, UserFeature, UserRestriction
 * and StorefrontSettings values are written by their own writeToParcel and read through their own
 * CREATOR within the same stream. Two derived properties look up entries in features and
 * restrictions by name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class User2(
    val id: String,
    val username: String,
    val imageUrl: String,
    val level: Int,
    val publicKey: String,
    val sagaPublicKey: String,
    val email: String?,
    val isEmailVerified: Boolean,
    val isPasswordSet: Boolean,
    val isSoftBanned: Boolean,
    val isSubscribedToNewsletters: Boolean,
    val hasActiveSubscriptions: Boolean,
    val registrationType: AccountProvider,
    val steamId: String?,
    val steamUsername: String?,
    val steamImageUrl: String?,
    val steamLevel: Int?,
    val steamTradeUrl: String?,
    val steamApiKey: String?,
    val steamIsProfilePrivate: Boolean,
    val twitchId: String?,
    val twitchUsername: String?,
    val twitchImageUrl: String?,
    val twitterId: String?,
    val twitterUsername: String?,
    val twitterImageUrl: String?,
    val ethereumAddress: String?,
    val linkedGameUserMap: Map<String, LinkedGameUser>,
    val agreementsIsConfirmed: Boolean,
    val agreementsUpdated: Long,
    val isTwoFactorAuthenticationEnabled: Boolean,
    val isDeviceConfirmationEnabled: Boolean,
    val targetsLimit: Long,
    val countryCode: String,
    val features: List<UserFeature>,
    val restrictions: List<UserRestriction>,
    val storefront: StorefrontSettings
) : Parcelable {

    /**
     * This is true only when the first feature named "P2P" has isEnabled equal to true, and a
     * missing feature yields false.
     */
    val isP2pEnabled: Boolean
        get() = features.find { it.name == "P2P" }?.isEnabled == true

    /**
     * Returns the first restriction named "P2POfferCreation", so callers never handle null. When
     * none is present it returns a fallback built with 0 and false, and that fallback is created
     * anew on every read.
     */
    val p2pOfferCreation: UserRestriction
        get() = restrictions.find { it.name == "P2POfferCreation" } ?: UserRestriction(
            "P2POfferCreation",
            0,
            false
        )

    /**
     * Replaces the generated data class text and labels the output User rather than User2. The
     * generated equals, hashCode and copy still cover every constructor field.
     */
    override fun toString(): String {
        return "User(id=$id, username=$username, imageUrl=$imageUrl, level=$level, publicKey=$publicKey" +
            ", sagaPublicKey=$sagaPublicKey, email=$email, isEmailVerified=$isEmailVerified" +
            ", isPasswordSet=$isPasswordSet, isSoftBanned=$isSoftBanned" +
            ", isSubscribedToNewsletters=$isSubscribedToNewsletters, hasActiveSubscriptions=$hasActiveSubscriptions" +
            ", registrationType=$registrationType, steamId=$steamId, steamUsername=$steamUsername" +
            ", steamImageUrl=$steamImageUrl, steamLevel=$steamLevel, steamTradeUrl=$steamTradeUrl" +
            ", steamApiKey=$steamApiKey, steamIsProfilePrivate=$steamIsProfilePrivate, twitchId=$twitchId" +
            ", twitchUsername=$twitchUsername, twitchImageUrl=$twitchImageUrl, twitterId=$twitterId" +
            ", twitterUsername=$twitterUsername, twitterImageUrl=$twitterImageUrl, ethereumAddress=$ethereumAddress" +
            ", linkedGameUserMap=$linkedGameUserMap, agreementsIsConfirmed=$agreementsIsConfirmed" +
            ", agreementsUpdated=$agreementsUpdated, isTwoFactorAuthenticationEnabled=$isTwoFactorAuthenticationEnabled" +
            ", isDeviceConfirmationEnabled=$isDeviceConfirmationEnabled, targetsLimit=$targetsLimit" +
            ", countryCode=$countryCode, features=$features, restrictions=$restrictions, storefront=$storefront)"
    }

    override fun describeContents() = 0

    /**
     * Booleans are stored as the ints 1 or 0, and the enum is stored as its name. Nullable strings
     * are written as they are, since Parcel.writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(username)
        dest.writeString(imageUrl)
        dest.writeInt(level)
        dest.writeString(publicKey)
        dest.writeString(sagaPublicKey)
        dest.writeString(email)
        dest.writeInt(if (isEmailVerified) 1 else 0)
        dest.writeInt(if (isPasswordSet) 1 else 0)
        dest.writeInt(if (isSoftBanned) 1 else 0)
        dest.writeInt(if (isSubscribedToNewsletters) 1 else 0)
        dest.writeInt(if (hasActiveSubscriptions) 1 else 0)
        dest.writeString(registrationType.name)
        dest.writeString(steamId)
        dest.writeString(steamUsername)
        dest.writeString(steamImageUrl)
        // A nullable Int is written with a presence flag. A steamLevel of 42 writes 1 and then 42,
        // while null writes only 0, which matches how createFromParcel reads steamLevel.
        steamLevel?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(steamTradeUrl)
        dest.writeString(steamApiKey)
        dest.writeInt(if (steamIsProfilePrivate) 1 else 0)
        dest.writeString(twitchId)
        dest.writeString(twitchUsername)
        dest.writeString(twitchImageUrl)
        dest.writeString(twitterId)
        dest.writeString(twitterUsername)
        dest.writeString(twitterImageUrl)
        dest.writeString(ethereumAddress)
        // Collections are prefixed with their length. A map with two entries writes 2, then key,
        // value, key, value, so the reader knows how many pairs follow.
        dest.writeInt(linkedGameUserMap.size)
        linkedGameUserMap.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        dest.writeInt(if (agreementsIsConfirmed) 1 else 0)
        dest.writeLong(agreementsUpdated)
        dest.writeInt(if (isTwoFactorAuthenticationEnabled) 1 else 0)
        dest.writeInt(if (isDeviceConfirmationEnabled) 1 else 0)
        dest.writeLong(targetsLimit)
        dest.writeString(countryCode)
        // Features and then restrictions are each prefixed with their size and written element by
        // element in list order, which the reader rebuilds unchanged.
        dest.writeInt(features.size)
        features.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(restrictions.size)
        restrictions.forEach {
            it.writeToParcel(dest, flags)
        }
        storefront.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<User2> {
        /**
         * Reads fields in the order writeToParcel wrote them. Each !! throws NullPointerException
         * if a non-null field comes back null, which only happens when the stream does not match
         * this writer.
         */
        override fun createFromParcel(parcel: Parcel): User2 {
            val id = parcel.readString()!!
            val username = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val level = parcel.readInt()
            val publicKey = parcel.readString()!!
            val sagaPublicKey = parcel.readString()!!
            val email = parcel.readString()
            val isEmailVerified = parcel.readInt() != 0
            val isPasswordSet = parcel.readInt() != 0
            val isSoftBanned = parcel.readInt() != 0
            val isSubscribedToNewsletters = parcel.readInt() != 0
            val hasActiveSubscriptions = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException when the stored name is not an
            // AccountProvider constant.
            val registrationType = AccountProvider.valueOf(parcel.readString()!!)
            val steamId = parcel.readString()
            val steamUsername = parcel.readString()
            val steamImageUrl = parcel.readString()
            // Reads the presence flag first, and only a nonzero flag consumes a second int. A flag
            // of 0 gives null and leaves the stream positioned at steamTradeUrl.
            val steamLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            val steamTradeUrl = parcel.readString()
            val steamApiKey = parcel.readString()
            val steamIsProfilePrivate = parcel.readInt() != 0
            val twitchId = parcel.readString()
            val twitchUsername = parcel.readString()
            val twitchImageUrl = parcel.readString()
            val twitterId = parcel.readString()
            val twitterUsername = parcel.readString()
            val twitterImageUrl = parcel.readString()
            val ethereumAddress = parcel.readString()
            // mutableMapOf keeps insertion order, so the rebuilt map iterates in the same order
            // the writer walked the original.
            val linkedGameUserMapSize = parcel.readInt()
            val linkedGameUserMap = mutableMapOf<String, LinkedGameUser>()
            repeat(linkedGameUserMapSize) {
                linkedGameUserMap[parcel.readString()!!] = LinkedGameUser.CREATOR.createFromParcel(parcel)
            }
            val agreementsIsConfirmed = parcel.readInt() != 0
            val agreementsUpdated = parcel.readLong()
            val isTwoFactorAuthenticationEnabled = parcel.readInt() != 0
            val isDeviceConfirmationEnabled = parcel.readInt() != 0
            val targetsLimit = parcel.readLong()
            val countryCode = parcel.readString()!!
            val featuresSize = parcel.readInt()
            val features = mutableListOf<UserFeature>()
            repeat(featuresSize) {
                features.add(UserFeature.CREATOR.createFromParcel(parcel))
            }
            val restrictionsSize = parcel.readInt()
            val restrictions = mutableListOf<UserRestriction>()
            repeat(restrictionsSize) {
                restrictions.add(UserRestriction.CREATOR.createFromParcel(parcel))
            }
            // StorefrontSettings is read last because it was written last. Anything appended after
            // it must be added to both methods in the same position.
            val storefront = StorefrontSettings.CREATOR.createFromParcel(parcel)

            return User2(
                id,
                username,
                imageUrl,
                level,
                publicKey,
                sagaPublicKey,
                email,
                isEmailVerified,
                isPasswordSet,
                isSoftBanned,
                isSubscribedToNewsletters,
                hasActiveSubscriptions,
                registrationType,
                steamId,
                steamUsername,
                steamImageUrl,
                steamLevel,
                steamTradeUrl,
                steamApiKey,
                steamIsProfilePrivate,
                twitchId,
                twitchUsername,
                twitchImageUrl,
                twitterId,
                twitterUsername,
                twitterImageUrl,
                ethereumAddress,
                linkedGameUserMap,
                agreementsIsConfirmed,
                agreementsUpdated,
                isTwoFactorAuthenticationEnabled,
                isDeviceConfirmationEnabled,
                targetsLimit,
                countryCode,
                features,
                restrictions,
                storefront
            )
        }

        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }
    }
}
