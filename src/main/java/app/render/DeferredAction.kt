// A click action the lowered modifiers run later (a plain () -> Unit).
package app.render

typealias DeferredAction = () -> Unit

/** A value read when it is first needed (lazy), by kind: 11, the build config's Boolean under the key [argument]. */
fun DeferredAction(kind: Int, target: Any?, argument: Any?): () -> Any? = when (kind) {
    11 -> { { (target as remoteconfig.RemoteConfigReader).resolveValue<Boolean>(Boolean::class, argument as String) } }
    else -> throw IllegalArgumentException("kind $kind")
}
