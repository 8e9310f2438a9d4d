package app.usage.tracking

import java.io.File

/** Where the photo of the AI video generation that runs now is kept (a folder of the app's cache). */
class CurrentMivoViaImageFileManager(val cacheDir: Lazy<File>)
