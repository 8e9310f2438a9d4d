// A click handler of the lowered screens; kind 3 (the only one called) is CommonUtils.LottieLoadingIndicator's scrim,
// which takes taps from the screen below and does nothing with them.
package er

class o_2(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
