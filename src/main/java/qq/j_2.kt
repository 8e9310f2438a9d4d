package qq

/**
 * A coroutine-backed producer that finishes once its block has run (the merged task 28 runs the
 * block in a coroutineScope): [n] completes it normally, [o] ends it with [cause].
 */
interface j_2 {
    fun n(result: Any?)

    fun o(cancelled: Boolean, cause: Throwable)
}
