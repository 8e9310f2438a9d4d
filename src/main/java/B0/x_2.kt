package B0

/**
 * The ripple's state layer as DispatchingCollector kind 9 builds it: [a] bounded, [b] the ripple
 * alphas' provider, [c] the alpha's Animatable, [d] the held hover/focus/drag interactions, [e] the
 * interaction shown now.
 */
class x_2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField var a: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
