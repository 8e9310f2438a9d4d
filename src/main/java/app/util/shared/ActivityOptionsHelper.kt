package app.util.shared

import android.app.ActivityOptions
import android.os.Build

/** The options a text classification's pending intent is sent with (SwitchedFunction kind 18): on SDK 34 and above its start from the background is allowed. */
object ActivityOptionsHelper {
    @JvmStatic
    fun makeCompat(options: ActivityOptions): ActivityOptions = options.apply {
        if (Build.VERSION.SDK_INT >= 34) setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
    }
}
