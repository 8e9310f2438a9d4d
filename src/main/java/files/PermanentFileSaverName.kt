// The name under which the result view model keeps its rotated and edited images.
package files

typealias PermanentFileSaver = media.PermanentFileSaver
