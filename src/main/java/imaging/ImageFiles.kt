// The image helpers under the package the exporter imports them from (each one call of app.zenrono's).
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

fun decodeBitmap(context: Context, uri: Uri): Bitmap? = app.zenrono.decodeBitmap(context, uri)

fun generateTimestampName(): String = app.zenrono.generateTimestampName()
