// Stand-in of the marketplace backend for tests and the start command - not the real service.
// Start: run backend.BackendMainKt with the test class path; it seeds demo data, prints the base URL and
// serves until the process is stopped.
package backend

fun main() {
    val backend = BackendStandIn()
    backend.store.seedDemo()
    val url = backend.start()
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    println(url)
    System.out.flush()
    Thread.currentThread().join()
}
