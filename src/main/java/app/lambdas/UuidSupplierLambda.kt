/*
 * A zero-argument supplier whose result depends on kind: kind 0 returns a new random UUID string
 * on every call, and any other kind returns null. The companion holds one shared instance per
 * kind. NULL_SUPPLIER_B is the default of the dispatcher-owner composition local.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

class UuidSupplierLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        @JvmField val UUID_SUPPLIER: UuidSupplierLambda = UuidSupplierLambda(0, 0)
        @JvmField val NULL_SUPPLIER_A: UuidSupplierLambda = UuidSupplierLambda(0, 1)
        @JvmField val NULL_SUPPLIER_B: UuidSupplierLambda = UuidSupplierLambda(0, 2)
    }
    override fun invoke(): Any? {
        return when (kind) {
            0 -> java.util.UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }
}
