package com.garvetor.dmarketmobile.start

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * Points the Firebase SDK's calls to Installations and Remote Config at the backend stand-in on this
 * machine (as paths under the host's name); every other https address keeps the JVM's own handler.
 */
object GoogleServicesRedirect {

    private val hosts = setOf("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com")

    /** An https URL made before the factory is set, so it keeps the JVM's handler. */
    private val https = URL("https://localhost/")

    @Volatile
    private var standIn: String? = null

    private val handler = object : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection {
            val base = standIn
            return if (base != null && url.host in hosts) {
                URL(base.trimEnd('/') + "/" + url.host + url.file).openConnection()
            } else {
                URL(https, url.toExternalForm()).openConnection()
            }
        }
    }

    init {
        URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") handler else null }
    }

    fun pointAt(baseUrl: String) {
        standIn = baseUrl
    }
}
