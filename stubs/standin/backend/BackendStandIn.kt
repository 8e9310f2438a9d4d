// Stands in for the app's HTTP back end for a whole run: starts the one loopback server
// (BackendServer) on the port of the system property backend.standin.port (default 8790; 0 picks a
// free one) and publishes its address in backend.standin.url, which BackendRedirect reads.
package standin.backend

object BackendStandIn {
    const val PORT_PROPERTY = "backend.standin.port"
    const val URL_PROPERTY = "backend.standin.url"
    private const val DEFAULT_PORT = 8790

    @Volatile
    var server: BackendServer? = null
        private set

    /** Starts the server once (later calls return the running one) and returns it. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)): BackendServer =
        server ?: BackendServer(port).also {
            server = it
            System.setProperty(URL_PROPERTY, it.url)
        }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop()
        server = null
        System.clearProperty(URL_PROPERTY)
    }

    /** Runs the stand-in on its own: prints its address and serves until the process ends. */
    @JvmStatic
    fun main(args: Array<String>) {
        val running = start(args.firstOrNull()?.toIntOrNull() ?: Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT))
        println(running.url)
        Thread.currentThread().join()
    }
}
