package toast

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages to the user as toasts; the callers name the same act several ways.
 */
open class ErrorMessageSink(private val context: Context) {
    open fun show(messageRes: Int) = showMessage(context.getString(messageRes))

    open fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(messageRes: Int) = show(messageRes)

    fun showError(messageRes: Int) = show(messageRes)

    fun showToast(messageRes: Int) = show(messageRes)

    fun showErrorToast(messageRes: Int) = show(messageRes)
}
