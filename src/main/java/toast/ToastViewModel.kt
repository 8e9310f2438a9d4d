/*
 * Lets UI code show plain or error toasts, forwarding resource ids to the toaster unchanged.
 */
package toast

import androidx.lifecycle.ViewModel
import toaster.ErrorMessageSink

class ToastViewModel(
    private val toaster: ErrorMessageSink,
) : ViewModel() {
    fun showToast(messageRes: Int) {
        toaster.showToast(messageRes)
    }

    fun showErrorToast(messageRes: Int) {
        toaster.showErrorToast(messageRes)
    }
}
