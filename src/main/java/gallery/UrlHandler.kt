package gallery

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link of home's content with the app the system picks for it (a new task). */
class UrlHandler(private val context: Context) {
    fun handle(url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
