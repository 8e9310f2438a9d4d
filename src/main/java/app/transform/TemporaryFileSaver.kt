package app.transform

/** The temporary file saver of the transformations, under the name the gallery's saver imports. */
typealias TemporaryFileSaver = storage.TemporaryFileSaver
