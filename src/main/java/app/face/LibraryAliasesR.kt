// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.face

/** The face-error dialog's holder of the nav controller, which its Continue result goes through. */
typealias FaceErrorResultHolder = navhost.NavHostControllerSource
