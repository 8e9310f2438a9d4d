package sharing

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat

/** androidx.core's share intent builder, with the two members the share screen's handler calls by other names. */
class ShareBuilder(context: Context) : ShareCompat.IntentBuilder(context) {
    /** The SEND intent the builder fills (the one it starts). */
    val shareIntent: Intent get() = intent

    /** The SEND intent with the builder's extras applied. */
    fun buildIntent(): Intent = intent
}
