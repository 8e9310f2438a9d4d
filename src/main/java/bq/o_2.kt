// kotlin-reflect's SimpleClassicTypeSystemContext under the shrunk name PurchaseUi reads.
package bq

object o_2 {
    @JvmField val a = kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE
}
