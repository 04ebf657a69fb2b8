package com.garvetor.dmarketmobile.data.graphql.graphcms.query.type

import p4.OptionalInput

/**
 * Every field defaults to OptionalInput.Absent, and each wrapped type is nullable, so a field can
 * be Absent, hold an explicit null, or hold a value; keep those three cases apart when building a
 * filter. AND, OR and NOT take lists of UserWhereInput, so filters nest recursively and the type
 * puts no limit on depth; an empty list is also accepted. List elements are nullable too, so id_in
 * and the like may carry null entries. The createdAt, updatedAt and publishedAt families are typed
 * Any?, so nothing checks their values at compile time. Because this is a data class, two filters
 * with the same field values are equal and hash alike. The field names, including the backticked
 * `_search`, follow a name_suffix pattern, so renaming one breaks that pattern.
 */
data class UserWhereInput(
    val `_search`: OptionalInput<String?> = OptionalInput.Absent,
    val AND: OptionalInput<List<UserWhereInput>?> = OptionalInput.Absent,
    val OR: OptionalInput<List<UserWhereInput>?> = OptionalInput.Absent,
    val NOT: OptionalInput<List<UserWhereInput>?> = OptionalInput.Absent,
    val documentInStages_every: OptionalInput<DocumentWhereStageInput?> = OptionalInput.Absent,
    val documentInStages_some: OptionalInput<DocumentWhereStageInput?> = OptionalInput.Absent,
    val documentInStages_none: OptionalInput<DocumentWhereStageInput?> = OptionalInput.Absent,
    val id: OptionalInput<String?> = OptionalInput.Absent,
    val id_not: OptionalInput<String?> = OptionalInput.Absent,
    val id_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val id_not_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val id_contains: OptionalInput<String?> = OptionalInput.Absent,
    val id_not_contains: OptionalInput<String?> = OptionalInput.Absent,
    val id_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val id_not_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val id_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val id_not_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val createdAt: OptionalInput<Any?> = OptionalInput.Absent,
    val createdAt_not: OptionalInput<Any?> = OptionalInput.Absent,
    val createdAt_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val createdAt_not_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val createdAt_lt: OptionalInput<Any?> = OptionalInput.Absent,
    val createdAt_lte: OptionalInput<Any?> = OptionalInput.Absent,
    val createdAt_gt: OptionalInput<Any?> = OptionalInput.Absent,
    val createdAt_gte: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt_not: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val updatedAt_not_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val updatedAt_lt: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt_lte: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt_gt: OptionalInput<Any?> = OptionalInput.Absent,
    val updatedAt_gte: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt_not: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val publishedAt_not_in: OptionalInput<List<Any?>?> = OptionalInput.Absent,
    val publishedAt_lt: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt_lte: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt_gt: OptionalInput<Any?> = OptionalInput.Absent,
    val publishedAt_gte: OptionalInput<Any?> = OptionalInput.Absent,
    val name: OptionalInput<String?> = OptionalInput.Absent,
    val name_not: OptionalInput<String?> = OptionalInput.Absent,
    val name_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val name_not_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val name_contains: OptionalInput<String?> = OptionalInput.Absent,
    val name_not_contains: OptionalInput<String?> = OptionalInput.Absent,
    val name_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val name_not_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val name_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val name_not_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val picture: OptionalInput<String?> = OptionalInput.Absent,
    val picture_not: OptionalInput<String?> = OptionalInput.Absent,
    val picture_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val picture_not_in: OptionalInput<List<String?>?> = OptionalInput.Absent,
    val picture_contains: OptionalInput<String?> = OptionalInput.Absent,
    val picture_not_contains: OptionalInput<String?> = OptionalInput.Absent,
    val picture_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val picture_not_starts_with: OptionalInput<String?> = OptionalInput.Absent,
    val picture_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val picture_not_ends_with: OptionalInput<String?> = OptionalInput.Absent,
    val isActive: OptionalInput<Boolean?> = OptionalInput.Absent,
    val isActive_not: OptionalInput<Boolean?> = OptionalInput.Absent,
    val kind: OptionalInput<UserKind?> = OptionalInput.Absent,
    val kind_not: OptionalInput<UserKind?> = OptionalInput.Absent,
    val kind_in: OptionalInput<List<UserKind?>?> = OptionalInput.Absent,
    val kind_not_in: OptionalInput<List<UserKind?>?> = OptionalInput.Absent
)
