package navgraph.upscale

import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile

/**
 * Share of a finished video (the video upscale result, the saved videos' preview), by the tree's rule for it:
 * the file's FileProvider URI (authority = the package name) to a chooser with a video type
 * (MivoViaResultIntentHandler's ShareClick). (Their save is the first commit's ImageExporter.exportFile.)
 */
object VideoResultActions {
    /** False when the file can't be shared (outside the provider's paths, no app to share with). */
    fun share(context: Context, videoUri: Uri): Boolean = try {
        val contentUri = FileProvider.getUriForFile(context, context.packageName, videoUri.toFile())
        ShareCompat.IntentBuilder(context).setType("video/*").addStream(contentUri).startChooser()
        true
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
}
