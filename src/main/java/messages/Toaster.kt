// The share screen's handler's toaster: the app's toaster, or the export screen's view model over it.
package messages

interface Toaster {
    fun show(messageRes: Int)

    fun showLong(messageRes: Int)
}
