// The type mapping's do-nothing generic-type writer (DO_NOTHING_3) under the shrunk name PurchaseUi reads.
package kq

object h_2 {
    @JvmField val b: Function3<Any?, Any?, Any?, Unit> = { _, _, _ -> }
}
