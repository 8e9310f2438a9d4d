package app.screens

import android.app.Activity
import android.content.Intent

/** A rule that picks out screens by the intent that opens them or by their activity. */
interface ScreenRule {
    fun matchesIntent(intent: Intent): Boolean

    fun matchesActivity(activity: Activity): Boolean
}
