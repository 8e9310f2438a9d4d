/*
 * Provides one shared zero-argument function object whose invoke always returns false, exposed to
 * Java as the static INSTANCE.
 */
package kotlin.lambda.fixed

import kotlin.jvm.internal.Lambda

/**
 * Shared `() -> Boolean` that always returns `false`.
 */
class AlwaysFalseFunction(arity: Int) : Lambda<Boolean>(arity), Function0<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = AlwaysFalseFunction(0)
    }
}
