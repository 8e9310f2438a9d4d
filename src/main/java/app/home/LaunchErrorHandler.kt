package app.home

import app.toast.ToasterViewModel
import tap.photo.boost.restoration.R

/**
 * Home's answer when a system photo picker could not start (kind 0: the single-image launcher, kind 1: the
 * multi-image one): the error message.
 */
class LaunchErrorHandler(private val toasterViewModel: ToasterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        toasterViewModel.showError(R.string.error_occurred_try_again)
    }
}
