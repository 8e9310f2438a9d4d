/*
 * Borrows MonotonicTimeSource's string form, initializing that object on first call.
 */
package app.core.threads

object TimeSourceHolder {
    override fun toString(): String = MonotonicTimeSource.toString()
}
