package forwarding

import app.network.calladapter.CallbackCall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Passes a call's outcome to the callback on the call's callback executor ([caseIndex] 4); a
 * response that arrives after the call was cancelled becomes a failure.
 */
class CallbackForwarder(
    private val call: CallbackCall,
    private val callback: Callback<Any?>,
    private val caseIndex: Int
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        this.call.executor!!.execute {
            if (this.call.delegate.isCanceled) {
                callback.onFailure(this.call, IOException("Canceled"))
            } else {
                callback.onResponse(this.call, response)
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        this.call.executor!!.execute { callback.onFailure(this.call, t) }
    }
}
