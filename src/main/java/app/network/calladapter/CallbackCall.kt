/*
 * Retrofit Call that wraps a delegate call and changes only how enqueue reports results. Cancel,
 * clone, request, execute and the state queries all go straight to the delegate. When an executor
 * is given, enqueue passes the callback through CallbackForwarder; otherwise it uses
 * RelayCallback. Both wrappers receive this call.
 */
package app.network.calladapter

import forwarding.CallbackForwarder
import okhttp3.Request as j0_2
import okio.Timeout
import relay.RelayCallback
import retrofit2.Call
import retrofit2.Callback as h_2
import retrofit2.Response
import java.util.concurrent.Executor

class CallbackCall private constructor(
    val delegate: Call<Any?>,
    // Null when this call only proxies the delegate
    val executor: Executor?
) : Call<Any?> {

    constructor(delegate: Call<Any?>) : this(delegate, null)

    constructor(executor: Executor, delegate: Call<Any?>) : this(delegate, executor)

    override fun enqueue(callback: h_2<Any?>) {
        // The forwarder is chosen only by whether an executor was supplied.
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

    override fun clone(): Call<Any?> {
        // The clone keeps the same executor, so it enqueues through the same forwarder as this
        // call.
        return CallbackCall(delegate.clone(), executor)
    }

    override fun request(): j0_2 {
        return delegate.request()
    }

    /** Runs the delegate on this thread; the relay's conversion applies to enqueued calls only. */
    override fun execute(): Response<Any?> = delegate.execute()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()
}
