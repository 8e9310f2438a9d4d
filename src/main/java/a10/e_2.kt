// A click handler of the lowered screens; kind 16 (the only one called) is CommonUtils.TabItem's tap, which runs
// the tab's [action].
package a10

@Suppress("UNCHECKED_CAST")
class e_2(private val kind: Int, private val action: Any) : () -> Unit {
    override fun invoke() {
        (action as () -> Unit).invoke()
    }
}
