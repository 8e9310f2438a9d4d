package app.locale

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat

/**
 * Two roles, by constructor. From a [Context]: a share of files from its activity: its [intent] (also [payload]), the
 * files added by [addStream], the chooser. From a screen's way on (ScreenEventHandler kind 7's directions): its
 * [navigation] channel, the [config] of the next screen and the paywall route ([payload]).
 */
class LiveValueHolder private constructor(
    private val builder: ShareCompat.IntentBuilder?,
    val navigation: Any?,
    val config: Any?,
    private val route: Any?,
) {
    constructor(context: Context) : this(ShareCompat.IntentBuilder(context as? Activity ?: context), null, null, null)

    constructor(navigation: Any?, config: Any?, payload: Any?) : this(null, navigation, config, payload)

    val intent: Any get() = builder!!.intent

    val payload: Any? get() = builder?.intent ?: route

    fun addStream(uri: Uri) {
        builder!!.addStream(uri)
    }

    fun startChooser() = builder!!.startChooser()
}
