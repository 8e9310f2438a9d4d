package app.network.calladapter

import forwarding.CallbackForwarder
import app.network.body.e_2
import app.network.body.h_2
import hr.j0_2
import relay.RelayCallback
import java.util.concurrent.Executor

/**
 * cancel, isCanceled and D go straight to the delegate unchanged.
 */
class CallbackCall private constructor(
    val delegate: e_2,
    // Null when this call only proxies the delegate
    val executor: Executor?
) : e_2 {

    constructor(delegate: e_2) : this(delegate, null)

    constructor(executor: Executor, delegate: e_2) : this(delegate, executor)

    /**
     * With an executor the callback goes through CallbackForwarder, otherwise through
     * RelayCallback.
     */
    override fun T(callback: h_2) {
        if (executor != null) {
            delegate.T(CallbackForwarder(this, callback, 4))
        } else {
            delegate.T(RelayCallback(25, callback, this))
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
    override fun clone(): e_2 {
        return CallbackCall(delegate.clone(), executor)
    }

    override fun D(): j0_2 {
        return delegate.D()
    }
}
