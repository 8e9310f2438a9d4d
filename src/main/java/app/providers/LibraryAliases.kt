// The tree's other names of the file saver and the image resolution provider (the dynamic tool's).
package app.providers

typealias PermanentFileSaver = media.PermanentFileSaver
typealias ResolutionProvider = media.ResolutionProvider
