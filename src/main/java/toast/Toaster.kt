package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows the app's short messages as toasts, from any thread. Messages are string resource ids or
 * plain text; the names are the ones the screens call.
 */
class Toaster(context: Context) : messages.Toaster {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun show(messageRes: Int) = post(Toast.LENGTH_SHORT) { appContext.getString(messageRes) }

    fun show(message: String) = post(Toast.LENGTH_SHORT) { message }

    override fun showLong(messageRes: Int) = post(Toast.LENGTH_LONG) { appContext.getString(messageRes) }

    fun showToast(resId: Int) = show(resId)

    fun showMessage(messageRes: Int) = show(messageRes)

    fun showMessageRes(messageRes: Int) = show(messageRes)

    fun showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) = post(duration) { message }

    fun showError(messageRes: Int) = show(messageRes)

    fun showErrorToast(messageRes: Int) = show(messageRes)

    fun showSuccess(messageRes: Int) = show(messageRes)

    private fun post(duration: Int, text: () -> String) {
        mainHandler.post { Toast.makeText(appContext, text(), duration).show() }
    }
}
