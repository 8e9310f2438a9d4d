/*
 * The class exposes the held state's value as its own value. The finally block in awaitTypefaces
 * runs on failure or cancellation too, and it reports the current value along with oq.b0_2.t's
 * result for the calling context.
 */
package typeface

import kotlin.coroutines.coroutineContext

// Holds the typeface state of a font list and reports the result once loading ends
class TypefaceLoadState(
    private val fonts: List<d5.y_2>,
    initialValue: Any?,
    private val request: TypefaceRequest,
    cache: a1.b_2,
    private val onResult: (d5.d0_2) -> Unit,
    resourceLoader: ResourceLoader,
) : a3.o3_2<Any?> {
    /**
     * Starts true and is cleared only in the finally block of awaitTypefaces, just before onResult
     * runs.
     */
    var loading = true

    private val state: a3.t1_2<Any?> = a3.l_2.A(initialValue)

    override val value: Any?
        get() = state.value

    suspend fun awaitTypefaces() {
        try {
            for (index in 0 until fonts.size) {
                fonts[index] as d5.y_2
            }
        } finally {
            val isActive = oq.b0_2.t(coroutineContext)
            loading = false
            onResult(d5.d0_2(state.value, isActive))
        }
    }
}
