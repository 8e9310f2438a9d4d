package extensions

import android.net.Uri
import app.work.ArgumentsHelper
import state.HandleProvider

/** The navigation argument [key] as a Uri, or null when it is absent. */
fun HandleProvider.getUri(key: String): Uri? = ArgumentsHelper.getUri(getHandle(), key)
