// kotlin-reflect's StandardNames.FqNames under the shrunk name PurchaseUi reads.
package ho

object m_2 {
    /** kotlin.reflect.KClass */
    @JvmField val P = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.kClass
}
