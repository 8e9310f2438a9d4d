package tap.photo.boost.restoration.common.core.toaster

import androidx.lifecycle.ViewModel

import toast.Toaster

/** View model that shows toast messages through [Toaster]. */
class ToasterViewModel(
    private val toaster: Toaster,
) : ViewModel() {
  /**
   * The id goes to the toaster unchanged, with no lookup here.
   */
  fun showToast(messageId: Int) {
    toaster.show(messageId)
  }
}
