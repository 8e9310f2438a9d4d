// Another name under which the tree uses the app's class.
package helpers

/** The lowered composables' group helper, under the package ComposeBlockLambda imports it from. */
typealias ComposeLayoutHelper = fd.ComposeLayoutHelper
