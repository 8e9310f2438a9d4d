package app.paths

/** The path of the asset [fileName].[extension] in the assets folder [folder] (PhotoActionContinuation's caseFourteen: a font file). */
fun assetPath(folder: String, fileName: String, extension: String): String = "$folder/$fileName.$extension"
