package app.storage

import java.io.File

/** The folder the app saves into; MediaSaver reads its free space before a save. */
fun interface AdManagerProvider {
    fun get(): File
}
