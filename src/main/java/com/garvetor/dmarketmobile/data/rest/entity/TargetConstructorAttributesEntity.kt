package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Attributes of a target built in the target constructor.
 */
data class TargetConstructorAttributesEntity(
    /** Игровой Id  */
    @Json(name = "gameId") val gameId: String,

    /** Путь категории  */
    @Json(name = "categoryPath") val categoryPath: String,

    /** Название предмета в игре.  */
    @Json(name = "name") val name: String,

    /** Название категории.  */
    @Json(name = "category") val category: String?,

    /** Тайтл (Название рода).  */
    @Json(name = "title") val title: String?,

    /** Стандартное название экстерьера.  */
    @Json(name = "exterior") val exterior: String?,

    /** Float part value.  */
    @Json(name = "floatPartValue") val floatPartValue: String?,

    /** Paint seed.  */
    @Json(name = "paintSeed") val paintSeed: String?,

    /** Paint index.  */
    @Json(name = "paintIndex") val paintIndex: String?,

    /** Phase.  */
    @Json(name = "phase") val phase: String?
)
