package app.network.body

import java.util.concurrent.CompletableFuture
import retrofit2.Call

/** The future a CompletableFuture-returning call gives; cancelling it cancels the call. */
class j_2(val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
