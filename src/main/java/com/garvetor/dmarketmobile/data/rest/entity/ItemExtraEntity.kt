/*
 * Maps the item-extra JSON object returned by the REST layer into the app's ItemExtra model. Moshi
 * first fills ItemExtraEntity from the response, applying the required-field and default rules in
 * the class doc. toItemExtra is then called on the parsed entity to produce the model. The entity
 * holds no state beyond its parsed values, and nested gem, sticker and charm entities are
 * converted by their own mappers inside that single call.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ItemExtra
import app.price.util.parseBackgroundColor
import app.price.util.parseNameColor
import app.util.isTrue
import app.util.normalize
import com.squareup.moshi.Json

/**
 * Moshi binding for an item's extra attributes. A JSON object without name, categoryPath, isNew or
 * tradable fails to parse, because those properties are non-null and have no default.
 * torreToDuration takes -1 when the key is absent. Every other field may be missing or null.
 */
data class ItemExtraEntity(
    @Json(name = "name")
    val name: String,
    @Json(name = "categoryPath")
    val categoryPath: String,
    @Json(name = "isNew")
    val isNew: Boolean,
    @Json(name = "tradable")
    val tradable: Boolean,
    @Json(name = "torreToDuration")
    val torreToDuration: Long = -1L,
    @Json(name = "torreTo")
    val torreTo: Int?,
    @Json(name = "ability")
    val ability: String?,
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "depositable")
    val depositable: Boolean?,
    @Json(name = "exterior")
    val exterior: String?,
    @Json(name = "floatValue")
    val floatValue: String?,
    @Json(name = "floatPartValue")
    val floatPartValue: String?,
    @Json(name = "gems")
    val gemList: List<GemEntity>?,
    @Json(name = "groupId")
    val groupId: String?,
    @Json(name = "growth")
    val growth: String?,
    @Json(name = "hero")
    val hero: String?,
    @Json(name = "inspectInGame")
    val inspectInGame: String?,
    @Json(name = "itemType")
    val itemType: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "nameColor")
    val nameColor: String?,
    @Json(name = "offerId")
    val offerId: String?,
    @Json(name = "orderId")
    val orderId: String?,
    @Json(name = "onlyPrimarySale")
    val onlyPrimarySale: Boolean?,
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "linkId")
    val linkId: String?,
    @Json(name = "quality")
    val quality: String?,
    @Json(name = "rareInfo")
    val rareInfo: List<String>?,
    @Json(name = "hasAdvanced")
    val hasAdvanced: Boolean?,
    @Json(name = "isAdvanced")
    val isAdvanced: Boolean?,
    @Json(name = "paintIndex")
    val paintIndex: String?,
    @Json(name = "paintSeed")
    val paintSeed: String?,
    @Json(name = "phase")
    val phase: String?,
    @Json(name = "phaseTitle")
    val phaseTitle: String?,
    @Json(name = "serialNumber")
    val serialNumber: String?,
    @Json(name = "stickers")
    val stickerList: List<StickerEntity>?,
    @Json(name = "charms")
    val charmList: List<CharmEntity>?,
    @Json(name = "subscribers")
    val subscribers: String?,
    @Json(name = "tagName")
    val tagName: String?,
    @Json(name = "videos")
    val videos: String?,
    @Json(name = "viewAtSteam")
    val viewAtSteam: String?,
    @Json(name = "withdrawable")
    val withdrawable: Boolean?,
    @Json(name = "isOrb")
    val isOrb: Boolean?,
    @Json(name = "isPack")
    val isPack: Boolean?,
    @Json(name = "packItemsCount")
    val packItemsCount: Int?,
    @Json(name = "overstocked")
    val overstocked: Boolean?,
    @Json(name = "orbExpireDate")
    val orbExpireDate: Long?,
    @Json(name = "saleRestricted")
    val saleRestricted: Boolean?,
    @Json(name = "withdrawalState8")
    val withdrawalState8: Boolean?,
    @Json(name = "cheapestBySteamAnalyst")
    val isCheapestBySteamAnalyst: Boolean?,
    @Json(name = "sagaAddress")
    val sagaAddress: String?,
    @Json(name = "fadePercent")
    val fadePercent: String?,
) {

    // Builds the model in one pass over the parsed fields, with no side effects, so repeated calls
    // give equal results. Some fields are renamed on the way: tradable becomes isTradable,
    // torreToDuration becomes torreToSeconds, and torreTo becomes torreToDays. The -1 default for
    // an absent torreToDuration passes through unchanged. The nullable flags onlyPrimarySale,
    // isOrb, isPack, overstocked, saleRestricted, withdrawalState8 and isCheapestBySteamAnalyst
    // collapse to false when null, and a null packItemsCount becomes 0. depositable and
    // withdrawable stay nullable, so the model can still tell a missing value apart from false.
    fun toItemExtra(): ItemExtra {
        return ItemExtra(
            name = name,
            categoryPath = categoryPath,
            isNew = isNew,
            isTradable = tradable,
            torreToSeconds = torreToDuration,
            torreToDays = torreTo,
            orderId = orderId,
            offerId = offerId,
            isPrimarySaleOnly = onlyPrimarySale ?: false,
            gameId = gameId,
            linkId = linkId,
            isDepositable = depositable,
            isWithdrawable = withdrawable,
            tagName = tagName,
            backgroundColor = backgroundColor?.let(::parseBackgroundColor),
            nameColor = nameColor?.let(::parseNameColor),
            groupId = groupId,
            category = category,
            itemType = itemType,
            type = type,
            quality = quality,
            exterior = exterior,
            rarity = rareInfo?.joinToString { it.normalize() },
            rareInfo = rareInfo,
            hasAdvanced = hasAdvanced.isTrue(),
            isAdvanced = isAdvanced.isTrue(),
            paintIndex = paintIndex,
            paintSeed = paintSeed,
            phase = phase,
            phaseTitle = phaseTitle,
            floatValue = floatValue?.toDoubleOrNull(),
            floatPartValue = floatPartValue,
            stickerList = stickerList?.map { it.toModel() },
            charmList = charmList?.map { it.toModel() },
            gemList = gemList?.map { it.toGem() },
            viewAtSteam = viewAtSteam,
            inspectInGame = inspectInGame,
            serialNumber = serialNumber?.toIntOrNull(),
            hero = hero,
            ability = ability,
            growth = growth?.toIntOrNull(),
            subscribers = subscribers?.toIntOrNull(),
            videos = videos?.toIntOrNull(),
            isOrb = isOrb ?: false,
            isPack = isPack ?: false,
            packItemsCount = packItemsCount ?: 0,
            isOverstocked = overstocked ?: false,
            orbExpireDate = orbExpireDate,
            saleRestricted = saleRestricted ?: false,
            withdrawalState8 = withdrawalState8 ?: false,
            isCheapestBySteamAnalyst = isCheapestBySteamAnalyst ?: false,
            sagaAddress = sagaAddress,
            fadePercent = fadePercent,
        )
    }
}
