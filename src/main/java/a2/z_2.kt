package a2

/** A measured lazy layout's items, as PurchaseUi.selectWidthOrHeight reads them: [m] the items in order (each an [a0_2]). */
class z_2(@JvmField val m: List<Any?>)

/** One measured item: [v] its width and [w] its height, in pixels. */
class a0_2(@JvmField val v: Int, @JvmField val w: Int)
