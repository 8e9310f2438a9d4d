// Another name under which the tree uses the app's class.
package camera.zoom

typealias ClientActionCallback = i0
