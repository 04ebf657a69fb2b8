/*
 * Describes a serializable rule that enables filters by app version, made of a platform, a
 * comparison condition and a version string. validateVersion hands both version strings to the
 * condition's isValid, which calls VersionComparator.compare and checks the result it returns.
 * Missing platform or condition fields fall back to UNKNOWN, and an UNKNOWN condition rejects
 * every version.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import versioning.VersionComparator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterVersionControlEntity constructor(
    val platform: Platform = Platform.UNKNOWN,
    val controlCondition: ControlCondition = ControlCondition.UNKNOWN,
    val controlVersion: String,
) {

    /**
     * Passes the app version and controlVersion to controlCondition; e.g. with ">=", a compare
     * result of 0 or 1 returns true and -1 returns false.
     */
    fun validateVersion(appVersionName: String): Boolean =
        controlCondition.isValid(appVersionName, controlVersion)

    @Serializable
    enum class Platform {
        ANDROID,
        UNKNOWN,
    }

    // VersionComparator.compare yields 1 when the app version is greater, 0 when equal, -1 when less.
    @Serializable
    enum class ControlCondition {
        /**
         * The SerialName values are the operator strings used in serialized data, so ">" decodes
         * to GREATER.
         */
        @SerialName(">") GREATER {
            override fun isValid(
                appVersionName: String,
                controlVersion: String
            ): Boolean {
                val result = VersionComparator.compare(appVersionName, controlVersion)

                return result == 1
            }
        },

        @SerialName(">=") GREATER_OR_EQUALS {
            override fun isValid(
                appVersionName: String,
                controlVersion: String,
            ): Boolean {
                val result = VersionComparator.compare(appVersionName, controlVersion)

                // Unlike GREATER, equal versions (result 0) also pass.
                return result == 0 || result == 1
            }
        },

        @SerialName("<") LESS {
            override fun isValid(
                appVersionName: String,
                controlVersion: String,
            ): Boolean {
                val result = VersionComparator.compare(appVersionName, controlVersion)

                return result == -1
            }
        },

        @SerialName("<=") LESS_OR_EQUALS {
            override fun isValid(
                appVersionName: String,
                controlVersion: String,
            ): Boolean {
                val result = VersionComparator.compare(appVersionName, controlVersion)

                return result == 0 || result == -1
            }
        },

        /**
         * Has no SerialName and serves as the default when the condition is absent; it returns
         * false for any input.
         */
        UNKNOWN {
            override fun isValid(
                appVersionName: String,
                controlVersion: String,
            ): Boolean = false
        };

        /**
         * Each constant supplies its own comparison against controlVersion.
         */
        abstract fun isValid(
            appVersionName: String,
            controlVersion: String,
        ): Boolean
    }
}
