package dynamite

/**
 * The thread that holds the dynamite module loader's context class loader: it parks until it is
 * interrupted, so its loader stays reachable for the process.
 */
class GmsDynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
