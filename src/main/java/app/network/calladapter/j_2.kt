package app.network.calladapter

import retrofit2.Call
import java.util.concurrent.CompletableFuture

/** A future for a call's result; cancelling the future cancels the call. */
class j_2(private val call: Call<Any?>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
