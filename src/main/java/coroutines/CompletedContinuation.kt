/*
 * Immutable record of a continuation's result, together with optional cancellation handlers, a
 * resume token and a cancel cause.
 */
package coroutines

import functions.arity.TripleArgFunction

internal data class CompletedContinuation(
    internal val result: Any?,
    internal val cancelHandler: CancelHandler? = null,
    internal val onCancellation: TripleArgFunction? = null,
    internal val idempotentResume: Any? = null,
    internal val cancelCause: Throwable? = null
)
