package com.garvetor.dmarketmobile.start

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * Points the Firebase SDK's calls to Installations and Remote Config at the backend stand-in on this
 * machine (as paths under the host's name); every other https address keeps the JVM's own handler.
 * The JVM takes one handler factory: test classes in other Robolectric sandboxes reuse the first,
 * so the stand-in's address is kept in a system property that every copy reads.
 */
object GoogleServicesRedirect {

    private val hosts = setOf("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com")

    /** An https URL made before the factory is set, so it keeps the JVM's handler. */
    private val https = URL("https://localhost/")

    private const val STAND_IN = "googleservices.standin"

    private val handler = object : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection {
            val base = System.getProperty(STAND_IN)
            return if (base != null && url.host in hosts) {
                URL(base.trimEnd('/') + "/" + url.host + url.file).openConnection()
            } else {
                URL(https, url.toExternalForm()).openConnection()
            }
        }
    }

    init {
        try {
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") handler else null }
        } catch (alreadySet: Error) {
            // set by this object's copy in an earlier sandbox, which reads the same property
        }
    }

    fun pointAt(baseUrl: String) {
        System.setProperty(STAND_IN, baseUrl)
    }
}
