/*
 * Records System.nanoTime once, when this object is first initialized.
 */
package app.core.threads

object MonotonicTimeSource {
    val startNanos: Long = System.nanoTime()
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
