// Kotlin's EmptyCoroutineContext under the shrunk name the lowered code reads.
package kotlin.coroutines

object g_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
