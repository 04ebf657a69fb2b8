/*
 * Wraps the DepositWallets JSON array as a list of deposit wallet entities.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class DepositWalletsEntity(@Json(name = "DepositWallets") val depositWalletList: List<DepositWalletEntity>)
