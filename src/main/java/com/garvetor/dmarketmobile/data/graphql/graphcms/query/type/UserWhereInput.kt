package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, and each wrapped type is nullable, so a field can
 * be Absent, hold an explicit null, or hold a value; keep those three cases apart when building a
 * filter. AND, OR and NOT take lists of UserWhereInput, so filters nest recursively and the type
 * puts no limit on depth; an empty list is also accepted. List elements are nullable too, so id_in
 * and the like may carry null entries. The createdAt, updatedAt and publishedAt families are typed
 * Any?, so nothing checks their values at compile time. Because this is a data class, two filters
 * with the same field values are equal and hash alike. The field names, including the backticked
 * `_search`, follow a name_suffix pattern, so renaming one breaks that pattern.
 */
data class UserWhereInput(
    val `_search`: Optional<String?> = Optional.Absent,
    val AND: Optional<List<UserWhereInput>?> = Optional.Absent,
    val OR: Optional<List<UserWhereInput>?> = Optional.Absent,
    val NOT: Optional<List<UserWhereInput>?> = Optional.Absent,
    val documentInStages_every: Optional<UserWhereStageInput?> = Optional.Absent,
    val documentInStages_some: Optional<UserWhereStageInput?> = Optional.Absent,
    val documentInStages_none: Optional<UserWhereStageInput?> = Optional.Absent,
    val id: Optional<String?> = Optional.Absent,
    val id_not: Optional<String?> = Optional.Absent,
    val id_in: Optional<List<String?>?> = Optional.Absent,
    val id_not_in: Optional<List<String?>?> = Optional.Absent,
    val id_contains: Optional<String?> = Optional.Absent,
    val id_not_contains: Optional<String?> = Optional.Absent,
    val id_starts_with: Optional<String?> = Optional.Absent,
    val id_not_starts_with: Optional<String?> = Optional.Absent,
    val id_ends_with: Optional<String?> = Optional.Absent,
    val id_not_ends_with: Optional<String?> = Optional.Absent,
    val createdAt: Optional<Any?> = Optional.Absent,
    val createdAt_not: Optional<Any?> = Optional.Absent,
    val createdAt_in: Optional<List<Any?>?> = Optional.Absent,
    val createdAt_not_in: Optional<List<Any?>?> = Optional.Absent,
    val createdAt_lt: Optional<Any?> = Optional.Absent,
    val createdAt_lte: Optional<Any?> = Optional.Absent,
    val createdAt_gt: Optional<Any?> = Optional.Absent,
    val createdAt_gte: Optional<Any?> = Optional.Absent,
    val updatedAt: Optional<Any?> = Optional.Absent,
    val updatedAt_not: Optional<Any?> = Optional.Absent,
    val updatedAt_in: Optional<List<Any?>?> = Optional.Absent,
    val updatedAt_not_in: Optional<List<Any?>?> = Optional.Absent,
    val updatedAt_lt: Optional<Any?> = Optional.Absent,
    val updatedAt_lte: Optional<Any?> = Optional.Absent,
    val updatedAt_gt: Optional<Any?> = Optional.Absent,
    val updatedAt_gte: Optional<Any?> = Optional.Absent,
    val publishedAt: Optional<Any?> = Optional.Absent,
    val publishedAt_not: Optional<Any?> = Optional.Absent,
    val publishedAt_in: Optional<List<Any?>?> = Optional.Absent,
    val publishedAt_not_in: Optional<List<Any?>?> = Optional.Absent,
    val publishedAt_lt: Optional<Any?> = Optional.Absent,
    val publishedAt_lte: Optional<Any?> = Optional.Absent,
    val publishedAt_gt: Optional<Any?> = Optional.Absent,
    val publishedAt_gte: Optional<Any?> = Optional.Absent,
    val name: Optional<String?> = Optional.Absent,
    val name_not: Optional<String?> = Optional.Absent,
    val name_in: Optional<List<String?>?> = Optional.Absent,
    val name_not_in: Optional<List<String?>?> = Optional.Absent,
    val name_contains: Optional<String?> = Optional.Absent,
    val name_not_contains: Optional<String?> = Optional.Absent,
    val name_starts_with: Optional<String?> = Optional.Absent,
    val name_not_starts_with: Optional<String?> = Optional.Absent,
    val name_ends_with: Optional<String?> = Optional.Absent,
    val name_not_ends_with: Optional<String?> = Optional.Absent,
    val picture: Optional<String?> = Optional.Absent,
    val picture_not: Optional<String?> = Optional.Absent,
    val picture_in: Optional<List<String?>?> = Optional.Absent,
    val picture_not_in: Optional<List<String?>?> = Optional.Absent,
    val picture_contains: Optional<String?> = Optional.Absent,
    val picture_not_contains: Optional<String?> = Optional.Absent,
    val picture_starts_with: Optional<String?> = Optional.Absent,
    val picture_not_starts_with: Optional<String?> = Optional.Absent,
    val picture_ends_with: Optional<String?> = Optional.Absent,
    val picture_not_ends_with: Optional<String?> = Optional.Absent,
    val isActive: Optional<Boolean?> = Optional.Absent,
    val isActive_not: Optional<Boolean?> = Optional.Absent,
    val kind: Optional<UserKind?> = Optional.Absent,
    val kind_not: Optional<UserKind?> = Optional.Absent,
    val kind_in: Optional<List<UserKind?>?> = Optional.Absent,
    val kind_not_in: Optional<List<UserKind?>?> = Optional.Absent
)
