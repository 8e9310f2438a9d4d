package app.common

import androidx.compose.runtime.MutableState
import app.actions.ActionQueue
import toast.Toaster

/**
 * What a result screen's handler shows besides its own dialogs: short [messages], and the analytics event of a
 * dialog trigger ([trigger], e.g. "first_save").
 */
class DialogHost(val messages: Toaster, private val onTrigger: (String) -> Unit) {
    fun trigger(name: String) = onTrigger(name)

    companion object {
        /** Opens a screen's sheet ([sheet]) once the screen runs its pending actions ([queue]). */
        @JvmStatic
        fun open(queue: ActionQueue, host: DialogHost, sheet: MutableState<Boolean>) {
            queue.post { sheet.value = true }
        }
    }
}
