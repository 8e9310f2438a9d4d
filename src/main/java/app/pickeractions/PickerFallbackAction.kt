package app.pickeractions

import tap.photo.boost.restoration.R
import toast.ToastViewModel

/** The device has no photo picker (kind 3): the user is told photos can't be opened. */
class PickerFallbackAction(private val toast: ToastViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = toast.showErrorToast(R.string.home_no_photo_picker)
}
