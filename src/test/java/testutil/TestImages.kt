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

/** Writes a PNG of a noisy grey background with a noisy red square in the middle. */
fun writeSubjectImage(context: Context, name: String = "subject.png", size: Int = 40): Uri {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    for (y in 0 until size) for (x in 0 until size) {
        val noise = if ((x + y) % 2 == 0) 25 else -25
        val subject = x in size / 4 until size * 3 / 4 && y in size / 4 until size * 3 / 4
        bitmap.setPixel(x, y, if (subject) Color.rgb(220 + noise / 2, 30 + noise, 30) else Color.rgb(120 + noise, 120 + noise, 120 + noise))
    }
    val file = File(context.cacheDir, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}
