package analytics

import events.Callback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AnalyticsEvent(
        val eventName: String,
        val params: Map<*, *>? = null,
        val timestamp: Long? = null
) : Callback {
    fun describe(): String {
        val paramsString = if (params == null) "" else " $params"
        return "$eventName$paramsString"
    }

    /** The text a row of the QA events list shows (ui.list.ItemListLambda variant 0 names it so). */
    fun displayText(): String = describe()

    override fun toString(): String {
        // Without a timestamp this prints "null: ...". The time uses the default locale, as in
        // "14:05:09: login {a=1}".
        val timeString = timestamp?.let { SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(it)) }
        return "$timeString: ${describe()}"
    }
}
