package app.messages

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.navargs.BundleProvider

/** The retry dialog's arguments ("requestId", "title", "message", "shouldShowAdAfterRetry"), read from its entry. */
class MessageArguments(private val entry: NavBackStackEntry) : BundleProvider {
    override fun getBundle(): Bundle? = entry.arguments
}
