package testutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File

/** Writes a PNG whose left half is a noisy skin tone and right half a noisy blue, and gives its URI. */
fun writeTestImage(context: Context, name: String = "test.png", width: Int = 40, height: Int = 30): Uri {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    for (y in 0 until height) for (x in 0 until width) {
        val noise = if ((x + y) % 2 == 0) 20 else -20
        bitmap.setPixel(
            x, y,
            if (x < width / 2) Color.rgb(200 + noise / 2, 150 + noise, 120 + noise) else Color.rgb(30, 60 + noise, 200 + noise),
        )
    }
    val file = File(context.cacheDir, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

fun Bitmap.differs(other: Bitmap, x: Int, y: Int) = getPixel(x, y) != other.getPixel(x, y)
