package app.camera

import app.dialogs.DialogController

/** Kind 9: a boost generation that started closes the dialog it was started from (app.camera.ActionRunner's last kind). */
class SuccessCallback(private val dialog: DialogController, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        dialog.dismiss()
        return Unit
    }
}
