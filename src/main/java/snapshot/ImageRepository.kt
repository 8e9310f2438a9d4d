// The images a preview pages through, under the name its handler and ImagePreviewEmitter take them by.
package snapshot

typealias ImageRepository = List<android.net.Uri>
