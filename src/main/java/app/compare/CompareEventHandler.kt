package app.compare

/** A callback that hands [event] to [handler] (nothing when there is none). */
@Suppress("UNCHECKED_CAST")
fun compareEventHandler(handler: Function1<*, *>?, event: Any): () -> Unit = { (handler as Function1<Any, Any?>?)?.invoke(event) }
