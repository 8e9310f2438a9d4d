package coroutines

/** kotlinx's delay under the name the decompiled tree calls it. */
object Delay {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
