package app.aiimage

import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a result file with other apps through the app's FileProvider (its authority is the
 * package name), as the app shares its other results.
 */
fun shareImage(context: Context, resultUri: Uri) {
    val file = File(requireNotNull(resultUri.path))
    ShareCompat.IntentBuilder(context)
        .setType("image/*")
        .addStream(FileProvider.getUriForFile(context, context.packageName, file))
        .startChooser()
}
