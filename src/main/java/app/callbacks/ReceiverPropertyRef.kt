/*
 * Acts as a zero-argument property reference whose get result depends on kind: kind 2 yields the
 * simple name of the receiver's runtime class, and every other kind casts the receiver to a State
 * and returns its current value.
 */
package app.callbacks

import androidx.compose.runtime.State as ValueHolder
import java.lang.Class
import kotlin.jvm.internal.PropertyReference0Impl

@Suppress("UNCHECKED_CAST")
class ReceiverPropertyRef(
    arity: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0Impl(receiver, owner, name, signature, arity) {
    override fun get(): Any? = when (kind) {
        0 -> (receiver as ValueHolder<Any?>).value
        1 -> (receiver as ValueHolder<Any?>).value
        2 -> receiver.javaClass.simpleName
        3 -> (receiver as ValueHolder<Any?>).value
        4 -> (receiver as ValueHolder<Any?>).value
        else -> (receiver as ValueHolder<Any?>).value
    }
}
