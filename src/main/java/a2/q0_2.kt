// A click handler of the lowered screens; kind 19 (the only one called) is CommonUtils.MediaPickerContent's loading
// scrim, which takes taps from the picker below and does nothing with them.
package a2

class q0_2(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
