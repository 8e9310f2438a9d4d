package forwarding

import app.network.calladapter.CallbackCall
import network.LoadState
import relay.RelayCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kind 4: like RelayCallback, but hands the result to the callback on the call's executor.
 */
class CallbackForwarder(
    val call: CallbackCall,
    val callback: Callback<LoadState<Any?>>,
    val kind: Int,
) : Callback<Any?> {

    private val relay = RelayCallback(25, callback, call)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        this.call.executor!!.execute { relay.onResponse(call, response) }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        this.call.executor!!.execute { relay.onFailure(call, t) }
    }
}
