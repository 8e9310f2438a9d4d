package reporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a non-fatal error with the crash reporter, and in the log when no reporter runs. */
class ErrorReporter {
    fun report(message: String, cause: Throwable) {
        Log.e("ErrorReporter", message, cause)
        try {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(message, cause))
        } catch (notStarted: IllegalStateException) {
            // No Firebase app in this process: the log line above is the record.
        }
    }
}
