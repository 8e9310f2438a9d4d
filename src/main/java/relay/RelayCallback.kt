package relay

import app.network.calladapter.CallbackCall
import network.ApiError
import network.ApiException
import network.ApiSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the caller every outcome of a back-end call as a successful response whose body is a
 * LoadState ([caseIndex] 25): the parsed body as ApiSuccess, an HTTP error as ApiError with its code
 * and error body (or status message), a failed call as ApiException.
 */
class RelayCallback(
    private val caseIndex: Int,
    private val callback: Callback<Any?>,
    private val call: CallbackCall
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val state = if (response.isSuccessful) {
            ApiSuccess(response.body() ?: Unit)
        } else {
            ApiError(response.code(), response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: response.message())
        }
        callback.onResponse(this.call, Response.success(state))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback.onResponse(this.call, Response.success(ApiException(t)))
    }
}
