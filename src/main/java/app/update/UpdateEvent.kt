/*
 * Closed set of app update events: internal requests, cancellations and errors, a downloaded
 * signal, and external requests; the canceled, error and external cases carry an update URL, and
 * all but UpdateDownloaded carry the force-update flag.
 */
package app.update

sealed interface UpdateEvent {
    data class InternalUpdateRequest(val isForceUpdate: Boolean) : UpdateEvent {
        /**
         * Each toString override returns exactly the text the generated one would.
         */
        override fun toString(): String {
            return "InternalUpdateRequest(isForceUpdate=$isForceUpdate)"
        }
    }

    data class InternalUpdateCanceled(val updateUrl: String, val isForceUpdate: Boolean) : UpdateEvent {
        override fun toString(): String {
            return "InternalUpdateCanceled(updateUrl=$updateUrl, isForceUpdate=$isForceUpdate)"
        }
    }

    data class InternalUpdateError(val updateUrl: String, val isForceUpdate: Boolean) : UpdateEvent {
        override fun toString(): String {
            return "InternalUpdateError(updateUrl=$updateUrl, isForceUpdate=$isForceUpdate)"
        }
    }

    data object UpdateDownloaded : UpdateEvent {
        override fun toString(): String {
            return "UpdateDownloaded"
        }
    }

    data class ExternalUpdateRequest(val updateUrl: String, val isForceUpdate: Boolean) : UpdateEvent {
        override fun toString(): String {
            return "ExternalUpdateRequest(updateUrl=$updateUrl, isForceUpdate=$isForceUpdate)"
        }
    }
}
