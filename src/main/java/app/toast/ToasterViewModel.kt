package app.toast

import androidx.lifecycle.ViewModel
import toaster.Toaster

/**
 * Forwards resource ids unchanged to the toaster.
 */
class ToasterViewModel(private val toaster: Toaster) : ViewModel() {
    fun showMessage(messageResId: Int) {
        toaster.showMessage(messageResId)
    }

    fun showError(errorResId: Int) {
        toaster.showError(errorResId)
    }
}
