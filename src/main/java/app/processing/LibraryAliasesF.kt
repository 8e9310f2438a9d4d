// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.processing

typealias PermanentFileSaver = media.PermanentFileSaver
typealias ResolutionProvider = media.ResolutionProvider
