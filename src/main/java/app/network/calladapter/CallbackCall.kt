package app.network.calladapter

import forwarding.CallbackForwarder
import network.LoadState
import okhttp3.Request
import okio.Timeout
import relay.RelayCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor

/**
 * cancel, isCanceled and request go straight to the delegate unchanged.
 */
class CallbackCall private constructor(
    val delegate: Call<Any?>,
    // Null when this call only proxies the delegate
    val executor: Executor?
) : Call<LoadState<Any?>> {

    constructor(delegate: Call<Any?>) : this(delegate, null)

    constructor(executor: Executor, delegate: Call<Any?>) : this(delegate, executor)

    /**
     * With an executor the callback goes through CallbackForwarder, otherwise through
     * RelayCallback.
     */
    override fun enqueue(callback: Callback<LoadState<Any?>>) {
        if (executor != null) {
            delegate.enqueue(CallbackForwarder(this, callback, 4))
        } else {
            delegate.enqueue(RelayCallback(25, callback, this))
        }
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    /**
     * The copy clones the delegate but keeps the same executor, so it dispatches the same way.
     */
    override fun clone(): Call<LoadState<Any?>> {
        return CallbackCall(delegate.clone(), executor)
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun execute(): Response<LoadState<Any?>> = Response.success(RelayCallback.toLoadState(runCatching { delegate.execute() }))

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()
}
