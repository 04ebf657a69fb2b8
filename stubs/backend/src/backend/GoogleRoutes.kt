// Stand-in of the two Google backends the app's Firebase SDK needs at the start (tests and the start
// command only; not the real services): Firebase Installations (an installation id with its auth
// token) and Remote Config's fetch (the template's values from [Store.remoteConfig]). The HTTPS calls
// to firebaseinstallations.googleapis.com and firebaseremoteconfig.googleapis.com reach them as paths
// under the host's name (see the tests' GoogleServicesRedirect).
package backend

import java.util.UUID

private const val INSTALLATIONS = "/firebaseinstallations.googleapis.com/v1/projects/{project}/installations"
private const val REMOTE_CONFIG = "/firebaseremoteconfig.googleapis.com/v1/projects/{project}/namespaces/{call}"

/** An auth token of an installation, valid for a week. */
private fun Store.installationToken(fid: String): Map<String, String> {
    val token = UUID.randomUUID().toString()
    installationTokens[token] = fid
    return mapOf("token" to token, "expiresIn" to "604800s")
}

internal fun BackendStandIn.googleRoutes() {
    on("POST", INSTALLATIONS) { call ->
        val fid = call.str("fid") ?: UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        call.store.installations[fid] = refreshToken
        mapOf(
            "name" to "projects/${call.param("project")}/installations/$fid",
            "fid" to fid,
            "refreshToken" to refreshToken,
            "authToken" to call.store.installationToken(fid),
        )
    }
    on("POST", "$INSTALLATIONS/{fid}/authTokens:generate") { call ->
        val fid = call.param("fid")
        if (call.store.installations[fid] == null) throw ApiError(404, "NOT_FOUND", "Unknown installation $fid")
        call.store.installationToken(fid)
    }
    // The fetch answers the current template; its version counts the changes made to it.
    on("POST", REMOTE_CONFIG) { call ->
        if (!call.param("call").endsWith(":fetch")) throw ApiError(404, "NOT_FOUND", "Unknown method ${call.param("call")}")
        val fid = call.str("appInstanceId")
        if (fid == null || call.store.installationTokens[call.str("appInstanceIdToken")] != fid) {
            throw ApiError(403, "PERMISSION_DENIED", "A valid installation token is required")
        }
        mapOf(
            "entries" to call.store.remoteConfig.toMap(),
            "state" to "UPDATE",
            "templateVersion" to call.store.remoteConfigVersion.toString(),
        )
    }
}
