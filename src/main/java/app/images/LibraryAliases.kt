// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.images

/** The export screen's decoded preview of the saved photo. */
typealias PreviewImage = android.graphics.Bitmap
