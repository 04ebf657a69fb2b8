package model

/**
 * What the app update check found, or how the in-app update flow ended.
 */
sealed class UpdateState {

    /** An update is available through the in-app update flow. */
    data class InternalUpdateRequest(val isForce: Boolean) : UpdateState()

    /** An update is available only from the store page at updateUrl. */
    data class ExternalUpdateRequest(val updateUrl: String, val isForce: Boolean) : UpdateState()

    /** The in-app update flow failed; the store page at updateUrl remains. */
    data class InternalUpdateError(val updateUrl: String, val isForce: Boolean) : UpdateState()

    /** The user cancelled the in-app update flow. */
    data class InternalUpdateCanceled(val updateUrl: String, val isForce: Boolean) : UpdateState()

    /** The update has been downloaded and can be installed. */
    data object UpdateDownloaded : UpdateState()
}
