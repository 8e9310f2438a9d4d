package relay

import network.ApiError
import network.ApiException
import network.ApiSuccess
import network.LoadState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kind 25 (the only kind the app creates): relays the result of the delegate call to [callback] as
 * a successful Response holding the call's LoadState, so a suspend call returning LoadState never
 * throws: a 2xx with a body gives ApiSuccess, any other reply ApiError with its code and error
 * text, and a failed call ApiException.
 */
class RelayCallback(
    val kind: Int,
    val callback: Callback<LoadState<Any?>>,
    val call: Call<LoadState<Any?>>,
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        callback.onResponse(this.call, Response.success(toLoadState(Result.success(response))))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback.onResponse(this.call, Response.success(toLoadState(Result.failure(t))))
    }

    companion object {
        fun toLoadState(result: Result<Response<Any?>>): LoadState<Any?> {
            val response = result.getOrElse { return ApiException(it) }
            val body = response.body()
            return when {
                response.isSuccessful && body != null -> ApiSuccess(body)
                response.isSuccessful -> ApiError(response.code(), "Response body is null")
                else -> ApiError(response.code(), response.errorBody()?.string() ?: response.message())
            }
        }
    }
}
