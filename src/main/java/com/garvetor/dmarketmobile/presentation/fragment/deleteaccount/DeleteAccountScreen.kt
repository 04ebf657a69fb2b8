/*
 * Names the steps of the delete-account flow; parse turns a fragment tag into a step and any
 * unknown string into PROGRESS.
 */
package com.garvetor.dmarketmobile.presentation.fragment.deleteaccount

enum class DeleteAccountScreen {
    PROGRESS,
    EMAIL_LINK,
    EMAIL_CONFIRM,
    DELETE_INITIATE,
    DELETE_INITIATE_SUCCESS,
    DELETE_ALREADY_INITIATED;

    companion object ScreenParser {
        fun parse(value: String): DeleteAccountScreen {
            return runCatching { valueOf(value) }
                .getOrDefault(PROGRESS)
        }
    }
}
