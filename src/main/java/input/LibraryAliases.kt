// Another name under which the tree uses the app's class.
package input

/** Compose's NoInspectorInfo holder, under the package ComposeBlockLambda imports it from. */
typealias PointerInputs = platform.PointerInputs
