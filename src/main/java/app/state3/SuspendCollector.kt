package app.state3

import oq.b0_2
import app.photo.coroutines.h_2
import tq.n_2

/**
 * Collects the flow on the main dispatcher, passing each value to [block].
 */
suspend fun <T> h_2<T>.collectOnMain(block: (T) -> Unit) {
    // Suspends until the flow completes; block runs within this context.
    b0_2.E(n_2.a.f) {
        this@collectOnMain.c { block(it) }
    }
}
