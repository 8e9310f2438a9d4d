package S

/** Compose's ripple alphas as DispatchingCollector kind 9 reads them: a dragged, b focused, c hovered, d pressed. */
class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
