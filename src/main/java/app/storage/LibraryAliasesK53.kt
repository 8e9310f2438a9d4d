// The names under which the decompiled tree uses these classes, joined to the built ones.
package app.storage

/** The temporary images directory's file saver, under the name app/imagefile imports. */
typealias TemporaryFileSaver = storage.TemporaryFileSaver
