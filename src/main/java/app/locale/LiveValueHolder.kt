package app.locale

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat

/** A share of files from [context]'s activity: its [intent], the files added by [addStream], the chooser. */
class LiveValueHolder(context: Context) {
    private val builder = ShareCompat.IntentBuilder(context as? Activity ?: context)

    val intent: Any get() = builder.intent

    fun addStream(uri: Uri) {
        builder.addStream(uri)
    }

    fun startChooser() = builder.startChooser()
}
