// The inspector-info helpers under the name the panel lambdas import them by, joined to the app's.
package app.platform

typealias PointerInputs = platform.PointerInputs
