package app.messages

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.navargs.BundleProvider

/** The message dialog's arguments ("title", "message"), read from its entry. */
class MessageArguments(private val entry: NavBackStackEntry) : BundleProvider {
    override fun getBundle(): Bundle? = entry.arguments
}
