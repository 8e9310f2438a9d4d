package dialogs

/** A dialog's dismissal, which ToolActionTask kinds 6 and 9 run after their navigation. */
fun interface DismissHandle {
    fun dismiss()
}
