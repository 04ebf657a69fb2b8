/*
 * Static tracing entry points that pass section begin and end calls to a backend created lazily on
 * first use.
 */
package app.trace

object Trace {
    @Volatile
    private var backend: TracerBackend? = null
    @JvmField
    val provider: TracerProvider = NoOpTracerProvider()

    @JvmStatic
    fun beginSection(name: String) {
        getBackend().beginSection(name)
    }

    @JvmStatic
    fun endSection() {
        getBackend().endSection()
    }

    @JvmStatic
    fun isTracing() = getBackend().isTracing()

    /**
     * Reading the volatile field and checking again under the lock means racing threads create
     * only one DefaultTracerBackend.
     */
    private fun getBackend() = backend ?: synchronized(Trace::class.java) {
        backend ?: DefaultTracerBackend().also { backend = it }
    }

    interface TracerBackend {
        fun beginSection(sectionName: String)
        fun endSection()
        fun isTracing(): Boolean
    }

    interface TracerProvider

    private class NoOpTracerProvider : TracerProvider
}
