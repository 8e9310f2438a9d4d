package dialogs

import messages.Toaster
import tap.photo.boost.restoration.R

/**
 * Shows the message of a request that could not start (kind 4: the share screen's system photo picker, which no app
 * on the device can take).
 */
class PremiumDialogAction(private val toaster: Toaster, private val kind: Int) : () -> Unit {
    override fun invoke() {
        toaster.show(R.string.error_occurred_try_again)
    }
}
