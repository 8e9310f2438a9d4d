package app.export

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel

/** The export screen's share actions: the saved photo sent to one app ([packageName]) or to any (null). */
class ExportActionsViewModel : ViewModel() {
    /** False when no app could take the photo. */
    fun share(context: Context, image: Uri?, packageName: String?): Boolean = try {
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        packageName?.let(send::setPackage)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: Throwable) {
        false
    }
}
