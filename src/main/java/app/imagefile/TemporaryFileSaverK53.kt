package app.imagefile

import java.io.File

/** A new .jpg file in the temporary images directory (BitmapToFileAction calls createFile so). */
internal fun storage.TemporaryFileSaver.create(): File = createFile()
