// Another name under which the tree uses the app's class.
package walkthrough

typealias WalkThroughViewModel = tap.photo.boost.restoration.features.walkthrough.data.WalkThroughViewModel
