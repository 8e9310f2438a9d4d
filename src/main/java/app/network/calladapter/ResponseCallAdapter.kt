/*
 * Adapts a Retrofit call according to adapterType. Type 0 returns a CallbackCall around the call.
 * Types 1 and 2 enqueue the call at once and return the j_2 built from it, giving i_2 a flag of 0
 * or 1 respectively.
 */
package app.network.calladapter

import retrofit2.Call as x_2
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseCallAdapter : CallAdapter<Any?, Any> {
    val responseType: Type

    // 0 wraps the call, 1 completes a future with the body, 2 with the whole response
    val adapterType: Int

    constructor(adapterType: Int, type: Type) {
        this.responseType = type
        this.adapterType = adapterType
    }

    constructor(type: Type) {
        this.responseType = type
        this.adapterType = 0
    }

    override fun responseType(): Type = responseType

    override fun adapt(call: x_2<Any?>): Any {
        // Any adapterType other than 0 or 1 takes the last branch.
        return when (this.adapterType) {
            0 -> CallbackCall(call)
            1 -> {
                val deferredJob = j_2(call)
                // Enqueued before returning, so the request starts as soon as the service method
                // is invoked.
                call.enqueue(i_2(deferredJob, 0))
                deferredJob
            }
            else -> {
                val deferredJob = j_2(call)
                call.enqueue(i_2(deferredJob, 1))
                deferredJob
            }
        }
    }
}
