package app.dialogs

/**
 * A shown dialog that its buttons close (app.camera.ActionRunner kind 20, the balance error's "buy boosts", and its
 * last kind, a boost generation's start). Written from those calls: no file of the tree builds those kinds.
 */
fun interface DialogController {
    fun dismiss()
}
