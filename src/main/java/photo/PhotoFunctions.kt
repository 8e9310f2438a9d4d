package photo

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.AndroidViewModel
import app.photo.loadBitmap as decodeUpright

/** The image behind the URI, upright, or null when it can't be read. */
fun loadBitmap(context: Context, uri: Uri): Bitmap? = context.decodeUpright(uri)

fun AndroidViewModel.requireApplication(): Application = getApplication()

/** The part of the bitmap inside the rectangle; float edges are truncated. */
fun Bitmap.cropBitmap(rect: Rect): Bitmap =
    Bitmap.createBitmap(this, rect.left.toInt(), rect.top.toInt(), rect.width.toInt(), rect.height.toInt())

/** The activity a (possibly wrapped) context belongs to. */
fun unwrapContext(context: android.content.Context): androidx.activity.ComponentActivity {
    var current = context
    while (current !is android.app.Activity && current is android.content.ContextWrapper) current = current.baseContext
    return current as androidx.activity.ComponentActivity
}
