package imaging

/** A loaded image on a composable's parameters: the stable holder of its ImageBitmap (read as bitmap). */
typealias LoadedImage = app.ui.misc.ValueHolder
