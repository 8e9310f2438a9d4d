/*
 * Stands in for a type that is computed on first use through the storage manager; every query
 * forwards to that delegate.
 */
package app.dispatch3

import kotlin.jvm.internal.Lambda

class LazyWrappedType constructor(
    @JvmField
    val storageManager: zp.n_2,
    computation: Function0<Any?>
) : aq.d0_2() {
    @JvmField
    val computation: Lambda<*> = computation as Lambda<*>

    @JvmField
    val lazyValue: zp.i_2 = (storageManager as zp.k).b(computation)

    override fun E(): tp.n_2 = delegate.E()

    override fun G(): List<Any?> = delegate.G()

    override fun P(): aq.s0_2 = delegate.P()

    override fun R(): aq.w0_2 = delegate.R()

    override fun U(): Boolean = delegate.U()

    /**
     * Refinement returns another lazy wrapper, so nothing is computed until it is queried.
     */
    override fun Y(kotlinTypeRefiner: bq.g_2): aq.d0_2 =
        LazyWrappedType(storageManager, aq.h0_2(0, kotlinTypeRefiner, this))

    override fun d0(): aq.k1_2 {
        // Forces each nested lazy wrapper until a non-lazy type is reached.
        var result = delegate
        while (result is LazyWrappedType) {
            result = result.delegate
        }
        return result as aq.k1_2
    }

    val delegate: aq.d0_2
        get() = lazyValue.invoke() as aq.d0_2

    override fun toString(): String {
        val value: zp.h_2 = lazyValue
        // While not computed or computing, a placeholder is printed without starting the
        // computation.
        return if (value.c == zp.j_2.NOT_COMPUTED ||
            value.c == zp.j_2.COMPUTING
        ) {
            "<Not computed yet>"
        } else {
            delegate.toString()
        }
    }
}
